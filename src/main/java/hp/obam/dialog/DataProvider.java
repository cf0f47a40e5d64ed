package hp.obam.dialog;

/**
    A pool of data used to repopulate the configuration.
*/

public interface DataProvider {
/**
    Get the underlying data. 
   @return The data
*/
	public String getData();
/**
    Set the underlying data.
   @see #getData
*/
	public void setData(String data);
}
