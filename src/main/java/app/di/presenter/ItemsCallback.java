/*
 * Callback that receives a raw, untyped list of items in one call.
 */
package app.di.presenter;

import java.util.List;

public interface ItemsCallback {

    void onItems(List list);
}
