/*
 * Pairs a background Color with ActionType conditions and returns that color for an ObjectNode
 * only when ActionType.evaluate accepts the node. The Color is built by
 * ImageManager.constructColor from the color string given to the constructor. It stays null when
 * no string is given, and isValidColor reports this.
 */
package hp.obam.browser;

import hp.obam.ImageManager;

import java.awt.Color;

public class IconBackground implements Cloneable {
	private String name;
	private String colorName;
	private Color color;
	private ActionType[] actionTypes;

	public IconBackground(String name, String color, ActionType[] typeList) {
		this.name = name;
		this.colorName = color;
		this.actionTypes = typeList;

		this.color = null;
		// get the color
		if ( color != null ) {
			this.color = ImageManager.constructColor(color);
		}
	}

	public IconBackground() {
		this(null, null, null);
	}

	// clone() does a deep clone of the IconBackground instance
	public Object clone() throws CloneNotSupportedException {
		IconBackground newIconBackground = (IconBackground)super.clone();
		if ( color != null ) {
			// The clone gets a new Color with the same RGB value, so it does not share the
			// instance.
			newIconBackground.color = new Color(color.getRGB());
		}
		if ( actionTypes != null ) {
			newIconBackground.actionTypes = new ActionType[actionTypes.length];
			for (int i=0; i < actionTypes.length; i++) {
				newIconBackground.actionTypes[i] = (ActionType)actionTypes[i].clone();
			}
		}
		return newIconBackground;
	}

	public void setName(String newName) {
		// The color is replaced only when the name changes, and it is then rebuilt from the new
		// name, not from colorName.
		if ( this.name.compareTo(newName) != 0 ) {
			this.name = newName;
			this.color = ImageManager.constructColor(newName);
		}
	}

	public String getName() {
		return name;
	}

	/**
	 * Changes only the stored string; color keeps the value it had before.
	 */
	public void setBgColorName(String newName) {
		this.colorName = newName;
	}

	public String getBgColorName() {
		return colorName;
	}

	public void setActionTypes(ActionType[] actTypes) {
		actionTypes = actTypes;
	}

	public ActionType[] getActionTypes() {
		return actionTypes;
	}

	public boolean isValidColor() {
		boolean rValue = false;
		if ( color != null ) {
			rValue = true;
		}
		return rValue;
	}

	public Color getColor() {
		return color;
	}

	public Color getColorMatch(ObjectNode node) {
		Color rColor = null;
		if ( ActionType.evaluate(actionTypes, node) == true ) {
			rColor = color;
		}
		return rColor;
	}
}
