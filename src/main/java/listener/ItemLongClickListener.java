package listener;

/**
 * Told when a list item is long-clicked.
 */
public interface ItemLongClickListener {
    void onItemLongClick(Object item);
}
