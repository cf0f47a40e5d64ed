package hp.obam.browser;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * A doubly linked list with a traversal cursor.
 */
public class LinkList {

  /**
   * Refs to start and end of a our list
   */
  private Link headOfList = null;
  /**
   * Head and tail are either both null or both non-null.
   */
  private Link tailOfList = null;

  /**
   * Basic traversal cursor
   */
  private Link cursor;
  
  /**
   * How much do we have?
   */
  private int length=0;


  /**
   * Start at the beginning. You should do this before you start 
   * looking around.
   */
  public void resetToHead() {
    cursor = headOfList;
  }

  public void resetToTail() {
    cursor = tailOfList;
  }

  /** 
   * Returns the current element and moves cursor to the next one.
   */
  public Object nextElement() {

    Object o = null;

    // Past the end this returns null instead of throwing, so a null result can't be told apart
    // from a stored null.
    if (cursor != null)  {
      o = cursor.data;
      cursor = cursor.next;
    }

    return o;

  }

  /**
   * Moves cursor to the previous element and returns it.
   */
  public Object prevElement() {

    // The cursor moves before it is read, so right after resetToTail the first call returns the
    // second-to-last element. The cursor must not be null.
    cursor = cursor.prev;
    if( cursor != null ) {
      return cursor.data;
    } else {
      throw new NoSuchElementException();
    }
  }

  // Returns the element at the cursor without moving it.
  public Object currentElement() {

    if( cursor != null ) {
      return cursor.data;
    } else {
      throw new NoSuchElementException();
    }
  }

  /**
   * Returns true if the cursor is on an element.
   */
  public boolean hasMoreElements() {

    if(cursor == null)
      return false;
    else
      return true;
  }

  /** 
   * Append to end of our list, that is Put a new Link into END of list.
   */
  public void append(Object o) {

    Link link = new Link(o);

    if(headOfList == null) {
      /* tailOfList becomes headOfList */
      headOfList = tailOfList = link;
    } else {
      // one link gets added to tail up
      tailOfList.next = link;
      link.prev = tailOfList;
      tailOfList = link;
    }

    // append leaves the cursor on the new tail, whereas insertAtTail leaves it past the end.
    cursor = tailOfList;
    length++;

  }

  /**
   * Insert a link to end of list, leaving the cursor past the end.
   */
  public void insertAtTail(Object o) {

    Link link = new Link(o);

    if(headOfList == null) {
      /* tailOfList becomes headOfList */
      headOfList = tailOfList = link;
    } else {
      // one link gets added to tail up
      tailOfList.next = link;
      link.prev = tailOfList;
      tailOfList = link;
    }

    // The cursor becomes null here, so hasMoreElements returns false afterwards.
    cursor = tailOfList.next;
    length++;
  }

  /** 
   * Remove the head of our list. The guy who gets kicked out is 
   * the result of this function, so remember to collect it.
   */
  public Object remove() {

    Object obj = null;
    Link tmpLink = null;

    try  {
      // remove always takes the head, whatever the cursor was, and leaves the cursor on the new
      // head. On an empty list currentElement throws, which is caught, so the method returns null
      // and length is unchanged.
      cursor = headOfList;
      obj = currentElement();

      if(tailOfList == headOfList) {
	headOfList = tailOfList = null;
      }
      else {
	tmpLink = headOfList;
	headOfList = headOfList.next;
	headOfList.prev = null;

	tmpLink.next = null;
	tmpLink.prev = null;
      }

      cursor = headOfList;
      length--;

    } catch (NoSuchElementException ex) {
      obj = null;
    }
    
    return obj;

  }

 /**
  * Insert an object BEFORE the current object
  */
  public Object insert(Object objPt) {

    Link newLink = new Link(objPt);
    // The cursor must be on an element that has a previous link. Afterwards the cursor sits on the
    // new link.
    Link prevPt = cursor.prev;

    prevPt.next = newLink;
    newLink.prev = prevPt;
    newLink.next = cursor;
    cursor.prev = newLink;

    cursor = newLink;
    length++;
    
    return objPt;
  }

