package listener;

/**
 * Told when an item leaves the selection.
 */
public interface ItemUnselectedListener {
    void onItemUnselected(Object item);
}
