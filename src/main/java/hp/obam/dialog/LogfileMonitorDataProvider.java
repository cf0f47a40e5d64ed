package hp.obam.dialog;

/**
*
* LogfileMonitorDataProvider is an interface that is implemented by classes
* who supply dynamic data to the logfile
**/

public interface LogfileMonitorDataProvider {

	/**
	*
	*Returns the number of lines in the logfile<br>
	*
	*
	**/
	public int getNumLines();

	/**
	*
	*Returns the length of the longest line in the logfile<br>
	*
	*
	**/
	public int getLengthOfLongestLine();

	/**
	*
	*Returns the contents of the line supplied<br>
	*
	*@param index The line index for which the contents are requested
	*
	*@return String The contents of the line
	**/
	public String getLine(int index);

}// LogfileMonitorDataProvider
