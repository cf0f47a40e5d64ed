/*
 * Defines an ordering contract whose compareTo accepts any other NdComparable, not a generic type.
 */
package COM.zenvenix.ui.util;

public interface NdComparable {
   public int compareTo(NdComparable b);
}
