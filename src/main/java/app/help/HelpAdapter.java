/*
 * Shows HelpItem rows in a RecyclerView and reports taps to a ValueConsumer. Each row is inflated
 * from listitem_help and bound by position from the shared items list. Its click listener looks
 * the item up again at click time, using the holder's current adapter position.
 */
package app.help;

import com.belnonex.evmelix.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle2.ValueConsumer;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter {
    private final ValueConsumer listener;
    /**
     * Kept by reference, not copied, and indexed by both binding and clicks, so any change to this
     * list must be followed by an adapter notification.
     */
    private final List items;

    public HelpAdapter(List items, ValueConsumer listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_help, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindItem((ItemViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(ItemViewHolder viewHolder, int position) {

        viewHolder.titleView.setText(((HelpItem) this.items.get(position)).title);
        viewHolder.subtitleView.setText(((HelpItem) this.items.get(position)).subtitle);
        // TextUtils.isEmpty is true for both null and "", so a row without a subtitle collapses
        // with GONE instead of leaving a blank line. The else branch is needed because a recycled
        // holder may still be hidden from a previous row.
        if (TextUtils.isEmpty(((HelpItem) this.items.get(position)).subtitle)) {
            viewHolder.subtitleView.setVisibility(View.GONE);
        } else {
            viewHolder.subtitleView.setVisibility(View.VISIBLE);
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;

        public ItemViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    int position = getBindingAdapterPosition();
                    // NO_POSITION comes back while the holder's item is being removed or its
                    // position awaits a layout pass; returning early avoids calling items.get with
                    // -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    HelpAdapter.this.listener.accept((HelpItem) HelpAdapter.this.items.get(position));
                }
            });
        }
    }
}
