package COM.zenvenix.ui.controls;

// Value applicable to all controls

public class NdControlValue {
public boolean   enabled;


public NdControlValue() {
   reset();
   }

public void reset() {
   enabled = true;
   }

} /* class NdControlValue */
