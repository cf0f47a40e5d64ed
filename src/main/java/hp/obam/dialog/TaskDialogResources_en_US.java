package hp.obam.dialog;

/**
 * English (US) resources; inherits all entries from TaskDialogResources_en.
 */
public class TaskDialogResources_en_US extends TaskDialogResources_en {
}
