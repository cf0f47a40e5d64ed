/*
 * Combines listeners into a binary tree whose nodes are never changed after construction. add
 * wraps two non-null listeners in a new node, and remove rebuilds only the nodes above the removed
 * listener. onTick calls the left side before the right.
 */
package COM.zenvenix.ui.util;

/**
 * A TickListener which is the union of its two components. Listeners form
 * a tree of multicasters with plain listeners at the leaves.
 *
 */

class TickMulticaster implements TickListener {
  private TickListener first, second;


  private TickMulticaster(TickListener first, TickListener second) {
    this.first = first;
    this.second = second;
  }

  public static TickListener add(TickListener a, TickListener b) {
         // A null side returns the other one unchanged, so a single listener is held directly,
         // with no node around it.
         if (a == null)        return  b;
    else if (b == null)        return  a;
    else {
      return (TickListener)new TickMulticaster(a, b);
    }
  }

  protected static TickListener removeListener(TickListener l, TickListener oldl) {
         if (l == oldl || l == null)        return  null;
    else if (l instanceof TickMulticaster)        return  ((TickMulticaster)l).withoutListener(oldl);
    else                                return  l;
  }

  public static TickListener remove(TickListener l, TickListener oldl) {
    return  removeListener(l, oldl);
  }

  private TickListener withoutListener(TickListener oldl) {
    if (oldl == first)        return  second;
    else if (oldl == second)    return  first;
    else {
      // Example: removing b from node(node(a,b),c) gives a from the left side and c unchanged from
      // the right, so the result is node(a,c).
      TickListener a = removeListener(first, oldl);
      TickListener b = removeListener(second, oldl);

      if (a == first && b == second) {
        return  this;// nothing was removed below this node

      } else {
        return  this.add(a, b);
      }
    }
  }

  public void onTick(TickEvent event) {
    // The first branch always runs before the second. Because EventSink passes the existing tree
    // as the first argument, earlier listeners are called before later ones.
    first.onTick(event);
    second.onTick(event);
  }
}
