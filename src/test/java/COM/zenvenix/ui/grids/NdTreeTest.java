package COM.zenvenix.ui.grids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import COM.zenvenix.ui.controls.NdLabel;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class NdTreeTest {

    @BeforeClass
    public static void licence() {
        hp.obam.TestLicence.begin();
    }

    /**
     * A singly linked tree: child is the first child and next the following sibling, so a node
     * with a null child counts as a leaf.
     */
    static class Node {
        String name;
        Node child;
        Node next;
        boolean expanded;

        Node(String name, Node child, Node next) {
            this.name = name;
            this.child = child;
            this.next = next;
        }
    }

    /**
     * getNodeComponent reuses one label for every node, so the returned component holds a node's
     * text only until the next call; drawCell in the test reads it at once.
     */
    static class Nodes implements NdTreeContentProvider {
        Node root;
        NdLabel label = new NdLabel();

        public Object getFirstRootNode() {
            return root;
        }

        public Object getFirstChildOfNode(Object node) {
            return ((Node) node).child;
        }

        public Object getNextSiblingOfNode(Object node) {
            return ((Node) node).next;
        }

        public boolean isNodeLeaf(Object node) {
            return ((Node) node).child == null;
        }

        public boolean isNodeExpanded(Object node) {
            return ((Node) node).expanded;
        }

        public void setNodeExpanded(Object node, boolean expanded) {
            ((Node) node).expanded = expanded;
        }

        public Component getNodeComponent(Object node, NdTreeNodeInfo info) {
            label.setText(((Node) node).name);
            return label;
        }
    }

    @Test
    public void expandsANodeAndShowsItsChildren() {
        Node k2 = new Node("K2", null, null);
        Node k1 = new Node("K1", null, k2);
        Node c2 = new Node("C2", null, null);
        Node c1 = new Node("C1", k1, c2);
        Nodes nodes = new Nodes();
        nodes.root = new Node("R", c1, null);
        // The root starts expanded and C1 collapsed, so the rows are R, C1, C2 before the click.
        nodes.root.expanded = true;

        final List<String> painted = new ArrayList<String>();
        NdTree tree = new NdTree() {
            protected void drawCell(Graphics g, NdGridCellPos pos, Component control, Rectangle r) {
                painted.add(((NdLabel) control).getText());
                super.drawCell(g, pos, control, r);
            }
        };
        tree.setContentProvider(nodes);
        tree.setSize(300, 200);
        tree.bind();
        // While C1 is collapsed C2 is row 2; once C1 is expanded its children K1 and K2 push it
        // down to row 4.
        assertEquals(c2, tree.getNodeAtRow(2));

        // press the toggle box of C1 (level 1)
        Rectangle r = tree.rectForCell(1, 1, 1, 0, false);
        // Only a MOUSE_PRESSED is dispatched, with no release or click, and the assertions below
        // require that alone to toggle the node.
        tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON1_DOWN_MASK, r.x + 27, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));

        assertTrue(c1.expanded);
        assertEquals(k1, tree.getNodeAtRow(2));
        assertEquals(k2, tree.getNodeAtRow(3));
        assertEquals(c2, tree.getNodeAtRow(4));

        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        tree.paint(g);
        g.dispose();
        // Painting follows row order, so the expanded children appear between C1 and C2; all five
        // rows fit in the 200-pixel height, so no vertical scrollbar is shown.
        assertEquals("[R, C1, K1, K2, C2]", painted.toString());
        assertFalse(tree.getVerticalScrollbar().isVisible());
    }
}
