package hp.obam.browser;

/**
 * A path to a ObjectNode or set of ObjectNodes.  Similar to java.io.File and
 * its deriviatives, in that it is a unique way of referencing an abstract
 * set of data/file system/whatever.  For example, the path
 * localhost/ObjectSet/c:/foo refers to a single ObjectListItem stored within
 * the ObjectStore containing localhost/ObjectSet.
 */

public class ObjectNodePath
{/*-----------------------------------------------------------------------------+
   | Fields                                                                       |
   +-----------------------------------------------------------------------------*/
   private Object   [] elements;
   private String   secondary;
   private int       hashCode;
   private boolean   hashCodeCalculated = false;

   private static Object parentElement  = "..";
   private static Object currentElement = ".";

   /*-----------------------------------------------------------------------------+
   | Constructors                                                                 |
   +-----------------------------------------------------------------------------*/

   /**
    * Creates an empty ObjectNodePath that refers to root, a path without
    * any elements.
    */
   public ObjectNodePath()
   {
      elements  = new Object[0];
      secondary = null;
   }

   /**
    * Construct a new ObjectNodePath that contains the element given
    * @param   element the first element in the path
    */
   public ObjectNodePath(final Object element)
   {
      elements = new Object[1];
      elements[0] = element;
      secondary = null;
   }

   /**
    * Creates a new ObjectNodePath from the supplied data, creating a new
    * copy of it and storing a pointer to the new copy
    */
   public ObjectNodePath(final Object[] e)
   {
      this(e, null);
   }

   /**
    * Creates a new ObjectNodePath from the supplied data, creating a new
    * copy of it and storing a pointer to the new copy
    * @param e an array of elements which make up this path
    * @param secondaryIndex if the path refers to a secondary list
    */
   public ObjectNodePath(final Object[] e, final String secondaryIndex)
   {
      elements = new Object[e.length];
      System.arraycopy(e, 0, elements, 0, e.length);
      secondary = secondaryIndex;
   }

   /** Returns a hash code for this path, computed once and cached. */

   public int hashCode()
   {
      if (hashCodeCalculated == false)
      {
         hashCodeCalculated = true;
         hashCode           = 0;
         if (elements != null)
         {
            for (int a = 0; a < elements.length; a++)
            {
               hashCode += elements[a].hashCode();
            }
         }
         if (secondary != null)
         {
            hashCode += secondary.hashCode();
         }
      }
      return hashCode;
   }

   /*-----------------------------------------------------------------------------+
   | Accessors                                                                    |
   +-----------------------------------------------------------------------------*/

   /** Returns all of the elements which make up this path, which is the
    * parent plus the child name. */

   public Object[] getElements()
   {
      return elements;
   }

   /** Returns the element of the path for given index.
    */

   public Object getElements(final int index)
   {
      return elements[index];
   }

   /** Returns true if this ObjectNodePath refers to the path root, which
    * contains no elements.
    */

   public boolean isRoot()
   {
      return (elements.length == 0) ? true : false;
   }

   /** Returns true if this path refers to a secondary list */

   public boolean isSecondary()
   {
      return secondary == null ? false : true;
   }

   /** Returns the name of the secondary list */

   public String getSecondaryName()
   {
      return secondary;
   }

   /**
    * Returns the object path to the notional parent of this ObjectNode,
    * which is a path containing one less element.  If the path is the
    * root, this will return null.
    * <P>
    * If the last element is the parent element, the parent path is this
    * path with one more parent element appended.
    */

   public ObjectNodePath getParent()
   {
      Object[] parent = null;
      if (elements.length == 0)
         return null;
      if (elements[elements.length - 1] == parentElement)
      {
         parent = new Object[elements.length + 1];
         System.arraycopy(elements, 0, parent, 0, elements.length);
         parent[parent.length - 1] = parentElement;
      }
      else
      {
         parent = new Object[elements.length - 1];
         System.arraycopy(elements, 0, parent, 0, elements.length - 1);
      }
      return new ObjectNodePath(parent);
   }

   /**
    * Returns a ObjectNodePath object that refers to the child of this object
    * with the name of the given object.
    */

   public ObjectNodePath getChild(final Object name)
   {
      Object[] cp = new Object[elements.length + 1];
      System.arraycopy(elements, 0, cp, 0, elements.length);
      cp[elements.length] = name;
      return new ObjectNodePath(cp);
   }

   /** Returns true if the given ObjectNodePath equals this one. */

   public boolean equals(final ObjectNodePath p)
   {
      if (elements.length != p.elements.length)
         return false;
      for (int a = 0; a < elements.length; a++)
      {
         if (!elements[a].equals(p.elements[a]))
            return false;
      }
      if ((secondary == null && p.secondary == null) ||
            (secondary != null && secondary.equals(p.secondary)))
         return true;
      else
         return false;
   }

   /** Returns a string representation of this path */

   public String toString()
   {
      StringBuffer string = new StringBuffer(100);
      string.append("ObjectNodePath:[");
      for (int a = 0; a < elements.length; a++)
      {
         string.append("/");
         string.append(elements[a]);
      }
      string.append("]");
      return string.toString();
   }

   /** Returns the parent element */

   public static Object getParentElement()
   {
      return parentElement;
   }

   /** Returns the current element */

   public static Object getCurrentElement()
   {
      return currentElement;
   }

   /*-----------------------------------------------------------------------------+
   | Path utilities                                                               |
   +-----------------------------------------------------------------------------*/

   /**
    * Determines whether this is a relative path or not -- if the first element
    * is the current or parent element, we can have problems.
    */

   public boolean isRelative()
   {
      if (elements.length <= 0)
         return false;
      return (elements[0] == currentElement || elements[0] == parentElement) ? true : false;
   }
}
