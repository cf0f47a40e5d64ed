package hp.obam;

/**
 * This is the interface to sorting algorithms that order an
 * array of objects using a SortComparator.
 *
 * @see    hp.obam.SortComparator
 * @see    hp.obam.ShellSort
 * 
 */
public interface SortAlgorithm
{

    /**
     * @param a an array of object to sort
     * @param comp - object which compares two elements
     *
     * @return   the array of sorted objects.
     */

    public Object [] sort (Object [] a, SortComparator comp);
}
