/*
 * Forwards list-diff updates to a RecyclerView adapter as range-specific notify calls, so only the
 * affected rows are inserted, removed, moved or rebound.
 */
package app.display2;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

public class AdapterUpdateCallback implements ListUpdateCallback {
    private final RecyclerView.Adapter adapter;

    public AdapterUpdateCallback(final RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(final int position, final int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(final int position, final int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(final int fromPosition, final int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    // Always passes a fixed non-null payload instead of the given one.
    @Override
    public void onChanged(int position, int count, Object payload) {
        // Because the payload is non-null, RecyclerView passes it in onBindViewHolder's payload
        // list, letting the adapter do a partial rebind and keeping the same ViewHolder instead of
        // a full change animation.
        adapter.notifyItemRangeChanged(position, count, "Non null");
    }
}
