package COM.zenvenix.ui.containers;

import java.awt.Panel;

/**
 * A tool bar: lays out its tool buttons in a row, left to right, in the
 * order they were added. An <code>NdSeparator</code> added between them
 * leaves a gap of its size.
 *
 * @see NdRowColumnLayout
 */
public class NdToolbar extends Panel {

    public NdToolbar() {
        super(new NdRowColumnLayout());
    }
}
