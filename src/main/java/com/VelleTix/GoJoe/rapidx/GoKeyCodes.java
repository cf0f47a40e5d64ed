package com.VelleTix.GoJoe.rapidx;

import java.awt.event.KeyEvent;

/**
 * Interface defining the {@link java.awt.event.KeyEvent} key codes used by
 * GoJoe.
 */

interface GoKeyCodes {
    
    /**
     * Look up a GoJoe keycode for the given KeyEvent.
     *
     * @param key_event
     *            The Java KeyEvent to translate.
     * @return A GoJoe keycode, looked up based on the given Java KeyEvent.
     */
    public int lookup_go_keycode(KeyEvent key_event);
    
    // start DEF_FN_KEYCODES
    /**
     * The function key codes defined by GoJoe.
     */
    public static final int KEY_F12 = 0x0000007b, KEY_F11 = 0x0000007a, KEY_F10 = 0x00000079, KEY_F9 = 0x00000078, KEY_F8 = 0x00000077, KEY_F7 = 0x00000076, KEY_F6 = 0x00000075, KEY_F5 = 0x00000074, KEY_F4 = 0x00000073, KEY_F3 = 0x00000072, KEY_F2 = 0x00000071, KEY_F1 = 0x00000070;
    // end DEF_FN_KEYCODES
    
    // start DEF_MISC_KEYCODES
    /**
     * The miscellaneous key codes defined by GoJoe.
     */
    public static final int KEY_0 = 0x00000030, KEY_1 = 0x00000031, KEY_2 = 0x00000032, KEY_3 = 0x00000033, KEY_4 = 0x00000034, KEY_5 = 0x00000035, KEY_6 = 0x00000036, KEY_7 = 0x00000037, KEY_8 = 0x00000038, KEY_9 = 0x00000039, KEY_NUMLOCK = 0x00000090, KEY_SCROLL_LOCK = 0x00000091, KEY_BACK_SLASH = 0x000000dc, KEY_BACK_QUOTE = 0x000000c0, KEY_OPEN_BRACKET = 0x000000db, KEY_CLOSE_BRACKET = 0x000000dd, KEY_QUOTE = 0x000000de, KEY_COMMA = 0x000000bc, KEY_PERIOD = 0x000000be, KEY_SLASH = 0x000000bf, KEY_EQUALS = 0x000000bb, KEY_MINUS = 0x000000bd, KEY_SEMICOLON = 0x000000ba, KEY_LEFT_ALT = 0x000000a4, KEY_RIGHT_CONTROL = 0x000000a3, KEY_LEFT_CONTROL = 0x000000a2, KEY_RIGHT_SHIFT = 0x000000a1, KEY_LEFT_SHIFT = 0x000000a0;
    // end DEF_MISC_KEYCODES
    
    // start DEF_EDIT_KEYCODES
    /**
     * GoJoe keycodes for letters and editing functions.
     */
    public static final int KEY_A = 0x00000041, KEY_B = 0x00000042, KEY_C = 0x00000043, KEY_D = 0x00000044, KEY_E = 0x00000045, KEY_F = 0x00000046, KEY_G = 0x00000047, KEY_H = 0x00000048, KEY_I = 0x00000049, KEY_J = 0x0000004a, KEY_K = 0x0000004b, KEY_L = 0x0000004c, KEY_M = 0x0000004d, KEY_N = 0x0000004e, KEY_O = 0x0000004f, KEY_P = 0x00000050, KEY_Q = 0x00000051, KEY_R = 0x00000052, KEY_S = 0x00000053, KEY_T = 0x00000054, KEY_U = 0x00000055, KEY_V = 0x00000056, KEY_W = 0x00000057, KEY_X = 0x00000058, KEY_Y = 0x00000059, KEY_Z = 0x0000005a, KEY_INSERT = 0x0000002d, KEY_DELETE = 0x0000002e, KEY_PRINTSCREEN = 0x0000002c;
    // end DEF_EDIT_KEYCODES
    
    // start DEF_SPECIAL_KEYCODES
    /**
     * GoJoe keycodes for cursor motion and other special keys.
     */
    public static final int KEY_UNDEFINED = 0x00000000, KEY_BACK_SPACE = 0x00000008, KEY_TAB = 0x00000009, KEY_CLEAR = 0x0000000c, KEY_ENTER = 0x0000000d, KEY_PAUSE = 0x00000013, KEY_CAPS_LOCK = 0x00000014, KEY_ESCAPE = 0x0000001b, KEY_SPACE = 0x00000020, KEY_PAGE_UP = 0x00000021, KEY_PAGE_DOWN = 0x00000022, KEY_END = 0x00000023, KEY_HOME = 0x00000024, KEY_LEFT = 0x00000025, KEY_UP = 0x00000026, KEY_RIGHT = 0x00000027, KEY_DOWN = 0x00000028, KEY_HELP = 0x0000002f;
    // end DEF_SPECIAL_KEYCODES
    
    // start DEF_NPAD_KEYCODES
    /**
     * Numpad keycodes defined.
     */
    public static final int KEY_NUMPAD0 = 0x00000060, KEY_NUMPAD1 = 0x00000061, KEY_NUMPAD2 = 0x00000062, KEY_NUMPAD3 = 0x00000063, KEY_NUMPAD4 = 0x00000064, KEY_NUMPAD5 = 0x00000065, KEY_NUMPAD6 = 0x00000066, KEY_NUMPAD7 = 0x00000067, KEY_NUMPAD8 = 0x00000068, KEY_NUMPAD9 = 0x00000069, KEY_MULTIPLY = 0x0000006a, KEY_ADD = 0x0000006b, KEY_SEPARATOR = 0x0000006c, KEY_SUBTRACT = 0x0000006d, KEY_DECIMAL = 0x0000006e, KEY_DIVIDE = 0x0000006f;
    // end DEF_NPAD_KEYCODES
    
} // GoKeyCodes
