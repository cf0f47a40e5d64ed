/*
 * Stand-in for an ObAM application (a separate program that cannot be had
 * here): the object list view it ships as an extension view bean ("Size
 * chart" of the browser "files"). It draws a bar for each object shown,
 * as long as its size is to the largest; a click on a bar fires an action
 * (its command the object's name), which the UI passes to the application.
 */
package obamapp;

import hp.obam.browser.DisplayList;
import hp.obam.browser.DisplayListEvent;
import hp.obam.browser.ObjectListView;
import hp.obam.browser.ObjectListViewListener;
import hp.obam.browser.ObjectNode;
import hp.obam.browser.SelectedList;
import hp.obam.browser.SelectedListEvent;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class SizeChart extends Canvas implements ObjectListView {

    static final int ROW = 16;

    private DisplayList displayList;
    private SelectedList selectedList;
    private final Vector<ActionListener> listeners = new Vector<>();

    public SizeChart() {
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                String name = nameAt(e.getY() / ROW);
                if (name != null)
                    for (ActionListener l : new Vector<>(listeners))
                        l.actionPerformed(new ActionEvent(SizeChart.this, ActionEvent.ACTION_PERFORMED, name));
            }
        });
    }

    public void addActionListener(ActionListener l) {
        listeners.addElement(l);
    }

    public void removeActionListener(ActionListener l) {
        listeners.removeElement(l);
    }

    /** The name of the object shown in that row, or null. */
    public String nameAt(int row) {
        ObjectNode node = row >= 0 && displayList != null && row < displayList.getSize() ? displayList.getNode(row) : null;
        return node != null ? String.valueOf(node.getData(FileBrowser.LABEL)) : null;
    }

    public void paint(Graphics g) {
        if (displayList == null)
            return;
        int n = displayList.getSize();
        long largest = 1;
        for (int i = 0; i < n; i++)
            largest = Math.max(largest, Long.parseLong(String.valueOf(displayList.getNode(i).getData(FileBrowser.SIZE))));
        for (int i = 0; i < n; i++) {
            long size = Long.parseLong(String.valueOf(displayList.getNode(i).getData(FileBrowser.SIZE)));
            g.setColor(Color.blue);
            g.fillRect(150, i * ROW + 2, (int) (size * (getWidth() - 160) / largest), ROW - 4);
            g.setColor(Color.black);
            g.drawString(nameAt(i), 4, i * ROW + ROW - 4);
        }
    }

    /* ObjectListView: the chart does its own selection (none), drag and drop and tool tips (none). */

    public void addObjectListViewListener(ObjectListViewListener listener) {
    }

    public void removeObjectListViewListener(ObjectListViewListener listener) {
    }

    public void setDisplayList(DisplayList list) {
        displayList = list;
    }

    public DisplayList getDisplayList() {
        return displayList;
    }

    public void setSelectedList(SelectedList list) {
        selectedList = list;
    }

    public SelectedList getSelectedList() {
        return selectedList;
    }

    public boolean supportsInteraction(int type) {
        return true;
    }

    public void updateView() {
        repaint();
    }

    public ObjectNode[] getObjectsBetween(ObjectNode node1, ObjectNode node2) {
        return null;
    }

    public void scroll(int x, int y) {
    }

    public Object getBusySemaphore() {
        return this;
    }

    public void displayListChanged(DisplayListEvent event) {
        repaint();
    }

    public void selectedListChanged(SelectedListEvent event) {
    }

    public void selectedListObjectChanged(SelectedListEvent event) {
    }
}
