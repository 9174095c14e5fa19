/*
 * Turns a list of IBottomSheetItem into rows: ITEM entries become title-and-icon rows, and every
 * other type becomes a divider row. The view type is the enum ordinal, so creation and binding
 * agree on the row kind. A tap looks up the row's current position and passes that BottomSheetItem
 * to the single click listener.
 */
package com.belnonex.evmelix.dialogs.bottom_sheet;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.BottomSheetItem;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.IBottomSheetItem;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.SheetItemType;

import java.util.List;

public class BottomSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference from the constructor; updateItems clears it and copies the new elements
     * into it in place.
     */
    private final List<IBottomSheetItem> sheetItems;
    private BottomSheetItemClickListener sheetOnItemClick;

    public BottomSheetAdapter(final List<IBottomSheetItem> sheetItems) {
        this.sheetItems = sheetItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than ITEM, such as a section, falls through to the divider layout.
        if (viewType == SheetItemType.ITEM.ordinal()) {
            @SuppressLint("InflateParams")
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_item, parent, false);
            return new ItemViewHolder(itemView);
        } else {
            @SuppressLint("InflateParams")
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_item_divider, parent, false);
            return new SectionViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Divider rows need no binding, since their layout is static. ITEM entries are assumed to
        // be BottomSheetItem instances, as the cast shows.
        if (sheetItems.get(position).getType() == SheetItemType.ITEM) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            final BottomSheetItem item = (BottomSheetItem) sheetItems.get(position);
            viewHolder.itemTitleTv.setText(item.getTitle());
            viewHolder.itemIconIv.setImageDrawable(item.getIcon());
            viewHolder.itemIconIv.setAlpha(item.getIconAlpha());
        }
    }

    @Override
    public int getItemCount() {
        return sheetItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with the ordinal comparison in onCreateViewHolder.
        return sheetItems.get(position).getType().ordinal();
    }

    public void setSheetOnItemClick(final BottomSheetItemClickListener sheetOnItemClick) {
        this.sheetOnItemClick = sheetOnItemClick;
    }

    public void updateItems(final List<IBottomSheetItem> sheetItems) {
        this.sheetItems.clear();
        this.sheetItems.addAll(sheetItems);
        // Redraws every row, since no per-row changes are computed.
        notifyDataSetChanged();
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public SectionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-static, so the click lambda can reach sheetItems and sheetOnItemClick.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemTitleTv;
        private final ImageView itemIconIv;

        public ItemViewHolder(View itemView) {
            super(itemView);

            itemTitleTv = itemView.findViewById(R.id.title);
            itemIconIv = itemView.findViewById(R.id.icon);

            itemView.setOnClickListener(view -> {
                // The position is read when the tap happens, not when the row is bound.
                // NO_POSITION, for example during a pending layout after notifyDataSetChanged,
                // makes the tap be ignored.
                final int position = getAdapterPosition();
                if (sheetOnItemClick != null && position != RecyclerView.NO_POSITION) {
                    // Only ITEM rows register this listener, so the cast applies only to item
                    // entries.
                    final BottomSheetItem item = (BottomSheetItem) sheetItems.get(position);
                    sheetOnItemClick.onItemClick(item);
                }
            });
        }
    }
}
