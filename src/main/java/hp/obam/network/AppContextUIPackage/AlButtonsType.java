/*
 * Enum-like type with two fixed shared instances, bottom (0) and right (1); from_int maps a code
 * back to its instance, and any unknown code maps to the IT_ENUM_MAX sentinel.
 */
package hp.obam.network.AppContextUIPackage;

public final class AlButtonsType implements java.io.Serializable, Cloneable {
	public static final int _AL_BUTTONS_BOTTOM = 0;
	public static final AlButtonsType AL_BUTTONS_BOTTOM = new AlButtonsType(_AL_BUTTONS_BOTTOM);
	public static final int _AL_BUTTONS_RIGHT = 1;
	public static final AlButtonsType AL_BUTTONS_RIGHT = new AlButtonsType(_AL_BUTTONS_RIGHT);

	public int value() {
		return ___value;
	}

	public static AlButtonsType from_int(int value) {
		switch (value) {
		case _AL_BUTTONS_BOTTOM:
			return AL_BUTTONS_BOTTOM;
		case _AL_BUTTONS_RIGHT:
			return AL_BUTTONS_RIGHT;
		default:
			return IT_ENUM_MAX;
		}
	}

	private int ___value;

	private AlButtonsType(int value) {
		this.___value = value;
	}

	/**
	 * Returns the existing shared constant rather than a new object, so a clone still compares
	 * equal with ==.
	 */
	public Object clone() {
		return from_int(this.___value);
	}

	public static final AlButtonsType IT_ENUM_MAX = new AlButtonsType(0x7fffffff);
}
