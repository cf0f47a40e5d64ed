/*
 * Enum-like type with five fixed shared instances, codes 0 to 4 for undefined, function, command,
 * window and help; from_int maps a code to its instance, and any other code to IT_ENUM_MAX.
 */
package hp.obam.network.AppContextUIPackage;

public final class CallbackType implements java.io.Serializable, Cloneable {
	public static final int _CALLBACK_UNDEFINED = 0x0;
	public static final CallbackType CALLBACK_UNDEFINED = new CallbackType(_CALLBACK_UNDEFINED);
	public static final int _CALLBACK_FUNCTION = 0x1;
	public static final CallbackType CALLBACK_FUNCTION = new CallbackType(_CALLBACK_FUNCTION);
	public static final int _CALLBACK_COMMAND = 0x2;
	public static final CallbackType CALLBACK_COMMAND = new CallbackType(_CALLBACK_COMMAND);
	public static final int _CALLBACK_WINDOW = 0x3;
	public static final CallbackType CALLBACK_WINDOW = new CallbackType(_CALLBACK_WINDOW);
	public static final int _CALLBACK_HELP = 0x4;
	public static final CallbackType CALLBACK_HELP = new CallbackType(_CALLBACK_HELP);

	public int value() {
		return ___value;
	}

	/**
	 * For example, from_int(3) gives CALLBACK_WINDOW, while from_int(5) or from_int(-1) falls to
	 * the default and gives IT_ENUM_MAX, whose value() is 0x7fffffff.
	 */
	public static CallbackType from_int(int value) {
		switch (value) {
		case _CALLBACK_UNDEFINED:
			return CALLBACK_UNDEFINED;
		case _CALLBACK_FUNCTION:
			return CALLBACK_FUNCTION;
		case _CALLBACK_COMMAND:
			return CALLBACK_COMMAND;
		case _CALLBACK_WINDOW:
			return CALLBACK_WINDOW;
		case _CALLBACK_HELP:
			return CALLBACK_HELP;
		default:
			return IT_ENUM_MAX;
		}
	}

	private int ___value;

	private CallbackType(int value) {
		this.___value = value;
	}

	/**
	 * Returns the existing constant rather than a new object, so clones compare equal with ==;
	 * cloning IT_ENUM_MAX gives IT_ENUM_MAX again.
	 */
	public Object clone() {
		return from_int(this.___value);
	}

	public static final CallbackType IT_ENUM_MAX = new CallbackType(0x7fffffff);
}
