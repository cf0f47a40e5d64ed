package com.VelleTix.GoJoe.rapidx;

/**
 * A linked-list node holding an index and a byte value.
 */
final class ByteNode {
  int     index;
  byte  value;
  ByteNode next;

  /**
   * Deep copy: clones the whole rest of the chain, one recursive call per node.
   */
  protected Object clone() {
      ByteNode byteNode  = new ByteNode();
      byteNode.index = index;
      byteNode.value = value;
      if (next != null)
        byteNode.next  = (ByteNode)next.clone();
      else byteNode.next = null;
      return byteNode;
  }
}
