/*
 * Translates AWT key events into the program's key codes using a 256-entry array indexed by
 * virtual key code. The constructor first fills the array with the identity mapping. It then
 * overwrites the entries for listed keys with GoKeyCodes constants, so any code it does not list
 * passes through unchanged. On Windows it then replaces three bracket-key entries.
 * lookup_go_keycode reads the entry and, only for an undefined code, picks a value from the typed
 * character instead.
 */
package com.VelleTix.GoJoe.rapidx;

import java.awt.event.KeyEvent;

final class KeycodeLUT_11 implements GoKeyCodes
{
	/**
	 * Index is the AWT virtual key code and value is the code returned for it; the 256 slots cover
	 * codes 0 to 255.
	 */
	private int[] look_up_table = new int[256];
	
	public int lookup_go_keycode(KeyEvent e)
	{
		int vk = e.getKeyCode();
		// Read before the undefined check. Entry 0 keeps its identity value, so an undefined code
		// yields 0 unless the switch below replaces it.
		int gk = look_up_table[vk];

		if ( vk == KeyEvent.VK_UNDEFINED )		// undefined key code: fall back on the typed character
			switch ( e.getKeyChar() )
			{
			// Underscore and minus both give KEY_MINUS; any other character keeps the table value.
			case '_':
			case '-':
				gk = KEY_MINUS;
				break;
			}
		
		return gk;
	}
	
