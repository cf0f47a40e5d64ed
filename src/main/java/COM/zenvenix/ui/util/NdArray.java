package COM.zenvenix.ui.util;

import java.io.Serializable;

public class NdArray implements Serializable {
   private boolean growable;
   private int count = 0;
   private int capacity = 0;
   private Object elements[];
   
   /**
    * Default constructor.
    */
   public NdArray() {
      growable = true;
   }
   
   private void makeRoom(int index, int extra) {
      if (extra < 1) {
         return;
      }
      if (index < 0 || index > count) {
         index = count;
      }
      // allocate more space if we have to (i.e. capacity is full)
      if (count+extra >= capacity) {
         // we do this by creating a new, larger array that will be our
         // element array from now on, but a pointer to the old one is
         // kept so we can copy the elements
         if (growable) {
            if (capacity == 0) {
               capacity = extra+256;
            }
            else {
               capacity = (count+extra)*2;
            }
         }
         else {
            capacity = count + extra;
         }
         Object[] oldElements = elements;
         elements = new Object[capacity];
         // copy all existing elements into the new array
         for (int i = 0; i < count; i++) {
            elements[i] = oldElements[i];
         }
      }
      // shift the elements after index to open the gap
      for (int i = (count+extra-1); i >= index+extra; i--) {
         elements[i] = elements[i-extra];
      }
      // we have to bump the count by the number of elements we added
      count += extra;
   }
   
   /**
    * Attempts to replace the value at the given index.  If the index
    * is not within this array's bounds, any existing item will not
    * be replaced.
    */
   private boolean trySet(int index, Object val) {
      if (index >= 0 && index < count) {
         elements[index] = val;
         return true;
      }
      return false;
   }
   
   private void insert(int index, Object value) {
      makeRoom(index, 1);
      trySet(index, value);
   }

   private void quickSort(int left, int right) {
      int comparison = compare(elements[left], elements[right]);
      int pivotIndex;
      Object swapTemp;

      if (right == left+1) {
         if (comparison > 0) {
            swapTemp = elements[right];
            elements[right] = elements[left];
            elements[left] = swapTemp;
         }
         return;
      }
      
      // choose the pivot from the first, last and middle elements
      pivotIndex = left + ((right-left)/2);

      if (comparison < 0) {
         comparison = compare(elements[left], elements[pivotIndex]);
         if (comparison > 0) {
            pivotIndex = left;
         }
         else if (comparison == 0) {
            pivotIndex = right;
         }
      }
      else if (comparison > 0) {
         comparison = compare(elements[right], elements[pivotIndex]);
         if (comparison > 0) {
            pivotIndex = right;
         }
         else if ( comparison == 0) {
            pivotIndex = left;
         }
      }
      else {
         pivotIndex = left + 1;
         while (true) {
            comparison = compare(elements[left], elements[pivotIndex]);
            if (comparison < 0) {
               break;
            }
            if (comparison > 0) {
               pivotIndex = left;
               break;
            }
            if (pivotIndex == right) {
               return;
            }
            pivotIndex++;
         }
      }

      int leftIndex = left;
      int rightIndex = right;
      while (leftIndex <= rightIndex) {
         if (pivotIndex == rightIndex) {
            pivotIndex = leftIndex;
         }
         else if (pivotIndex == leftIndex) {
            pivotIndex = rightIndex;
         }
         swapTemp = elements[rightIndex];
         elements[rightIndex] = elements[leftIndex];
         elements[leftIndex] = swapTemp;
         while (leftIndex <= right && leftIndex != pivotIndex &&
                compare(elements[leftIndex], elements[pivotIndex]) < 0) {
            leftIndex++;
         }
         while (rightIndex >= left && (rightIndex == pivotIndex ||
               compare(elements[rightIndex], elements[pivotIndex]) >= 0)) {
            rightIndex--;
         }
      }
      if (left < leftIndex - 1) {
         quickSort(left, leftIndex - 1);
      }
      if (leftIndex < right) {
         quickSort(leftIndex, right);
      }
   }
   
   /**
    * Replaces the value at the given index.
    *
    * @param index index of the value to replace
    * @param value the value to add
    * @return true if the value was set at index, false otherwise
    */
   public boolean set(int index, Object value) {
      return trySet(index, value);
   }

   /**
    * Append a value to the end of the array.
    *
    * @param value value to append
    */
   public void add(Object value) {
      insert(count, value);
   }
   
   /**
    * Returns the object at the given index, or null if the index is
    * invalid.
    */
   public Object get(int index) {
      if (index >= 0 && index < count)
         return elements[index];
      else
         return null;
   }
   
   /**
    * Returns the number of elements that have been added to this array.
    */
   public int size() {
      return count;
   }
   
   /**
    * Compares one item against another using the following, in the
    * given order:
    * If both a and b are null, they are considered equal.  If only one or
    * the other is null, then the not-null item is greater than.  If both
    * are not null, and both implement NdComparable, this interface is
    * used to perform the comparison.  If both are Strings, the
    * String.compareTo method is used.  If both are Integers, an
    * arithmetic comparison is done.  If none of these conditions are met,
    * the less than or greater than condition is true if the compared
    * objects have different hashcodes, otherwise the two are considered
    * equal.
    * 
    * @return an arithmetic int like: a-b
    */
   public int compare(Object a, Object b) {
      if (a == null) {
         if (b == null)
            return 0;
         else
            return -1;
      }
      else {
         if (b == null) {
            return 1;
         }
      }
      // arg, need to handle identity check first
      if (a == b) {
         return 0;
      }
      // two comparable objects
      if (a instanceof NdComparable && b instanceof NdComparable) {
         return ((NdComparable)a).compareTo((NdComparable)b);
      }
      // two strings
      else if (a instanceof String && b instanceof String) {
         return ((String)a).compareTo((String)b);
      }
      // two Integers
      else if (a instanceof Integer && b instanceof Integer) {
         int a1 = ((Integer)a).intValue();
         int b1 = ((Integer)b).intValue();
         return a1-b1;
      }
      else {
         return a.hashCode() - b.hashCode();
      }
   }
   
   /**
    * Sort this array using the compare method in use at this class.
    * 
    * @return true once the array is sorted
    */
   public boolean sort() {
      return sortRange(0, count);
   }

   /**
    * Sort indices [from, from+length) in this array using the compare
    * method in use at this class.
    * 
    * @return false if from is negative or from+length exceeds the
    * size of this array.
    */
   public boolean sortRange(int from, int length) {
      if (from < 0 || from+length > count) {
         return false;
      }
      if (length < 2) {
         return true; //are we not sorted as sorted as sort can be?
      }
      else {
         quickSort(from, from+length-1);
         return true;
      }
   }
 
   /**
    * Dumps the internal state of this class.  Generally used for
    * debugging purposes, use the other functions
    * like get, size, etc. to retrieve info about this object.
    */
   public String toString() {
      String ret = getClass().getName() + "[count=" + count + ",items=";
      for (int i = 0; i < count; i++) {
         if (i != 0)
            ret += ",";
         ret += elements[i];
      }
      return ret + "]";
   }
}
