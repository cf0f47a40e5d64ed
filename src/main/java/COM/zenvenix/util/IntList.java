/*
 * Stores ints in an array that grows in steps of 16. clone gives the copy its own array.
 */
package COM.zenvenix.util;

/**
 * A growable list of ints.
 *
 */

public class IntList implements Cloneable {
  private int[] elements;
  private int capacity, size;


  public IntList() {
    elements = new int[16];
    capacity = 16;
  }

  public int get(int i) {
    return  elements[i];
  }

  private void ensureCapacity(int ens) {
    if (ens <= capacity) {
      return ;
    }
    
    // Raises capacity in steps of 16 until it covers ens. For example, adding the 17th element
    // (ens 17) moves capacity from 16 to 32.
    for (; ens > capacity; capacity += 16) ;

    int newElements[] = new int[capacity];

    // Only the first size slots hold values, so only they are copied.
    System.arraycopy(elements, 0, newElements, 0, size);
    elements = newElements;
  }

  public void add(int t) {
    ensureCapacity(size + 1);
    elements[size] = t;
    size++;
  }

  public Object clone() {
    try {
      IntList aList = (IntList)super.clone();

      // The copy gets a fresh array of the same capacity, so adding to one list never changes the
      // other.
      aList.elements = new int[capacity];
      System.arraycopy(elements, 0, aList.elements, 0, size);
      return  aList;
    } catch (CloneNotSupportedException e) {
      // cannot happen, this class implements Cloneable
      throw  new InternalError();
    }
  }
}
