/*
 * View contract extending ActivityView with reorder, start, refresh and reset callbacks.
 */
package app.rearrange.ui;

import app.activity3.ActivityView;

public interface RearrangeView extends ActivityView {
    void onItemMoved(int fromPosition, int toPosition);

    void onStart();

    void refresh();

    void resetToIdle();
}
