package COM.zenvenix.ui.controls;

//--------------------------------------------------------------------------
/**
 * Progress-associated values.
 *
 * Progress controls use this to update themselves.  These hold the current
 * operational value and the maximum value.
 **/

public class NdProgressValue extends NdControlValue
{
	public int maximum, value;
	
	public void reset()
	{
		super.reset();
		maximum = 100;
		value = 0;
	}
}
//=========================== End. NdProgressValue.java ===========================
