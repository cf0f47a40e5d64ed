package hp.obam.dialog;

/**
    This object represents adding, modifying or removing a row of an
    AddonList. A listener refuses the change with <tt>setResult(false)</tt>.

 @see hp.obam.dialog.AddonListListener
*/
public class AddonListEvent extends SelectionListEvent
{
	public static final int ADD = 2;
	public static final int MODIFY = 3;
	public static final int REMOVE = 4;

	public AddonListEvent(Object source, int type) {
		super(source, type);
	}
}
