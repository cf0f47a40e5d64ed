package hp.obam.dialog;

/**
 * English language resources; inherits all entries from TaskDialogResources.
 */
public class TaskDialogResources_en extends TaskDialogResources {
}
