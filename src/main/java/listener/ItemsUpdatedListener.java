package listener;

import java.util.List;

/**
 * Told with the new list whenever the adapter's items are replaced.
 */
public interface ItemsUpdatedListener {
    void onItemsUpdated(List items);
}
