/*
 * Holds the alternative images of one icon together with the ActionType conditions that decide
 * whether it applies to an ObjectNode. A cursor, curIndex, picks which image or image name is
 * returned. The static helpers advance or set that cursor on each icon in an array, so the icons
 * stay in step. The match methods return the current image or name only when ActionType.evaluate
 * accepts the node, and null otherwise.
 */
package hp.obam.browser;

import hp.obam.ImageManager;

import java.awt.Image;

public class Icon implements Cloneable {
	private String name;
	private ActionType[] actionTypes;
	private Image[] imageList;
	private String[] imageNameList;
	/**
	 * Position in imageList and imageNameList of the current image; read and written under the
	 * instance lock.
	 */
	private int curIndex;

	public Icon(String name, ActionType[] typeList, 
		    Image[] imageList, String[] iNameList) {

		this.name = name;
		this.actionTypes = typeList;
		this.imageList = imageList;
		this.imageNameList = iNameList;
		curIndex = 0;
	}

	public Icon() {
		this(null, null, null, null);
	}

	// clone() does a deep clone of the Icon instance
	public Object clone() throws CloneNotSupportedException {
		Icon newIcon = (Icon)super.clone();
		if ( actionTypes != null ) {
			newIcon.actionTypes = new ActionType[actionTypes.length];
			for (int i=0; i < actionTypes.length; i++) {
				newIcon.actionTypes[i] = (ActionType)actionTypes[i].clone();
			}
		}
		if (imageList != null) {
			// The clone gets its own array that holds the same Image objects, so the images are
			// shared but the array can change on its own.
			newIcon.imageList = new Image[imageList.length];
			System.arraycopy(imageList, 0, 
					 newIcon.imageList, 0, imageList.length);
		}
		if (imageNameList != null) {
			newIcon.imageNameList = new String[imageNameList.length];
			System.arraycopy(imageNameList, 0, 
					 newIcon.imageNameList, 0, imageNameList.length);
		}		
		return newIcon;
	}


	//public methods to work on arrays of Icons

	// incrementIndex for a list of Icons
	public static void incrementIndex(Icon[] iconList) {
		if ( iconList != null ) {
			for (int i=0; i < iconList.length; i++) {
				iconList[i].incrementIndex();
			}
		}
	}

	public static void setIndex(Icon[] iconList, int index) {
		if ( iconList != null ) {
			for (int i=0; i < iconList.length; i++) {
				iconList[i].setIndex(index);
			}
		}
	}

	// public methods to set and get instance variables
	public void setName(String newName) {
		name = newName;
	}

	public String getName() {
		return name;
	}

	public void setActionTypes(ActionType[] actTypes) {
		actionTypes = actTypes;
	}

	public ActionType[] getActionTypes() {
		return actionTypes;
	}

	public void setImageList(Image[] imList) {
		imageList = imList;
	}

	public Image[] getImageList() {
		return imageList;
	}

	public void setImageNameList(String[] imageNameList) {
		this.imageNameList = imageNameList;
	}

	public String[] getImageNameList() {
		return imageNameList;
	}

	public synchronized void incrementIndex() {
		curIndex++;
		// Wraps to the first image: with three images the index runs 0, 1, 2, 0.
		if ( curIndex == imageList.length ) {
			curIndex = 0;
		}
		return;
	}

	public synchronized int getIndex() {
		return curIndex;
	}

	public synchronized void setIndex(int index) {
		curIndex = index;
	}

	/** retrieve the image at the current index
     */
	public Image getImage() {
		return imageList[getIndex()];
	}

	public Image getImageMatch(ObjectNode node) {
		Image rImage = null;
		// When evaluate returns false, no image is chosen and null is returned.
		if ( ActionType.evaluate(actionTypes, node) == true ) { 
			rImage = imageList[getIndex()];
		}
		return rImage;
	}
	
	/** retrieve an image matching actionTypes,
     * loaded by name through the ImageManager when one is given
     */
	public Image getImageMatch(ObjectNode node, int imageSize, ImageManager im) {
		Image rImage = null;
		if ( ActionType.evaluate(actionTypes, node) == true ) { 
			// With an ImageManager, the image is loaded by its current name at the requested size;
			// without one, the stored Image at the same index is used.
			if ( im != null)
				rImage = im.getImage(imageNameList[getIndex()], imageSize);
			else
				rImage = imageList[getIndex()];
		}
		return rImage;
	}

	/** retrieve the image name for an image matching actionTypes
	 */
	public String getImageNameMatch (ObjectNode node) {
		String rImageName = null;
		if ( ActionType.evaluate(actionTypes, node) == true ) {
			rImageName = imageNameList[getIndex()];
		}
		return rImageName;
	}

}
