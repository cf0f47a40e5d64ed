/*
 * Tagged union that holds one component definition, chosen by an int discriminator: 2 task dialog,
 * 4 push button, 5 extension selection, 6 static text, 7 toggle, 8 text edit, 9 group, 11 new
 * column, 12 skip line, 13 selection list, 14 add-on list, 15 read-only list, 16 logfile monitor,
 * 17 transfer list, 18 switchable, 19 browser, 20 extension view. Each setter writes the tag and
 * the value together. Each getter checks the tag first and throws IllegalArgumentException on a
 * mismatch, and each is_ method tests the current tag.
 */
package hp.obam.network.AppContextUIPackage;

public final class ComponentDefUnion implements java.io.Serializable {
	/**
	 * Tag naming which definition ___value holds; it is 0 after the no-argument constructor and
	 * 0x7fffffff after __default, and neither matches any is_ check.
	 */
	private int ___discriminator;
	/**
	 * The one stored definition, typed as Object and cast by the getter that matches the tag; the
	 * tag is what keeps that cast valid.
	 */
	private Object ___value;

	/**
	 * Leaves the tag at 0 and the value null, so every getter throws until a setter runs.
	 */
	public ComponentDefUnion() {
	}

	/**
	 * Sets only the tag, after checking that it is one of the seventeen known codes; any other
	 * code, such as 0, 1, 3 or 10, throws IllegalArgumentException. The value stays null, so the
	 * matching getter returns null until a setter fills it.
	 */
	public ComponentDefUnion(int value) {
		switch (value) {
		case 2:
			this.___discriminator = value;
			break;
		case 6:
			this.___discriminator = value;
			break;
		case 4:
			this.___discriminator = value;
			break;
		case 7:
			this.___discriminator = value;
			break;
		case 8:
			this.___discriminator = value;
			break;
		case 9:
			this.___discriminator = value;
			break;
		case 11:
			this.___discriminator = value;
			break;
		case 12:
			this.___discriminator = value;
			break;
		case 13:
			this.___discriminator = value;
			break;
		case 14:
			this.___discriminator = value;
			break;
		case 15:
			this.___discriminator = value;
			break;
		case 16:
			this.___discriminator = value;
			break;
		case 17:
			this.___discriminator = value;
			break;
		case 18:
			this.___discriminator = value;
			break;
		case 5:
			this.___discriminator = value;
			break;
		case 20:
			this.___discriminator = value;
			break;
		case 19:
			this.___discriminator = value;
			break;
		default:
			throw new IllegalArgumentException("Discriminator out of range");
		}
	}

	/**
	 * Returns the raw tag, so callers can switch on it instead of calling the is_ methods one by
	 * one.
	 */
	public int discriminator() {
		return this.___discriminator;
	}

	/**
	 * The private overloads test a given tag; the public no-argument ones apply them to the
	 * current tag.
	 */
	private boolean is_taskDialog(int discriminator) {
		switch (discriminator) {
		case 2:
			return true;
		default:
			return false;
		}
	}

	public boolean is_taskDialog() {
		return is_taskDialog(this.___discriminator);
	}

	/**
	 * Throws IllegalArgumentException unless the tag is 2, so a value stored under another tag is
	 * never cast to TaskDialogDef.
	 */
	public TaskDialogDef taskDialog() {
		if (!is_taskDialog()) {
			throw new IllegalArgumentException();
		}
		// Returns whatever was stored, including null if the setter was given null or the tag came
		// from the int constructor.
		return (TaskDialogDef)this.___value;
	}

	/**
	 * Setters overwrite any previous tag and value, so calling taskDialog(x) after pushButton(y)
	 * drops y and makes pushButton() throw. A null value is stored as is.
	 */
	public void taskDialog(TaskDialogDef value) {
		this.___discriminator = 2;
		this.___value = value;
	}

	private boolean is_staticText(int discriminator) {
		switch (discriminator) {
		case 6:
			return true;
		default:
			return false;
		}
	}

	public boolean is_staticText() {
		return is_staticText(this.___discriminator);
	}

	public StaticTextDef staticText() {
		if (!is_staticText()) {
			throw new IllegalArgumentException();
		}
		return (StaticTextDef)this.___value;
	}

	public void staticText(StaticTextDef value) {
		this.___discriminator = 6;
		this.___value = value;
	}

