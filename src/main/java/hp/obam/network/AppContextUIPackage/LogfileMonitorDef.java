package hp.obam.network.AppContextUIPackage;

/**
 * Logfile monitors are text fields which continually poll a log file
 * and display any modifications.
 *
 * <BR>
 * core - The SelCoreDef given here is mandatory for the creation of the logfile monitor.
 * <BR>
 * path - Specifies the location of the log file, which is viewed by the logfile monitor.
 * <BR>
 * updateInterval - The updateInterval defines the updating period of the monitor.
 * <BR>
 * autoscroll - Enables/disables the auto-scrolling of the logfile monitor.
 *
 * @see SelCoreDef
 */
public final class LogfileMonitorDef
    implements java.io.Serializable
{
    public hp.obam.network.AppContextUIPackage.SelCoreDef core;

    public java.lang.String path;

    public int updateInterval;

    public boolean autoScroll;


    public LogfileMonitorDef ()
    {
    }

    public LogfileMonitorDef
        (
            hp.obam.network.AppContextUIPackage.SelCoreDef core,
            java.lang.String path,
            int updateInterval,
            boolean autoScroll
        )
    {
        this.core = core;
        this.path = path;
        this.updateInterval = updateInterval;
        this.autoScroll = autoScroll;
    }

}
