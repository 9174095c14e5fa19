package com.belnonex.evmelix.views.navigationpanel.view_holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.core.views.navigationpanel.NavigationPanelItem;
import com.belnonex.evmelix.views.navigationpanel.NavigationItemView;
import com.belnonex.evmelix.views.navigationpanel.RecyclerViewOnItemClickListener;

/**
 * Holds one navigation panel row; binding shows the item and reports a click on the row to the
 * listener, if there is one.
 */
public class NavigationPanelItemViewHolder extends RecyclerView.ViewHolder {

    public NavigationPanelItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(final NavigationPanelItem item, final RecyclerViewOnItemClickListener listener) {
        if (itemView instanceof NavigationItemView) {
            ((NavigationItemView) itemView).setNavigationPanelItem(item);
        }
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }
}
