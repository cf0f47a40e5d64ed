/*
 * Scrollable panel listing every system property as a row of bold name and plain value labels,
 * read once when the panel is built.
 */
package hp.obam;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Show all system properties.
 */
class DiagProps extends ScrollPane {

    public DiagProps() {

        Font bold = new Font("SansSerif", Font.BOLD, 12);

        Panel sv = new Panel();
        add(sv);
        GridBagLayout g = new GridBagLayout();
        sv.setLayout(g);
        int i = 0;

        // The properties are read only here, so later changes to them are not shown.
        Properties p = System.getProperties();
        Enumeration e = p.propertyNames();
        while (e.hasMoreElements()) {
            String name = e.nextElement().toString();
            Label l = new Label(name);
            l.setFont(bold);
			GridBagConstraints c = new GridBagConstraints();
			c.anchor = GridBagConstraints.WEST;
			c.gridx = 0;
			// Each property gets its own grid row i; both labels share these constraints, and only
			// gridx changes, to 1, for the value.
			c.gridy = i;
			c.ipadx = 4;
			c.ipady = 0;
			g.setConstraints(l, c);
            sv.add(l);
            l = new Label(p.getProperty(name));
            c.gridx = 1;
            g.setConstraints(l, c);
            sv.add(l);
            i++;
        }
    }
}
