package COM.zenvenix.ui.controls;

import java.awt.Image;

//--------------------------------------------------------------------------
/**
 * Label-associated values.
 *
 * Label controls use this to update themselves, as well as be the repository
 * for other label values.
 *
 **/

public class NdLabelValue extends NdControlValue
{
	public String	text;
	public Image	image;
}

//=========================== End. NdLabelValue.java ===========================
