package COM.zenvenix.ui.base;

/**
 * Empty marker interface.
 */

public interface NdMarker
{
}
