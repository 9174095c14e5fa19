package listener;

/**
 * Told when a list item is clicked.
 */
public interface ItemClickListener {
    void onItemClick(Object item);
}
