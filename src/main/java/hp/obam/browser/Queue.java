package hp.obam.browser;

import java.util.Enumeration;

/**
 * This queue implementation is built on top of the LinkList object.  Be sure
 * to consult the LinkList documentation since various methods in that object
 * affect the behavior of this Queue and type of operations you can perform
 * on it.
 */

public class Queue
{/*-----------------------------------------------------------------------------+
   | Fields                                                                       |
   +-----------------------------------------------------------------------------*/
   private LinkList data = new LinkList();

   /** Appends the given element into the queue */

   public synchronized void append(final Object element)
   {
      data.append(element);
   }

   /** Removes the first object from the queue, or null if none exists */

   public synchronized Object remove()
   {
      Object element = null;
      if (data.hasMoreElements())
         element = data.remove();
      return element;
   }

   /** Returns the number of items in the queue. */

   public synchronized int getLength()
   {
      return data.getLength();
   }

   /** Returns true if the queue contains elements */

   public synchronized boolean hasMoreElements()
   {
      return data.hasMoreElements();
   }

   /** Returns an enumeration of the given Queue */

   public synchronized Enumeration elements()
   {
      return data.elements();
   }

   public static void main (String [] args)
   {
      Queue q = null;
      Enumeration e = null;
      System.out.println("Testing the queue");
      q = new Queue();
      //--- Add 10 elements
      for (int i=1;i<=10;i++) {
        q.append(new Integer(i));
      }
      for(e=q.elements();e.hasMoreElements();) {
        System.out.println(e.nextElement());
      }
   }
}
