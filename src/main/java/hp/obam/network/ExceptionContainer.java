/*
 * Checked exception whose payload is a two-dimensional byte array; the no-argument constructor
 * leaves bytes null.
 */
package hp.obam.network;

import java.io.Serializable;

/**
@exclude
*/

public final class ExceptionContainer extends Exception
implements Serializable
{
public byte[][] bytes;

public ExceptionContainer() {}

public ExceptionContainer(byte[][] bytes)
{
	this.bytes = bytes;
}


} /* class ExceptionContainer */
