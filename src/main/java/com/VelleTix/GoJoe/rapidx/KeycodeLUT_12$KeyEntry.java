package com.VelleTix.GoJoe.rapidx;

final class KeycodeLUT_12$KeyEntry
{
	int vk;
	int gok;
	KeycodeLUT_12$KeyEntry next;
	
	protected Object clone()
	{
		KeycodeLUT_12$KeyEntry entry = new KeycodeLUT_12$KeyEntry(owner);
		entry.vk = vk;
		entry.gok = gok;
		entry.next = (next != null) ? (KeycodeLUT_12$KeyEntry)next.clone() : null;
		return entry;
	}

	private final KeycodeLUT_12 owner;

	KeycodeLUT_12$KeyEntry(KeycodeLUT_12 lut)
	{
		owner = lut;
	}
}
