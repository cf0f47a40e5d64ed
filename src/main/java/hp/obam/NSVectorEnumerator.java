package hp.obam;

import java.util.Enumeration;
import java.util.NoSuchElementException;

//==============================================================
//
// NSVectorEnumerator: Callers should use functions of the Enumeration
// interface rather than referring to this class directly.
//
//--------------------------------------------------------------

final class NSVectorEnumerator implements Enumeration  {
    // Fields
    //
    NSVector vector;
    int      count;

    // Construct a new NSVectorEnumerator for the provided NSVector.
    //
    NSVectorEnumerator(
        NSVector           vector) {
    this.vector = vector;
    count       = 0;
    }


    // Return true if the enumeration contains more items.
    //
    public boolean hasMoreElements() {
    if (count >= vector.elementCount) {
        return false;
    }
    return true;
    }


    // Return the next Object in the enumeration.
    //
    public Object nextElement() {
    synchronized (vector) {
        if (count < vector.elementCount) {
        return vector.elementList[count++];
        }
    }
    throw new NoSuchElementException("NSVectorEnumerator");
    }

}
