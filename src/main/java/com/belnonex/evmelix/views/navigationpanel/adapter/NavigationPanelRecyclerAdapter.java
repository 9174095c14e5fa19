/*
 * Adapts a list of navigation panel items to a RecyclerView. Each row is a full-width
 * NavigationPanelItemView whose height comes from a dimension resource, and it is bound to the
 * item at its position together with the shared click listener.
 */
package com.belnonex.evmelix.views.navigationpanel.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.views.navigationpanel.NavigationPanelItem;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelItemView;
import com.belnonex.evmelix.views.navigationpanel.RecyclerViewOnItemClickListener;
import com.belnonex.evmelix.views.navigationpanel.view_holder.NavigationPanelItemViewHolder;

import java.util.List;

public class NavigationPanelRecyclerAdapter extends RecyclerView.Adapter<NavigationPanelItemViewHolder> {
    /**
     * The list is kept by reference and not copied, so getItems and subclasses work on the
     * caller's own list.
     */
    protected List<NavigationPanelItem> mData;
    protected RecyclerViewOnItemClickListener listener;

    public NavigationPanelRecyclerAdapter(List<NavigationPanelItem> data) {
        mData = data;
    }

    public void setListener(RecyclerViewOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public NavigationPanelItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new NavigationPanelItemView(parent.getContext());
        // getDimension returns pixels as a float, which is rounded here to the whole-pixel height
        // that LayoutParams needs.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(parent.getResources().getDimension(R.dimen.navigation_panel_item_size))));
        return new NavigationPanelItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NavigationPanelItemViewHolder holder, int position) {
        // listener stays null in this class until setListener is called.
        holder.bind(mData.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<NavigationPanelItem> getItems() {
        return mData;
    }
}