	private boolean is_pushButton(int discriminator) {
		switch (discriminator) {
		case 4:
			return true;
		default:
			return false;
		}
	}

	public boolean is_pushButton() {
		return is_pushButton(this.___discriminator);
	}

	public PushButtonDef pushButton() {
		if (!is_pushButton()) {
			throw new IllegalArgumentException();
		}
		return (PushButtonDef)this.___value;
	}

	public void pushButton(PushButtonDef value) {
		this.___discriminator = 4;
		this.___value = value;
	}

	private boolean is_toggle(int discriminator) {
		switch (discriminator) {
		case 7:
			return true;
		default:
			return false;
		}
	}

	public boolean is_toggle() {
		return is_toggle(this.___discriminator);
	}

	public ToggleDef toggle() {
		if (!is_toggle()) {
			throw new IllegalArgumentException();
		}
		return (ToggleDef)this.___value;
	}

	public void toggle(ToggleDef value) {
		this.___discriminator = 7;
		this.___value = value;
	}

	private boolean is_textEdit(int discriminator) {
		switch (discriminator) {
		case 8:
			return true;
		default:
			return false;
		}
	}

	public boolean is_textEdit() {
		return is_textEdit(this.___discriminator);
	}

	public TextEditDef textEdit() {
		if (!is_textEdit()) {
			throw new IllegalArgumentException();
		}
		return (TextEditDef)this.___value;
	}

	public void textEdit(TextEditDef value) {
		this.___discriminator = 8;
		this.___value = value;
	}

	private boolean is_group(int discriminator) {
		switch (discriminator) {
		case 9:
			return true;
		default:
			return false;
		}
	}

	public boolean is_group() {
		return is_group(this.___discriminator);
	}

	public GroupDef group() {
		if (!is_group()) {
			throw new IllegalArgumentException();
		}
		return (GroupDef)this.___value;
	}

	public void group(GroupDef value) {
		this.___discriminator = 9;
		this.___value = value;
	}

	private boolean is_newColumn(int discriminator) {
		switch (discriminator) {
		case 11:
			return true;
		default:
			return false;
		}
	}

	public boolean is_newColumn() {
		return is_newColumn(this.___discriminator);
	}

	/**
	 * Tags 3 and 10 have no member, so no getter ever accepts them; newColumn needs exactly 11.
	 */
	public NewColumnDef newColumn() {
		if (!is_newColumn()) {
			throw new IllegalArgumentException();
		}
		return (NewColumnDef)this.___value;
	}

	public void newColumn(NewColumnDef value) {
		this.___discriminator = 11;
		this.___value = value;
	}

	private boolean is_skipLine(int discriminator) {
		switch (discriminator) {
		case 12:
			return true;
		default:
			return false;
		}
	}

	public boolean is_skipLine() {
		return is_skipLine(this.___discriminator);
	}

	public SkipLineDef skipLine() {
		if (!is_skipLine()) {
			throw new IllegalArgumentException();
		}
		return (SkipLineDef)this.___value;
	}

	public void skipLine(SkipLineDef value) {
		this.___discriminator = 12;
		this.___value = value;
	}

	private boolean is_selectionList(int discriminator) {
		switch (discriminator) {
		case 13:
			return true;
		default:
			return false;
		}
	}

	public boolean is_selectionList() {
		return is_selectionList(this.___discriminator);
	}

	public SelectionListDef selectionList() {
		if (!is_selectionList()) {
			throw new IllegalArgumentException();
		}
		return (SelectionListDef)this.___value;
	}

	public void selectionList(SelectionListDef value) {
		this.___discriminator = 13;
		this.___value = value;
	}

	private boolean is_addonList(int discriminator) {
		switch (discriminator) {
		case 14:
			return true;
		default:
			return false;
		}
	}

	public boolean is_addonList() {
		return is_addonList(this.___discriminator);
	}

	public AddonListDef addonList() {
		if (!is_addonList()) {
			throw new IllegalArgumentException();
		}
		return (AddonListDef)this.___value;
	}

	/**
	 * For example, addonList(def) sets tag 14; is_addonList() then returns true and
	 * discriminator() returns 14.
	 */
	public void addonList(AddonListDef value) {
		this.___discriminator = 14;
		this.___value = value;
	}

