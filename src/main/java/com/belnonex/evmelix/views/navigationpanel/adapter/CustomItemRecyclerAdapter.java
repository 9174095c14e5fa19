/*
 * Adds locally built rows to the sectioned adapter: Upload, Backup only when the backup feature is
 * available, then Quota. The parent class decides which shown positions are inserted rows and what
 * their view types are. This class builds those rows' views and binds the k-th inserted position,
 * in position order, to the k-th entry of its own list.
 */
package com.belnonex.evmelix.views.navigationpanel.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.belnonex.evmelix.core.views.navigationpanel.NavigationPanelItem;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;
import com.belnonex.evmelix.views.navigationpanel.CustomNavigationPanelItemsFactory;
import com.belnonex.evmelix.views.navigationpanel.CustomNavigationPanelItemsViewFactory;
import com.belnonex.evmelix.views.navigationpanel.view_holder.NavigationPanelItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CustomItemRecyclerAdapter extends SimpleSectionedRecyclerViewAdapter {
    /**
     * Holds two or three items in the fixed order Upload, Backup, Quota, so the sections given to
     * setSections must line up with this order.
     */
    private final List<NavigationPanelItem> customItems = new ArrayList<>();
    private final CustomNavigationPanelItemsFactory customNavigationPanelItemsFactory;
    private final CustomNavigationPanelItemsViewFactory customNavigationPanelItemsViewFactory;
    private final boolean isBackupFeatureAvailable;

    public CustomItemRecyclerAdapter(Context context, NavigationPanelRecyclerAdapter baseAdapter, boolean isBackupFeatureAvailable) {
        super(0, baseAdapter);
        this.customNavigationPanelItemsFactory = new CustomNavigationPanelItemsFactory(context);
        this.customNavigationPanelItemsViewFactory = new CustomNavigationPanelItemsViewFactory(context);
        this.isBackupFeatureAvailable = isBackupFeatureAvailable;
        this.initCustomItems();
    }

    private void initCustomItems() {
        customItems.add(customNavigationPanelItemsFactory.createItem(CustomItemType.UPLOAD.toInt()));
        if (isBackupFeatureAvailable) {
            customItems.add(customNavigationPanelItemsFactory.createItem(CustomItemType.BACKUP.toInt()));
        }
        customItems.add(customNavigationPanelItemsFactory.createItem(CustomItemType.QUOTA.toInt()));
    }

    @Override
    public NavigationPanelItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the three local kinds are built here. Any other type, DEFAULT (1000) included, goes
        // straight to the base adapter and not to the parent's inflation.
        if (viewType == CustomItemType.QUOTA.toInt() || viewType == CustomItemType.UPLOAD.toInt() || viewType == CustomItemType.BACKUP.toInt()) {
            return new NavigationPanelItemViewHolder(customNavigationPanelItemsViewFactory.createView(viewType));
        }
        return mBaseAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(NavigationPanelItemViewHolder holder, int position) {
        if (isCustomItem(position)) {
            // indexOfKey gives the section's rank among inserted rows. For example, sections at
            // shown positions 0 and 3 have ranks 0 and 1, which pick the matching customItems
            // entries.
            holder.bind(customItems.get(mItems.indexOfKey(position)), listener);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public List<NavigationPanelItem> getItems() {
        // Base items come first and inserted ones follow, so four base items with backup off give
        // the four, then Upload, then Quota.
        List<NavigationPanelItem> items = new ArrayList<>();
        items.addAll(super.getItems());
        if (!customItems.isEmpty()) {
            items.addAll(customItems);
        }
        return items;
    }

    public void setItemChecked(MainMenuItems menuItem) {
        // Only inserted items change: each is selected when its id is the given menu item by ==,
        // and cleared otherwise.
        for (NavigationPanelItem item : customItems) {
            item.setSelected(item.getId() == menuItem);
        }
    }
}
