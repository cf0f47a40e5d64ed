/*
 * Maps a product name to its stored license key string using an exact, case-sensitive match. Names
 * that are not listed give the text "No such product".
 */
package COM.zenvenix.util;

public class NdLicenseKey {

    //
    // Map the product name to its license key
    //
    public static final String describeProduct(String product) {
        // A null name throws NullPointerException here. A returned value without six dashes, such
        // as "uninitialized" or "No such product", fails the seven-field check in
        // LicenseChecker.validate.
        if (product.equals("NdAdvisor")) {
            return "";
        } else  if (product.equals("NdPresenter")) {
            return "";
            
        } else  if (product.equals("NdEnterprise")) {
            return "uninitialized";
        } else  if (product.equals("NdExpert")) {
            return "uninitialized";
        } else  if (product.equals("NdMessenger")) {
            return "uninitialized";
        } else  if (product.equals("NdAccessor")) {
            return "uninitialized";
        } else  if (product.equals("NdVersioner")) {
            return "uninitialized";
        } else  if (product.equals("NdTester")) {
            return "uninitialized";
        } else  if (product.equals("NdBroker")) {
            return "uninitialized";
        } else  if (product.equals("NdConverter")) {
            return "";
        } else {
            return "No such product";
        }
    }
}