	private boolean is_readOnlyList(int discriminator) {
		switch (discriminator) {
		case 15:
			return true;
		default:
			return false;
		}
	}

	public boolean is_readOnlyList() {
		return is_readOnlyList(this.___discriminator);
	}

	/**
	 * The codes do not follow declaration order: extensionSel uses 5 and browser uses 19, though
	 * both appear later in the class, so check a member's setter for its code rather than its
	 * position.
	 */
	public ReadOnlyListDef readOnlyList() {
		if (!is_readOnlyList()) {
			throw new IllegalArgumentException();
		}
		return (ReadOnlyListDef)this.___value;
	}

	public void readOnlyList(ReadOnlyListDef value) {
		this.___discriminator = 15;
		this.___value = value;
	}

	private boolean is_logfileMonitor(int discriminator) {
		switch (discriminator) {
		case 16:
			return true;
		default:
			return false;
		}
	}

	public boolean is_logfileMonitor() {
		return is_logfileMonitor(this.___discriminator);
	}

	public LogfileMonitorDef logfileMonitor() {
		if (!is_logfileMonitor()) {
			throw new IllegalArgumentException();
		}
		return (LogfileMonitorDef)this.___value;
	}

	public void logfileMonitor(LogfileMonitorDef value) {
		this.___discriminator = 16;
		this.___value = value;
	}

	private boolean is_transferList(int discriminator) {
		switch (discriminator) {
		case 17:
			return true;
		default:
			return false;
		}
	}

	public boolean is_transferList() {
		return is_transferList(this.___discriminator);
	}

	public TransferListDef transferList() {
		if (!is_transferList()) {
			throw new IllegalArgumentException();
		}
		return (TransferListDef)this.___value;
	}

	public void transferList(TransferListDef value) {
		this.___discriminator = 17;
		this.___value = value;
	}

	private boolean is_switchable(int discriminator) {
		switch (discriminator) {
		case 18:
			return true;
		default:
			return false;
		}
	}

	public boolean is_switchable() {
		return is_switchable(this.___discriminator);
	}

	public SwitchableDef switchable() {
		if (!is_switchable()) {
			throw new IllegalArgumentException();
		}
		// Only the switchable setter or the int constructor can leave the tag at 18, and they
		// store a SwitchableDef or null, so this cast cannot fail.
		return (SwitchableDef)this.___value;
	}

	public void switchable(SwitchableDef value) {
		this.___discriminator = 18;
		this.___value = value;
	}

	private boolean is_extensionSel(int discriminator) {
		switch (discriminator) {
		case 5:
			return true;
		default:
			return false;
		}
	}

	public boolean is_extensionSel() {
		return is_extensionSel(this.___discriminator);
	}

	public ExtensionSelDef extensionSel() {
		if (!is_extensionSel()) {
			throw new IllegalArgumentException();
		}
		return (ExtensionSelDef)this.___value;
	}

	public void extensionSel(ExtensionSelDef value) {
		this.___discriminator = 5;
		this.___value = value;
	}

	private boolean is_extensionView(int discriminator) {
		switch (discriminator) {
		case 20:
			return true;
		default:
			return false;
		}
	}

	public boolean is_extensionView() {
		return is_extensionView(this.___discriminator);
	}

	public ExtensionViewDef extensionView() {
		if (!is_extensionView()) {
			throw new IllegalArgumentException();
		}
		return (ExtensionViewDef)this.___value;
	}

	public void extensionView(ExtensionViewDef value) {
		this.___discriminator = 20;
		this.___value = value;
	}

	private boolean is_browser(int discriminator) {
		switch (discriminator) {
		case 19:
			return true;
		default:
			return false;
		}
	}

	public boolean is_browser() {
		return is_browser(this.___discriminator);
	}

	public BrowserDef browser() {
		if (!is_browser()) {
			throw new IllegalArgumentException();
		}
		return (BrowserDef)this.___value;
	}

	public void browser(BrowserDef value) {
		this.___discriminator = 19;
		this.___value = value;
	}

	/**
	 * Resets to an empty state: the tag 0x7fffffff matches no member and the value is released, so
	 * every getter throws afterwards.
	 */
	public void __default() {
		this.___discriminator = 0x7fffffff;
		this.___value = null;
	}
}
