/*
 * Shows ListItem rows in a RecyclerView: rows of type ITEM render an IconItem's title, icon and
 * alpha, and rows of any other type get an unbound empty layout. The ItemType ordinal serves as
 * the view type, which onCreateViewHolder maps back to a layout. Clicks on item rows go through
 * the holder to the registered ItemSelectionListener.
 */
package picker;

import com.belnonex.evmelix.R;

import ui.list.IconItem;
import ui.list.ItemType;
import ui.list.ListItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied: replaceItems clears and refills this same list, so the
     * caller's list changes too and must be mutable.
     */
    private final List items;
    private ItemSelectionListener itemListener;

    public ItemAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((ListItem) items.get(position)).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ITEM rows are bound; every row of that type must be an IconItem or the cast below
        // fails.
        if (((ListItem) items.get(position)).getType() == ItemType.ITEM) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            IconItem item = (IconItem) items.get(position);
            viewHolder.titleView.setText(item.getTitle());
            viewHolder.iconView.setImageDrawable(item.getIcon());
            viewHolder.iconView.setAlpha(item.getAlpha());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every other ItemType ordinal falls through to the empty layout.
        if (viewType == ItemType.ITEM.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_list_menu_item, parent, false);

            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_list_empty_view, parent, false);

            return new EmptyViewHolder(view);
        }
    }

    public void setItemListener(ItemSelectionListener itemListener) {
        this.itemListener = itemListener;
    }

    public void replaceItems(List<IconItem> newItems) {
        this.items.clear();
        this.items.addAll(newItems);
        // Signals a full data change, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Non-static so that clicks can read the adapter's current listener and list.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final ImageView iconView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            iconView = itemView.findViewById(R.id.icon);

            itemView.setOnClickListener(this::handleClick);
        }

        private void handleClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION is returned while the holder is detached or awaiting layout after a data
            // change; the click is then dropped, as it is when no listener is set.
            if (itemListener != null && position != RecyclerView.NO_POSITION) {
                IconItem item = (IconItem) items.get(position);
                itemListener.onItemSelected(item);
            }
        }

    }

}