  /**
   * Find the object numbered searchIndex (counting from 1) and insert 
   * objPt before it. The cursor is restored afterwards.
   */
  public Object insertAt( Object objPt, int searchIndex) {

    int i = 1;
    Link lPos = cursor;

    // An index above length throws. An index of 1 or less stays on the head. insertAt(x, 2) steps
    // once to element 2 and inserts x before it.
    if(searchIndex > length) {
      throw new IndexOutOfBoundsException();
    }

    resetToHead();

    // Go to that numbered index
    while(i < searchIndex) {
      nextElement(); // Moves our cursor
      i++;
    }

    // Insert before the element at that index
    insert(objPt); 

    // Return our original cursor position
    cursor = lPos;

    return objPt;
  }

  /**
   * Unlink the link at the cursor and return it. The cursor moves to
   * the previous link, or else to the next one.
   */
  public Object delete() {

    if(cursor == null)
      throw new NoSuchElementException();

    // After unlinking, the cursor moves to the previous neighbour if there is one, else to the
    // next, else to null.
    Link prevPt = cursor.prev;
    Link nextPt = cursor.next;
    Link delPt = cursor;

    if(prevPt != null)
      prevPt.next = nextPt;

    if(nextPt != null)
      nextPt.prev = prevPt;

    delPt.next = null;
    delPt.prev = null;

    /* move cursor to a neighbour */
    if(prevPt != null)
      cursor = prevPt;

    else if(nextPt != null)
      cursor = nextPt;

    else
      cursor = null;

    length--;

    // This returns the Link itself, not its data.
    return delPt;
  }

  /**
   * Delete the object numbered searchIndex (counting from 1) and
   * return it. The cursor is restored afterwards.
   */
  public Object deleteAt(int searchIndex) { 

    Object oldObject;
    Link lPos = cursor;
    int i=1;

    if(searchIndex > length) {
      throw new IndexOutOfBoundsException();
    }

    resetToHead();

    // Go to that numbered index
    while(i < searchIndex) {
      nextElement(); // This moves the cursor!
      i++;
    }

    // The data is read before delete, because delete returns the link rather than the stored
    // object.
    oldObject = currentElement();
    delete();
    cursor = lPos;

    return oldObject;
  }


  /**
   * Returns the number of elements in the list.
   */
  public int getLength() {
    return length;
  }

  /** 
   * Allocate a new enumeration, which will go through all our elements
   * from head to tail.
   */
  public Enumeration elements() {
    // The enumeration has its own cursor, so using it never moves the list's cursor.
    return new LinkListEnumeration(headOfList);
  }


  /**
   * This proceeds by adding stuff to our Linked List, and then using 
   * the Enumeration to dump the result out to stdout.
   */
  public static void main(String args[]) {

    LinkList linkList = null;
    Enumeration enm = null;

    linkList = new LinkList();

    // - - - - test1
    System.out.println("Testing the LinkList class, test1");
    for(int i=1; i <=10; i++)
      linkList.append(new Integer(i));

    // -- Iterate with Enumeration till empty
    enm = linkList.elements();
    while( enm.hasMoreElements()) {
      System.out.println(enm.nextElement());
    }

    // -- Now, zap the current element and continue
    linkList.resetToHead();

    // remove leaves the cursor on the new head, so this loop ends once the list is empty.
    while( linkList.hasMoreElements()) {
      linkList.remove();
    }

    if( linkList.hasMoreElements()) {
      System.out.println("Test Failed! all elements not removed");
    }

    // - - - - test2
    System.out.println("Testing the LinkList class, test2");
    for(int i=1; i <=10; i++)
      linkList.append(new Integer(i));

    // -- Iterate with Enumeration till empty
    enm = linkList.elements();
    while( enm.hasMoreElements()) {
      System.out.println(enm.nextElement());
    }

    // Now, delete the second element
    linkList.deleteAt(2);
    System.out.println("Deleting element 2");
    enm = linkList.elements();

    // Show that the contents of the linkList appear to be
    // legitimate.
    while( enm.hasMoreElements()) {
      System.out.println(enm.nextElement());
    }

    // - - - - test3
    System.out.println("Testing the LinkList class, test3");

    // Try adding the second element back in to the list
    System.out.println("Inserting element 2 at 2");
    linkList.insertAt(new Integer(2), 2);
    enm = linkList.elements();

    // Show that it went in OK..
    while( enm.hasMoreElements()) {
      System.out.println(enm.nextElement());
    }

  }

}
