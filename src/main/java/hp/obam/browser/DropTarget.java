/*
 * Declares how a drop area reports what lies at a point, and how it tests or performs a node drop
 * at coordinates or onto a node.
 */
package hp.obam.browser;

public interface DropTarget
{

    public ObjectNode getObjectAt(int x, int y);

    public Symbol getSymbolAt(int x, int y);

    public boolean dropTest(ObjectNode[] nodes, int x, int y);

    public void drop(ObjectNode[] nodes, int x, int y);

    public boolean dropTest(ObjectNode[] nodes, ObjectNode node);

    public void drop(ObjectNode[] nodes, ObjectNode node);

}
