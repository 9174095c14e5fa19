package app.listener;

import java.util.List;

/**
 * Told when a list of items changes.
 */
public interface ListListener {
    void onListChanged(List items);
}
