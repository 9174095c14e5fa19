package listener;

/**
 * Told when an item joins the selection, and when the whole selection is reset.
 */
public interface ItemSelectedListener {
    void onItemSelected(Object item);

    void onSelectionReset();
}
