package hp.obam;

/**
 * Shell sort implementation of SortAlgorithm.
 *
 * @see hp.obam.SortAlgorithm
 * 
 */

public class ShellSort implements SortAlgorithm
{

    /**
     * Shell sort method.
     * 
     * @param o          - array of objects to sort
     * @param comp       - object with a comparison method
     * @return the array of sorted objects
     */
    public Object [] sort (Object [] o, SortComparator comp)
    {
	Object swap = null;
	long temp = 0;
	int te = 0;
	int ci, i, n, incre;

	n = o.length;

	te = n/9;
	for (incre=1; incre <=te; incre=3*incre+1) ;

	while (incre > 0)
        {
	    for (i=incre; i<n; i++)
            {
		swap = o[i];
		for (ci=i; ci>incre-1 && comp.compare (o[ci-incre], swap) > 0;)
                {
		    o[ci] = o[ci-incre];
		    ci = ci - incre;
		}
		o[ci] = swap;
            }
	    incre = incre/3;
	}
	return o;
    }

    private static ShellSort sorter = null;

    /**
     * Singleton needs to be thread safe.
     */
    public static ShellSort getInstance()
    {
        if (sorter == null) {
	    Object lock = shellSortClass != null ?
		shellSortClass :
		(shellSortClass = classForName("hp.obam.ShellSort"));

	    synchronized (lock) {
		if (sorter == null) {
		    sorter = new ShellSort();
		}
	    }
        }
        return sorter;
    }
    
    // Cached class object used as the lock
    //
    static Class shellSortClass;

    static Class classForName(String cn)
    {
	try {
	    return Class.forName(cn);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}

// end ShellSort
