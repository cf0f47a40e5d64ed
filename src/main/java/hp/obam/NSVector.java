package hp.obam;

import java.util.Enumeration;

//==============================================================
//
// NSVector: a Vector without synchronization, for lists that are
// only used from one thread at a time.
//
//--------------------------------------------------------------

public class NSVector {
    // Fields, read by NSVectorEnumerator
    //
    Object[] elementList;
    int      elementCount;
    int      capacityIncrement;

    // Construct an empty NSVector.
    //
    public NSVector(int initialCapacity, int capacityIncrement) {
        elementList            = new Object[initialCapacity];
        this.capacityIncrement = capacityIncrement;
    }

    public NSVector(int initialCapacity) {
        this(initialCapacity, 0);
    }

    public NSVector() {
        this(10);
    }


    // Make room for at least minCapacity elements: grow by the
    // increment, or double when there is none.
    //
    public void ensureCapacity(int minCapacity) {
        if (minCapacity > elementList.length) {
            int newCapacity = (capacityIncrement > 0)
                ? elementList.length + capacityIncrement
                : elementList.length * 2;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            Object[] newList = new Object[newCapacity];
            System.arraycopy(elementList, 0, newList, 0, elementCount);
            elementList = newList;
        }
    }

    // Set the size, padding with nulls or dropping elements at the end.
    //
    public void setSize(int newSize) {
        if (newSize > elementCount) {
            ensureCapacity(newSize);
        } else {
            for (int i = newSize; i < elementCount; i++) {
                elementList[i] = null;
            }
        }
        elementCount = newSize;
    }

    public int size() {
        return elementCount;
    }

    public boolean isEmpty() {
        return elementCount == 0;
    }

    public Enumeration elements() {
        return new NSVectorEnumerator(this);
    }

    // Return the index of the first element equal to elem, or -1.
    //
    public int indexOf(Object elem) {
        for (int i = 0; i < elementCount; i++) {
            if (elem == null ? elementList[i] == null : elem.equals(elementList[i])) {
                return i;
            }
        }
        return -1;
    }

    public Object elementAt(int index) {
        if (index >= elementCount) {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + elementCount);
        }
        return elementList[index];
    }

    public void setElementAt(Object obj, int index) {
        if (index >= elementCount) {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + elementCount);
        }
        elementList[index] = obj;
    }

    public void removeElementAt(int index) {
        if (index >= elementCount) {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + elementCount);
        }
        int j = elementCount - index - 1;
        if (j > 0) {
            System.arraycopy(elementList, index + 1, elementList, index, j);
        }
        elementCount--;
        elementList[elementCount] = null;
    }

    public void insertElementAt(Object obj, int index) {
        if (index > elementCount) {
            throw new ArrayIndexOutOfBoundsException(index + " > " + elementCount);
        }
        ensureCapacity(elementCount + 1);
        System.arraycopy(elementList, index, elementList, index + 1, elementCount - index);
        elementList[index] = obj;
        elementCount++;
    }

    public void addElement(Object obj) {
        ensureCapacity(elementCount + 1);
        elementList[elementCount++] = obj;
    }

    public boolean removeElement(Object obj) {
        int i = indexOf(obj);
        if (i >= 0) {
            removeElementAt(i);
            return true;
        }
        return false;
    }

    public void removeAllElements() {
        for (int i = 0; i < elementCount; i++) {
            elementList[i] = null;
        }
        elementCount = 0;
    }

    public void copyInto(Object[] anArray) {
        System.arraycopy(elementList, 0, anArray, 0, elementCount);
    }
}
