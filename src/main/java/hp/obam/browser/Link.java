package hp.obam.browser;

/**
 * A node of the doubly linked list kept by LinkList.
 */ 
class Link {

  Object data;
  Link next;
  Link prev;


  /** 
   * Create a simple link to store some object. Nothing hooks
   * up the first time around
   */ 
  Link(Object data) {
    this.data = data;
    next = null;
    prev = null;
  }

}