	/**
	 * The order of steps matters: identity fill first, listed keys next, platform override last.
	 * That way the Windows step wins over the bracket entries set earlier.
	 */
	KeycodeLUT_11()
	{
		/* Default to identity mapping. */
		for ( int i = 0; i < 256; ++i )
		{
			// Any code not overwritten below maps to itself; for example code 200 returns 200.
			look_up_table[i] = i;
		}
	
		look_up_table[KeyEvent.VK_ENTER] = KEY_ENTER;	// 10
		look_up_table[KeyEvent.VK_BACK_SPACE] = KEY_BACK_SPACE;  // 8
		look_up_table[KeyEvent.VK_TAB] = KEY_TAB;		// 9

		// VK_CANCEL here and VK_META further down are given literal numbers rather than named
		// constants.
		look_up_table[KeyEvent.VK_CANCEL] = 161;	// 3
		look_up_table[KeyEvent.VK_CLEAR] = KEY_CLEAR;	// 12
		
		look_up_table[KeyEvent.VK_SHIFT] = KEY_LEFT_SHIFT;	// 16
		look_up_table[KeyEvent.VK_CONTROL] = KEY_LEFT_CONTROL; // 17
		look_up_table[KeyEvent.VK_ALT] = KEY_LEFT_ALT;		// 18
		look_up_table[KeyEvent.VK_PAUSE] = KEY_PAUSE;	// 19
		look_up_table[KeyEvent.VK_CAPS_LOCK] = KEY_CAPS_LOCK;	// 20

		look_up_table[KeyEvent.VK_ESCAPE] = KEY_ESCAPE;		// 27
		
		look_up_table[KeyEvent.VK_SPACE] = KEY_SPACE;		// 32
		
		look_up_table[KeyEvent.VK_PAGE_UP] = KEY_PAGE_UP;		// 33
		look_up_table[KeyEvent.VK_PAGE_DOWN] = KEY_PAGE_DOWN;	// 34
		look_up_table[KeyEvent.VK_END] = KEY_END;		// 35
		look_up_table[KeyEvent.VK_HOME] = KEY_HOME;	// 36
		
		look_up_table[KeyEvent.VK_LEFT] = KEY_LEFT;	// 37
		look_up_table[KeyEvent.VK_UP] = KEY_UP;			// 38
		look_up_table[KeyEvent.VK_RIGHT] = KEY_RIGHT;	// 39
		look_up_table[KeyEvent.VK_DOWN] = KEY_DOWN;	// 40
		
		// VK_MINUS (45) is not listed, so it keeps its identity value 45; KEY_MINUS comes only
		// from the typed-character fallback in lookup_go_keycode.
		look_up_table[KeyEvent.VK_COMMA] = KEY_COMMA;	// 44

		look_up_table[KeyEvent.VK_PERIOD] = KEY_PERIOD;	// 46
		look_up_table[KeyEvent.VK_SLASH] = KEY_SLASH;		// 47
		
		look_up_table[KeyEvent.VK_0] = KEY_0; // 48
		look_up_table[KeyEvent.VK_1] = KEY_1; // 49
		look_up_table[KeyEvent.VK_2] = KEY_2; // 50
		look_up_table[KeyEvent.VK_3] = KEY_3; // 51
		look_up_table[KeyEvent.VK_4] = KEY_4; // 52
		look_up_table[KeyEvent.VK_5] = KEY_5; // 53
		look_up_table[KeyEvent.VK_6] = KEY_6; // 54
		look_up_table[KeyEvent.VK_7] = KEY_7; // 55
		look_up_table[KeyEvent.VK_8] = KEY_8; // 56
		look_up_table[KeyEvent.VK_9] = KEY_9; // 57

		look_up_table[KeyEvent.VK_SEMICOLON] = KEY_SEMICOLON;		// 59

		look_up_table[KeyEvent.VK_EQUALS] = KEY_EQUALS;	// 61

		look_up_table[KeyEvent.VK_A] = KEY_A;	// 65
		look_up_table[KeyEvent.VK_B] = KEY_B;	// 66
		look_up_table[KeyEvent.VK_C] = KEY_C;	// 67
		look_up_table[KeyEvent.VK_D] = KEY_D;	// 68
		look_up_table[KeyEvent.VK_E] = KEY_E;	// 69
		look_up_table[KeyEvent.VK_F] = KEY_F;	// 70
		look_up_table[KeyEvent.VK_G] = KEY_G;	// 71
		look_up_table[KeyEvent.VK_H] = KEY_H;	// 72
		look_up_table[KeyEvent.VK_I] = KEY_I;	// 73
		look_up_table[KeyEvent.VK_J] = KEY_J;	// 74
		look_up_table[KeyEvent.VK_K] = KEY_K;	// 75
		look_up_table[KeyEvent.VK_L] = KEY_L;	// 76
		look_up_table[KeyEvent.VK_M] = KEY_M;	// 77
		look_up_table[KeyEvent.VK_N] = KEY_N;	// 78
		look_up_table[KeyEvent.VK_O] = KEY_O;	// 79
		look_up_table[KeyEvent.VK_P] = KEY_P;	// 80
		look_up_table[KeyEvent.VK_Q] = KEY_Q;	// 81
		look_up_table[KeyEvent.VK_R] = KEY_R;	// 82
		look_up_table[KeyEvent.VK_S] = KEY_S;	// 83
		look_up_table[KeyEvent.VK_T] = KEY_T;	// 84
		look_up_table[KeyEvent.VK_U] = KEY_U;	// 85
		look_up_table[KeyEvent.VK_V] = KEY_V;	// 86
		look_up_table[KeyEvent.VK_W] = KEY_W;	// 87
		look_up_table[KeyEvent.VK_X] = KEY_X;	// 88
		look_up_table[KeyEvent.VK_Y] = KEY_Y;	// 89
		look_up_table[KeyEvent.VK_Z] = KEY_Z;	// 90

		look_up_table[KeyEvent.VK_OPEN_BRACKET] = KEY_OPEN_BRACKET;	// 91
		look_up_table[KeyEvent.VK_BACK_SLASH] = KEY_BACK_SLASH;		// 92
		look_up_table[KeyEvent.VK_CLOSE_BRACKET] = KEY_CLOSE_BRACKET;	// 93
		
		look_up_table[KeyEvent.VK_NUMPAD0] = KEY_NUMPAD0;		// 96
		look_up_table[KeyEvent.VK_NUMPAD1] = KEY_NUMPAD1;		// 97
		look_up_table[KeyEvent.VK_NUMPAD2] = KEY_NUMPAD2;		// 98
		look_up_table[KeyEvent.VK_NUMPAD3] = KEY_NUMPAD3;		// 99
		look_up_table[KeyEvent.VK_NUMPAD4] = KEY_NUMPAD4;		// 100
		look_up_table[KeyEvent.VK_NUMPAD5] = KEY_NUMPAD5;		// 101
		look_up_table[KeyEvent.VK_NUMPAD6] = KEY_NUMPAD6;		// 102
		look_up_table[KeyEvent.VK_NUMPAD7] = KEY_NUMPAD7;		// 103
		look_up_table[KeyEvent.VK_NUMPAD8] = KEY_NUMPAD8;		// 104
		look_up_table[KeyEvent.VK_NUMPAD9] = KEY_NUMPAD9;		// 105
		look_up_table[KeyEvent.VK_MULTIPLY] = KEY_MULTIPLY;	// 106
		look_up_table[KeyEvent.VK_ADD] = KEY_ADD;				// 107
		look_up_table[KeyEvent.VK_SEPARATOR] = KEY_SEPARATOR;	// 108
		look_up_table[KeyEvent.VK_SUBTRACT] = KEY_SUBTRACT;	// 109
		look_up_table[KeyEvent.VK_DECIMAL] = KEY_DECIMAL;		// 110
		look_up_table[KeyEvent.VK_DIVIDE] = KEY_DIVIDE;		// 111
		look_up_table[KeyEvent.VK_F1] = KEY_F1;	// 112
		look_up_table[KeyEvent.VK_F2] = KEY_F2;	// 113
		look_up_table[KeyEvent.VK_F3] = KEY_F3;	// 114
		look_up_table[KeyEvent.VK_F4] = KEY_F4;	// 115
		look_up_table[KeyEvent.VK_F5] = KEY_F5;	// 116
		look_up_table[KeyEvent.VK_F6] = KEY_F6;	// 117
		look_up_table[KeyEvent.VK_F7] = KEY_F7;	// 118
		look_up_table[KeyEvent.VK_F8] = KEY_F8;	// 119
		look_up_table[KeyEvent.VK_F9] = KEY_F9;	// 120
		look_up_table[KeyEvent.VK_F10] = KEY_F10;		// 121
		look_up_table[KeyEvent.VK_F11] = KEY_F11;		// 122
		look_up_table[KeyEvent.VK_F12] = KEY_F12;		// 123

		look_up_table[KeyEvent.VK_DELETE] = KEY_DELETE;	// 127

		look_up_table[KeyEvent.VK_NUM_LOCK] = KEY_NUMLOCK;	// 144
		look_up_table[KeyEvent.VK_SCROLL_LOCK] = KEY_SCROLL_LOCK;	// 145

		look_up_table[KeyEvent.VK_PRINTSCREEN] = KEY_PRINTSCREEN; // 154
		look_up_table[KeyEvent.VK_INSERT] = KEY_INSERT;	// 155
		look_up_table[KeyEvent.VK_HELP] = KEY_HELP;	// 156
		
		look_up_table[KeyEvent.VK_META] = 163; // 157
		
		look_up_table[KeyEvent.VK_BACK_QUOTE] = KEY_BACK_QUOTE;	// 192
		look_up_table[KeyEvent.VK_QUOTE] = KEY_QUOTE;	// 222
		
		// The name comes from the JVM's os.name system property. The startsWith test is
		// case-sensitive, so only names beginning with exactly "Windows" take the override.
		String OS_name = System.getProperty("os.name");

		if ( OS_name.startsWith("Windows") )
		{	/* On Windows, 91 through 93 are left unmapped */
			// After these three writes, codes 91 to 93 return KEY_UNDEFINED instead of the bracket
			// and backslash constants assigned above.
			look_up_table[KeyEvent.VK_OPEN_BRACKET] = KEY_UNDEFINED;	       // 91
			look_up_table[KeyEvent.VK_BACK_SLASH] = KEY_UNDEFINED;		       // 92
			look_up_table[KeyEvent.VK_CLOSE_BRACKET] = KEY_UNDEFINED; // 93
		}
	}
}
