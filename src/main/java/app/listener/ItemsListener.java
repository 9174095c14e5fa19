/*
 * Callback that receives a raw, untyped list once its items are ready.
 */
package app.listener;

import java.util.List;

public interface ItemsListener {
    void onItemsReady(List list);
}
