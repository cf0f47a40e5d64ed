package hp.obam.browser;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Provide the ability to iterate through a set of
 * objects in a well defined order.
 */
class LinkListEnumeration implements Enumeration {

  /**
   * We start by running round the list from here.
   */
  private Link listCursor;
  
  
  /**
   * Start at the given link, usually the head of the list.
   */
  public LinkListEnumeration(Link headOfList) { 
    // The enumeration walks the list's links as they are at each step, so changes made to the list
    // in between are seen.
    listCursor = headOfList;
  }
  

  /**
   * Mandatory for all Enumeration guys.
   */
  public boolean hasMoreElements() {

    if(listCursor == null) {
      return false;
    } else {
      return true;
    }
  }
  

  /** 
   * Throws a NoSuchElementException if we try to run off the end
   * of the list.
   */
  public Object nextElement() throws NoSuchElementException {
    // End of list check
    if(listCursor == null)
      throw new NoSuchElementException();
    
    // The cursor advances after the data is read, so the first call returns the starting link's
    // data.
    Object retObj = listCursor.data;
    listCursor = listCursor.next;
    
    return retObj;
  }
  
  
}
