package hp.obam.browser;

/**
	SmallIconView provides a small icon view of an object table, built on
	LargeIconView and NodeSymbol.
*/
class SmallIconView extends LargeIconView {
	static private final int DEFAULT_VGAP = 0;

	public SmallIconView() {
		super();

		try {
			MultiFlowLayout m = (MultiFlowLayout)canvas.getLayout();
			m.setJustification(1);
			justifyIcons = false;

			m.setVGap(DEFAULT_VGAP);
		} catch (ClassCastException ex) {
		}
	}

	public void render() {
		resetNodeSymbolList();

		ObjectNode n;
		Object o;

		int				nCount = getDisplayList().getSize();
		for (int r = 0; r < nCount; r++) {
			n			= getDisplayList().getNode(r);
			NodeSymbol n_ = getNodeSymbol(n);
			n_.setScaleCode(1);
			n_.setLabelOrientation(4);
			canvas.add(n_);
		}
	}
}
