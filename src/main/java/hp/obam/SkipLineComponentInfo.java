/*
 * Registered under the "SkipLine" type and serving as its own factory, it creates a SkipLine sized
 * by the definition's lines value and adds it straight into the parent's container.
 */
package hp.obam;

import hp.obam.dialog.SkipLine;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.SkipLineDef;
import hp.obam.network.CBServerPackage.InfoHolder;

import java.awt.Container;

/**
 * Component factory that adds a SkipLine to the parent container. 
 * 
 **/

public class SkipLineComponentInfo
  extends hp.obam.ComponentInfo 
  implements hp.obam.ComponentFactory
{
    public static final String TYPESTRING = "SkipLine";

    public SkipLineComponentInfo ()
    {
	super(TYPESTRING);
    }

    public ComponentFactory getComponentFactory ()
    {
	return this;
    }

    /**
     * Returns null and stores null in the holder, so the SkipLine gets no adaptor and no child
     * info. The parent's component must be a Container, or the cast throws ClassCastException.
     */
    public Obaptor createComponent (hp.obam.AppContext appContext,
				    Obaptor       parent,
				    ComponentDef  def,
				    InfoHolder    holder)
    {
	Obaptor obaptor = null;

	SkipLineDef slineDef = def.def.skipLine();
	SkipLine sline = new SkipLine (slineDef.lines);
	((Container) parent.getComponent()).add(sline);
	holder.value   = null;

	return obaptor;
    }
}
