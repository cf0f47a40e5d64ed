/*
 * Sorts an int array by boxing each value, handing the boxes to the inherited ShellSort with a
 * comparator, and unboxing into a new array.
 */
package hp.obam;

public class IntegerShellSort extends ShellSort {

    public int[] sort(int []arg) {
        SortComparator sc = new SortComparator() {
            public int compare(Object a0, Object a1) {
                Integer b0 = (Integer) a0;
                Integer b1 = (Integer) a1;
                int ret = 0;
                // Equal values give -1, never 0; compare(3, 3) returns -1.
                if(b0.intValue() > b1.intValue())
                    ret = 1;
                else
                    ret = -1;
                return ret;
            }
        };

        Integer []inums = new Integer[arg.length];
        for(int i=0; i<arg.length; i++) {
            inums[i] = new Integer(arg[i]);
        }
        super.sort(inums,sc);
        // The result is built fresh, so arg is never written.
        int ret[] = new int[inums.length];
        for(int i=0; i<inums.length; i++) {
            ret[i] = inums[i].intValue();
        }
        return ret;
    }
}
