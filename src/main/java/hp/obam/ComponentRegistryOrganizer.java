package hp.obam;

/**
 * Interface to allow a ComponentRegistry to be easily organized by
 * client-side custom groups.
 */
public interface ComponentRegistryOrganizer {

	/**
	 * Categorize an Object into an arbitrary group.
	 * @param object The object to test for group membership
	 * @param group the arbitrary group to which the object might
	 * or might not belong.
	 * @return true if the object belongs to the arbitrary group.
	 */
	public boolean isInGroup (Object object,
							  Object group);
}
