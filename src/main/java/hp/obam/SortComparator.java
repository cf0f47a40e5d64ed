package hp.obam;

/**
 * This is the interface for the method used 
 * to compare two elements during sorting.
 * 
 *
 * @see hp.obam.SortAlgorithm
 * 
 */

public interface SortComparator
{


    /**
     * This is method to compare items in an array or vector.
     * If i1 is less than i2, a negative number is returned.
     * If the elements are the same, 0 is returned.  
     * If i1 is greater than i2, a positive integer is returned.  
     *
     * @param i1 - the first object to compare
     *
     * @param i2 - the second object to compare
     *
     * @return integer as described above
     * 
     */

    public int compare (Object i1, Object i2);

}
