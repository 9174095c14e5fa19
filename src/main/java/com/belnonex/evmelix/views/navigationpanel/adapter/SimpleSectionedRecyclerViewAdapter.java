/*
 * Wraps a base adapter and shows extra section rows between its items, so the shown count is the
 * base count plus one per section. Each shown position is either a section row keyed in mItems or
 * a base row mapped back through customizedPositionToPosition. View types, ids, view creation and
 * binding all follow that split, and any change in the base adapter refreshes this whole adapter.
 */
package com.belnonex.evmelix.views.navigationpanel.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.views.navigationpanel.RecyclerViewOnItemClickListener;
import com.belnonex.evmelix.views.navigationpanel.view_holder.NavigationPanelItemViewHolder;

import java.util.Arrays;
import java.util.Comparator;

public class SimpleSectionedRecyclerViewAdapter extends NavigationPanelRecyclerAdapter {

    /**
     * Set to false when the base adapter becomes empty, which hides section rows too because
     * getItemCount then returns zero.
     */
    private boolean mValid = true;
    protected int mCustomItemResourceId;
    protected NavigationPanelRecyclerAdapter mBaseAdapter;
    /**
     * Keyed by shown position; the keys rise strictly because setSections appends them in sorted
     * order.
     */
    protected SparseArray<CustomItem> mItems = new SparseArray<>();

    public SimpleSectionedRecyclerViewAdapter(int customItemResourceId, NavigationPanelRecyclerAdapter baseAdapter) {
        super(baseAdapter.getItems());
        mCustomItemResourceId = customItemResourceId;
        mBaseAdapter = baseAdapter;

        // Each callback ignores the changed range and redraws everything, since inserted rows
        // shift every later shown position.
        mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }
        });
        // Copies the base adapter's current listener; setListener later keeps both in step, so
        // binds delegated to the base adapter use the same listener.
        this.listener = mBaseAdapter.listener;
    }

    @Override
    public void setListener(RecyclerViewOnItemClickListener listener) {
        this.listener = listener;
        mBaseAdapter.setListener(listener);
    }

    private int getCustomItemType(int position) {
        // Valid only where isCustomItem is true, since get returns null for other positions.
        return mItems.get(position).customItemType.toInt();
    }

    @Override
    public NavigationPanelItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CustomItemType.DEFAULT.toInt()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mCustomItemResourceId, parent, false);
            return new NavigationPanelItemViewHolder(view);
        } else {
            return mBaseAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(NavigationPanelItemViewHolder holder, int position) {
        if (!isCustomItem(position)) {
            mBaseAdapter.onBindViewHolder(holder, customizedPositionToPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isCustomItem(position) ? getCustomItemType(position) : mBaseAdapter.getItemViewType(customizedPositionToPosition(position));
    }

    public void setSections(CustomItem[] items) {
        mItems.clear();

        // Sorts the caller's array in place.
        Arrays.sort(items, new Comparator<CustomItem>() {
            @Override
            public int compare(CustomItem o, CustomItem o1) {
                return (o.firstPosition == o1.firstPosition)
                        ? 0
                        : ((o.firstPosition < o1.firstPosition) ? -1 : 1);
            }
        });

        int offset = 0;
        for (CustomItem item : items) {
            // Each earlier section pushes later ones down by one: firstPositions 2, 0 and 2 sort
            // to 0, 2, 2 and get shown positions 0, 3 and 4.
            item.customizedPosition = item.firstPosition + offset;
            mItems.append(item.customizedPosition, item);
            ++offset;
        }

        notifyDataSetChanged();
    }

    public int customizedPositionToPosition(int customizedPosition) {
        if (isCustomItem(customizedPosition)) {
            return -1;
        } else {
            int offset = 0;
            // Subtracts one for each section at or before the shown position, and the early break
            // holds because the keys ascend. With sections at 0 and 3, position 4 maps to 2 and
            // position 1 maps to 0.
            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.valueAt(i).customizedPosition > customizedPosition) {
                    break;
                }
                --offset;
            }
            return customizedPosition + offset;
        }
    }

    public boolean isCustomItem(int position) {
        return (mItems.get(position) != null);
    }

    @Override
    public long getItemId(int position) {
        // Section rows take ids counting down from Integer.MAX_VALUE by rank, so the second
        // section gets MAX_VALUE minus 1.
        return isCustomItem(position)
                ? Integer.MAX_VALUE - mItems.indexOfKey(position)
                : mBaseAdapter.getItemId(customizedPositionToPosition(position));
    }

    @Override
    public int getItemCount() {
        return (mValid ? mBaseAdapter.getItemCount() + mItems.size() : 0);
    }

    public static class CustomItem {
        /**
         * The base-list position before which this row appears; setSections fills in
         * customizedPosition.
         */
        int firstPosition;
        int customizedPosition;
        CustomItemType customItemType;

        public CustomItem(int firstPosition) {
            this(firstPosition, CustomItemType.DEFAULT);
        }

        public CustomItem(int firstPosition, CustomItemType type) {
            this.firstPosition = firstPosition;
            this.customItemType = type;
        }
    }
}
