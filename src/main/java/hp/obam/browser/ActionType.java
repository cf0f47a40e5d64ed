/*
 * Holds one filter condition: a list of candidate values, a negation flag, and a data index or an
 * attribute id that names the field of a node to test. A condition passes when any value matches
 * the target, or, with the flag set, when none do. The static evaluate overloads combine
 * conditions with AND, and for node arrays they require every node to pass. Clones copy the value
 * array deeply, so changing a clone's values leaves the original alone.
 */
package hp.obam.browser;

import java.io.Serializable;

public class ActionType implements Cloneable, Serializable {
    private ActionValue[] actionValues;
    /**
     * -1 means no index; match(ObjectNode) does not read this field and looks the column up by
     * attrId instead.
     */
    private int           dataIndex  = -1;
	private String		  attrId	 = null;
    private boolean       not;

    /**
     * Stores the given array itself rather than a copy, so later changes made by the caller show
     * through here.
     */
    public ActionType(ActionValue[] actionValues, boolean not, int dataIndex, String attrId) {
        super();
        this.actionValues = actionValues;
        this.dataIndex    = dataIndex;
        this.not          = not;
		this.attrId		  = attrId;
    }
	
	public ActionType(ActionValue[] actionValues, boolean not, int dataIndex) {
		this(actionValues, not, dataIndex, null);
	}
	
	public ActionType(ActionValue[] actionValues, boolean not, String attrId) {
		this(actionValues, not, -1, attrId);
	}

    public ActionType() {
        this(null,false,-1,null);
    }

    /**
     * Fills a fresh array with a clone of each value; a null array stays null in the copy.
     */
    public Object clone() throws CloneNotSupportedException {
        ActionType retVal = (ActionType)super.clone();
        
        if (actionValues != null) {
            retVal.actionValues = new ActionValue[actionValues.length];
        
            for (int x=0; x<actionValues.length; x++) {
                retVal.actionValues[x] = (ActionValue)actionValues[x].clone();
            }
        }

        return retVal;
    }

    public void setActionValues(ActionValue[] actionValues) { this.actionValues = actionValues; }
    public ActionValue[] getActionValues() { return this.actionValues; }

    public void setDataIndex(int dataIndex) { this.dataIndex = dataIndex; }
    public int getDataIndex() { return this.dataIndex; }

    public void setNot(boolean not) { this.not = not; }
    public boolean getNot() { return this.not; }
	
	public void setAttributeId(String attrId) { this.attrId = attrId; }
	public String getAttributeId() { return this.attrId; }
	
	/**
	 * Tests a raw object directly. For example, with values "a" and "b", the target "b" passes,
	 * but with not set the same target fails.
	 */
	public boolean match(Object object) {
        boolean retVal = false;

        if (not == true) {
            retVal = matchNone(object);
        } else {
            retVal =  matchAny(object);
        }

        return retVal;
    }

    /**
     * Resolves attrId to a column through the node's parent, then tests the node's data in that
     * column; an unknown attribute (negative index) fails even when not is set.
     */
    public boolean match(ObjectNode objectNode) {
        boolean retVal = false;

		int attrIndex = objectNode.getParent().getAttributeIndex(attrId);
		if (attrIndex < 0) {
			retVal = false;
		} else {
			retVal = matchDataAtIndex(objectNode.getData(), attrIndex);
		}
        
        return retVal;
    }
    
    /**
     * Returns true for a null or empty condition array and stops at the first condition that
     * fails.
     */
    public static boolean evaluate(ActionType[] actionTypes, ObjectNode objectNode) {
        boolean retVal = true;

        if (actionTypes != null) {
            for (int x=0; x<actionTypes.length; x++) {
                if (actionTypes[x].match(objectNode) == false) {
                    retVal = false;
                    break;
                }
            }
        }
        
        return retVal;
    }

	/**
	 * An empty node array yields true; otherwise each node must pass every condition.
	 */
	public static boolean evaluate(ActionType[] actionTypes, ObjectNode[] objectNode) {
        boolean retVal = true;

        for (int x=0; x<objectNode.length; x++) {
			if (evaluate(actionTypes, objectNode[x]) == false) {
    	        retVal = false;
                break;
            }
        }
        
        return retVal;
    }
	
	public static boolean evaluate(ActionType[] actionTypes, Object dataObject) {
        boolean retVal = true;

        if (actionTypes != null) {
            for (int x=0; x<actionTypes.length; x++) {
                if (actionTypes[x].match(dataObject) == false) {
                    retVal = false;
                    break;
                }
            }
        }
        
        return retVal;
	}
	
	/**
	 * Applies the negation flag to the data at one column.
	 */
	private boolean matchDataAtIndex(Object[] data, int index) {
        boolean retVal = false;
        
        if (not == true) {
            retVal = matchNone(data,index);
        } else {
            retVal = matchAny(data,index);
        }

        return retVal;
    }

    private boolean matchAny(Object[] data, int index) {
        return matchAny(data[index]);
    }

    /**
     * With an empty value array this returns false, while matchNone returns true.
     */
    private boolean matchAny(Object data) {
        boolean retVal = false;
            
        for (int x=0; x<actionValues.length; x++) {
            if (actionValues[x].match(data) == true) {
                retVal = true;
                break;
            }
        }

        return retVal;
    }

    private boolean matchNone(Object[] data, int index) {
        return matchNone(data[index]);
    }

    /**
     * Fails as soon as any single value matches.
     */
    private boolean matchNone(Object data) {
        boolean retVal = true;
            
        for (int x=0; x<actionValues.length; x++) {
            if (actionValues[x].match(data) == true) {
                retVal = false;
                break;
            }
        }

        return retVal;
    }
}
