package com.VelleTix.GoJoe.rapidx;

import java.awt.event.KeyEvent;

final class KeycodeLUT_12 implements GoKeyCodes
{
	private KeyTable look_up_table = new KeyTable(this);
	
	public int lookup_go_keycode(KeyEvent e)
	{
		int vk = e.getKeyCode();
		return look_up_table.get(vk);
	}

	KeycodeLUT_12()
	{
		look_up_table.put(KeyEvent.VK_ENTER,		13);		// 10
		look_up_table.put(KeyEvent.VK_BACK_SPACE,	8);  // 8
		look_up_table.put(KeyEvent.VK_TAB,		9);		// 9

		look_up_table.put(KeyEvent.VK_CANCEL,		161);	// 3
		look_up_table.put(KeyEvent.VK_CLEAR,		12);	// 12
		
		look_up_table.put(KeyEvent.VK_SHIFT,		160);	// 16
		look_up_table.put(KeyEvent.VK_CONTROL,		162); // 17
		look_up_table.put(KeyEvent.VK_ALT,		164);		// 18
		look_up_table.put(KeyEvent.VK_PAUSE,		19);	// 19
		look_up_table.put(KeyEvent.VK_CAPS_LOCK,	20);	// 20

		look_up_table.put(KeyEvent.VK_ESCAPE,		27);		// 27

		look_up_table.put(KeyEvent.VK_SPACE,		32);		// 32
		
		look_up_table.put(KeyEvent.VK_PAGE_UP,		33);		// 33
		look_up_table.put(KeyEvent.VK_PAGE_DOWN,		34);	// 34
		look_up_table.put(KeyEvent.VK_END,		35);		// 35
		look_up_table.put(KeyEvent.VK_HOME,		36);	// 36
		
		look_up_table.put(KeyEvent.VK_LEFT,		37);	// 37
		look_up_table.put(KeyEvent.VK_UP,		38);			// 38
		look_up_table.put(KeyEvent.VK_RIGHT,		39);	// 39
		look_up_table.put(KeyEvent.VK_DOWN,		40);	// 40
		
		look_up_table.put(KeyEvent.VK_COMMA,		188);	// 44

		look_up_table.put(KeyEvent.VK_MINUS,		189);	// 45
		look_up_table.put(KeyEvent.VK_PERIOD,		190);	// 46
		look_up_table.put(KeyEvent.VK_SLASH,		191);		// 47
		
		look_up_table.put(KeyEvent.VK_0,		48); // 48
		look_up_table.put(KeyEvent.VK_1,		49); // 49
		look_up_table.put(KeyEvent.VK_2,		50); // 50
		look_up_table.put(KeyEvent.VK_3,		51); // 51
		look_up_table.put(KeyEvent.VK_4,		52); // 52
		look_up_table.put(KeyEvent.VK_5,		53); // 53
		look_up_table.put(KeyEvent.VK_6,		54); // 54
		look_up_table.put(KeyEvent.VK_7,		55); // 55
		look_up_table.put(KeyEvent.VK_8,		56); // 56
		look_up_table.put(KeyEvent.VK_9,		57); // 57

		look_up_table.put(KeyEvent.VK_SEMICOLON,186);	// 59

		look_up_table.put(KeyEvent.VK_EQUALS,	187);	// 61

		look_up_table.put(KeyEvent.VK_A,		65);	// 65
		look_up_table.put(KeyEvent.VK_B,		66);	// 66
		look_up_table.put(KeyEvent.VK_C,		67);	// 67
		look_up_table.put(KeyEvent.VK_D,		68);	// 68
		look_up_table.put(KeyEvent.VK_E,		69);	// 69
		look_up_table.put(KeyEvent.VK_F,		70);	// 70
		look_up_table.put(KeyEvent.VK_G,		71);	// 71
		look_up_table.put(KeyEvent.VK_H,		72);	// 72
		look_up_table.put(KeyEvent.VK_I,		73);	// 73
		look_up_table.put(KeyEvent.VK_J,		74);	// 74
		look_up_table.put(KeyEvent.VK_K,		75);	// 75
		look_up_table.put(KeyEvent.VK_L,		76);	// 76
		look_up_table.put(KeyEvent.VK_M,		77);	// 77
		look_up_table.put(KeyEvent.VK_N,		78);	// 78
		look_up_table.put(KeyEvent.VK_O,		79);	// 79
		look_up_table.put(KeyEvent.VK_P,		80);	// 80
		look_up_table.put(KeyEvent.VK_Q,		81);	// 81
		look_up_table.put(KeyEvent.VK_R,		82);	// 82
		look_up_table.put(KeyEvent.VK_S,		83);	// 83
		look_up_table.put(KeyEvent.VK_T,		84);	// 84
		look_up_table.put(KeyEvent.VK_U,		85);	// 85
		look_up_table.put(KeyEvent.VK_V,		86);	// 86
		look_up_table.put(KeyEvent.VK_W,		87);	// 87
		look_up_table.put(KeyEvent.VK_X,		88);	// 88
		look_up_table.put(KeyEvent.VK_Y,		89);	// 89
		look_up_table.put(KeyEvent.VK_Z,		90);	// 90

		look_up_table.put(KeyEvent.VK_OPEN_BRACKET,	219);	// 91
		look_up_table.put(KeyEvent.VK_BACK_SLASH,	220);		// 92
		look_up_table.put(KeyEvent.VK_CLOSE_BRACKET,	221);	// 93
		
		look_up_table.put(KeyEvent.VK_NUMPAD0,		96);		// 96
		look_up_table.put(KeyEvent.VK_NUMPAD1,		97);		// 97
		look_up_table.put(KeyEvent.VK_NUMPAD2,		98);		// 98
		look_up_table.put(KeyEvent.VK_NUMPAD3,		99);		// 99
		look_up_table.put(KeyEvent.VK_NUMPAD4,		100);		// 100
		look_up_table.put(KeyEvent.VK_NUMPAD5,		101);		// 101
		look_up_table.put(KeyEvent.VK_NUMPAD6,		102);		// 102
		look_up_table.put(KeyEvent.VK_NUMPAD7,		103);		// 103
		look_up_table.put(KeyEvent.VK_NUMPAD8,		104);		// 104
		look_up_table.put(KeyEvent.VK_NUMPAD9,		105);		// 105
		look_up_table.put(KeyEvent.VK_MULTIPLY,		106);	// 106
		look_up_table.put(KeyEvent.VK_ADD,			107);				// 107
		look_up_table.put(KeyEvent.VK_SEPARATOR,	108);	// 108
		look_up_table.put(KeyEvent.VK_SUBTRACT,		109);	// 109
		look_up_table.put(KeyEvent.VK_DECIMAL,		110);		// 110
		look_up_table.put(KeyEvent.VK_DIVIDE,		111);		// 111
		look_up_table.put(KeyEvent.VK_F1,		112);	// 112
		look_up_table.put(KeyEvent.VK_F2,		113);	// 113
		look_up_table.put(KeyEvent.VK_F3,		114);	// 114
		look_up_table.put(KeyEvent.VK_F4,		115);	// 115
		look_up_table.put(KeyEvent.VK_F5,		116);	// 116
		look_up_table.put(KeyEvent.VK_F6,		117);	// 117
		look_up_table.put(KeyEvent.VK_F7,		118);	// 118
		look_up_table.put(KeyEvent.VK_F8,		119);	// 119
		look_up_table.put(KeyEvent.VK_F9,		120);	// 120
		look_up_table.put(KeyEvent.VK_F10,		121);		// 121
		look_up_table.put(KeyEvent.VK_F11,		122);		// 122
		look_up_table.put(KeyEvent.VK_F12,		123);		// 123

		look_up_table.put(KeyEvent.VK_DELETE,		46);	// 127

		look_up_table.put(KeyEvent.VK_NUM_LOCK,		144);	// 144
		look_up_table.put(KeyEvent.VK_SCROLL_LOCK,	145);	// 145

		look_up_table.put(KeyEvent.VK_PRINTSCREEN, 44); // 154
		look_up_table.put(KeyEvent.VK_INSERT, 45);	// 155
		look_up_table.put(KeyEvent.VK_HELP, 47);	// 156
		
		look_up_table.put(KeyEvent.VK_META, 163); // 157
		
		look_up_table.put(KeyEvent.VK_BACK_QUOTE, 192);	// 192
		look_up_table.put(KeyEvent.VK_QUOTE, 222);	// 222

		// Keypad arrows map to numpad 8, 2, 4 and 6
		look_up_table.put(KeyEvent.VK_KP_UP, 104 );
		look_up_table.put(KeyEvent.VK_KP_DOWN, 98 );
		look_up_table.put(KeyEvent.VK_KP_LEFT, 100 );
		look_up_table.put(KeyEvent.VK_KP_RIGHT, 102 );
	}

