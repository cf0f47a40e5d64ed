package com.VelleTix.GoJoe.rapidx;

final class KeycodeLUT_12$KeyTable
{
	private KeycodeLUT_12$KeyEntry[] table;
	private int count;

	private int TABLE_SIZE;

	public void put(int vk, int gok)
	{
		KeycodeLUT_12$KeyEntry[] tbl = table;

		/* Use the hash table just as an integer hash function */
		int index = (vk & 0x7FFFFFFF) % tbl.length;

		for (KeycodeLUT_12$KeyEntry entry = tbl[index]; entry != null;
				entry = entry.next)
		{
			if ( entry.vk == vk )
			{
				entry.gok = gok;
				return;
			}
		}

		KeycodeLUT_12$KeyEntry entry = new KeycodeLUT_12$KeyEntry(owner);
		entry.vk = vk;
		entry.gok = gok;
		entry.next = tbl[index];

		tbl[index] = entry;
		++count;
	}

	public int get(int key)
	{
		KeycodeLUT_12$KeyEntry[] tbl = table;

		/* Use the hash table just as an integer hash function */
		int index = (key & 0x7FFFFFFF) % TABLE_SIZE;

		KeycodeLUT_12$KeyEntry entry = tbl[index];

		while ( entry != null )
		{
			if ( entry.vk == key )
				return(entry.gok);

			entry = entry.next;
		}

		return(0);
	}

	/* Constructs a new, empty table of 256 buckets. */
	public KeycodeLUT_12$KeyTable(KeycodeLUT_12 p_KeycodeLUT_12)
	{
		owner = p_KeycodeLUT_12;
		TABLE_SIZE = 256;
		count = 0;
		table = new KeycodeLUT_12$KeyEntry[TABLE_SIZE];
	}

	private final KeycodeLUT_12 owner;

}
