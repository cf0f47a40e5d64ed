package hp.obam;

/**
 * AddonListUIImpl class.
 * 
 * 
 */
public class AddonListUIImpl extends SelectionListUIImpl {
}