	static final class KeyEntry
	{
		int vk;
		int gok;
		KeyEntry next;
	
		protected Object clone()
		{
			KeyEntry entry = new KeyEntry(owner);
			entry.vk = vk;
			entry.gok = gok;
			entry.next = (next != null) ? (KeyEntry)next.clone() : null;
			return entry;
		}

		private final KeycodeLUT_12 owner;

		KeyEntry(KeycodeLUT_12 lut)
		{
			owner = lut;
		}
	}

	static final class KeyTable
	{
		private KeyEntry[] table;
		private int count;

		private int TABLE_SIZE;

		public void put(int vk, int gok)
		{
			KeyEntry[] tbl = table;

			/* Use the hash table just as an integer hash function */
			int index = (vk & 0x7FFFFFFF) % tbl.length;

			for (KeyEntry entry = tbl[index]; entry != null;
					entry = entry.next)
			{
				if ( entry.vk == vk )
				{
					entry.gok = gok;
					return;
				}
			}

			KeyEntry entry = new KeyEntry(owner);
			entry.vk = vk;
			entry.gok = gok;
			entry.next = tbl[index];

			tbl[index] = entry;
			++count;
		}

		public int get(int key)
		{
			KeyEntry[] tbl = table;

			/* Use the hash table just as an integer hash function */
			int index = (key & 0x7FFFFFFF) % TABLE_SIZE;

			KeyEntry entry = tbl[index];

			while ( entry != null )
			{
				if ( entry.vk == key )
					return(entry.gok);

				entry = entry.next;
			}

			return(0);
		}

		/* Constructs a new, empty table of 256 buckets. */
		public KeyTable(KeycodeLUT_12 p_KeycodeLUT_12)
		{
			owner = p_KeycodeLUT_12;
			TABLE_SIZE = 256;
			count = 0;
			table = new KeyEntry[TABLE_SIZE];
		}

		private final KeycodeLUT_12 owner;

	}
}
