/*
 * Presents an array of strings as one continuous character stream, tracking the position as a pair
 * of array index and offset within the current string. Bulk reads loop over the single-character
 * read, and mark and reset save and restore that pair.
 */
package hp.obam;

import java.io.IOException;
import java.io.Reader;

public class StringArrayInputStream extends Reader
{
    private String[] strArray;
    private int stringIndex;
    private int arrayIndex;
    private int markStringIndex;
    private int markArrayIndex;
    private int bytesAvail;

    /** Constructor */
    public StringArrayInputStream(String[] strArray) {
	this.strArray = strArray;
	this.stringIndex = 0;
	this.arrayIndex = 0;
	this.markStringIndex = -1;
	this.markArrayIndex = -1;
	this.bytesAvail = -1;
    }
    /**
     * Moves to the next string when the current one is used up. For {"ab","c"}, after 'b' the
     * offset is 2, so the index becomes 1, the offset becomes 0 and 'c' is returned; the next call
     * runs past the last string and returns -1.
     */
    public int read() throws IOException {
	int charRead;
	if (arrayIndex == strArray.length)
	    charRead = -1;
	else {
	    if (stringIndex == strArray[arrayIndex].length())
		if (++arrayIndex == strArray.length)
		    return -1;
		else
		    stringIndex = 0;
	    charRead = (int)(strArray[arrayIndex].charAt(stringIndex));
	    stringIndex++;
	}
	return charRead;
    }
    /** Returns len, the count of chars read before the end, or -1 at the end. */
    public int read(char[] cbuf, int off, int len) throws IOException {
	int charsRead = len;
	for (int index = 0; index < len; index++) {
	    int ch = read();
	    if (ch >= 0)
		cbuf[off + index] = (char)ch;
	    else if (index > 0)
		return index;
	    else
		return ch;
	}
	return charsRead;
    }
    /**
     * Sums all string lengths once and caches the sum, so the value is the total length, not what
     * remains to be read.
     */
    public int available() throws IOException {
	if (bytesAvail == -1) {
	    bytesAvail = 0;
	    for (int index = 0; index < strArray.length; index++)
		bytesAvail += strArray[index].length();
	}
	return bytesAvail;
    }
    public boolean ready() throws IOException {
	return true;
    }
    public void close() {
    }
    public boolean markSupported() {
	return true;
    }
    public void mark(int readAheadLimit) throws IOException {
	markArrayIndex = arrayIndex;
	markStringIndex = stringIndex;
	available();
    }
    public void reset() throws IOException {
	if (markStringIndex == -1)
	    throw new IOException();
	arrayIndex = markArrayIndex;
	stringIndex = markStringIndex;
    }
}
