/*
 * Side navigation panel with a menu button, an account header and a RecyclerView of menu items.
 * The items sit behind two adapter layers: section headers, then custom upload, backup and quota
 * entries. Selection state lives on the NavigationPanelItem objects in navigationItems. Clicks go
 * from the item listener through selectItem to panelCallback, and on to the outside listener if
 * one is set. collapse, expand and applySlideOffset change item visibility, alpha and header
 * height. isExpanded records the last of collapse and expand so refreshItems can restore it.
 */
package com.belnonex.evmelix.views.navigationpanel;

import com.belnonex.evmelix.core.views.navigationpanel.NavigationPanelItem;

import com.belnonex.evmelix.views.navigationpanel.adapter.CustomItemType;
import com.belnonex.evmelix.views.navigationpanel.adapter.NavigationPanelRecyclerAdapter;
import com.belnonex.evmelix.views.navigationpanel.adapter.CustomItemRecyclerAdapter;
import com.belnonex.evmelix.views.navigationpanel.adapter.SimpleSectionedRecyclerViewAdapter;
import com.belnonex.evmelix.views.navigationpanel.adapter.SimpleSectionedRecyclerViewAdapter.CustomItem;

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.NavigationPanelItemsFactory;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.NavigationPanelListener;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.R;

import app.di2.AppComponent;
import app.display2.DefaultScreenQuery;
import app.lifecycle2.ValueConsumer;
import app.listeners2.SessionListener;
import app.quota.StorageQuotaController;
import app.service2.ServiceRequester;

import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.views.account.AccountView;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import availability.NetworkAvailability;

import java.util.ArrayList;
import java.util.List;

public class NavigationPanelView extends LinearLayout implements SessionListener {

    private RecyclerView recyclerView;
    private boolean isTabletLayout = false;
    private boolean isExpanded = false;
    private ImageView menuButton;
    private AccountView accountView;

    private SimpleSectionedRecyclerViewAdapter panelAdapter;

    private NavigationPanelListener panelListener;

    /**
     * Raw list of NavigationPanelItem from itemSource. It is replaced on every setupNavigation or
     * refreshItems call, so references to old items go stale.
     */
    private List navigationItems;

    /**
     * Selection held just before the last change. It is read back when the quota item is chosen,
     * and may be null if nothing was selected.
     */
    private MainMenuItems previousItemId;

    ServiceRequester serviceProvider;

    NetworkAvailability backupFeature;

    ApiClientWrapper quotaFeature;

    NavigationPanelItemsFactory itemSource;

    StorageQuotaController expandController;

    /**
     * Both the menu button and the account view's slide-left action use this listener, so either
     * one reaches the outside listener.
     */
    private final OnClickListener menuClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            panelCallback.onMenuButtonClicked();
        }
    };

    /**
     * Items that report they cannot handle a click are ignored, and no selection change or
     * callback happens.
     */
    private final RecyclerViewOnItemClickListener itemSelectedListener = new RecyclerViewOnItemClickListener() {
        @Override
        public void onItemClick(NavigationPanelItem navigationItem) {
            if (navigationItem.canHandleClick()) {
                MainMenuItems itemType = navigationItem.getId();
                selectItem(itemType);
            }
        }
    };
    /**
     * Null-checking relay to panelListener. It lets the account view and internal code fire events
     * before or without an outside listener.
     */
    private final NavigationPanelListener panelCallback = new NavigationPanelListener() {
        @Override
        public void onMenuButtonClicked() {
            if (panelListener != null) {
                panelListener.onMenuButtonClicked();
            }
        }

        @Override
        public void onItemSelected(MainMenuItems itemType) {
            if (panelListener != null) {
                panelListener.onItemSelected(itemType);
            }
        }
    };

    public NavigationPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must come first: inflateViews calls setupNavigation, which reads itemSource
        // and backupFeature.
        AppComponent.from(context).injectNavigationPanel(this);
        inflateViews();
        bindClickListeners();
        setWillNotDraw(false);
    }

    private void uncheckAllItems() {
        for (NavigationPanelItem item : (List<NavigationPanelItem>) navigationItems) {
            item.setSelected(false);
        }
    }

    private void registerProgressListener() {
        serviceProvider.withService(new ValueConsumer<ProgressDisplayViewService>() {
            @Override
            public void accept(ProgressDisplayViewService progressDisplayService) {
                progressDisplayService.addListener(NavigationPanelView.this);
            }
        });
    }

    private void unregisterProgressListener() {
        serviceProvider.withService(new ValueConsumer<ProgressDisplayViewService>() {
            @Override
            public void accept(ProgressDisplayViewService progressDisplayService) {
                progressDisplayService.removeListener(NavigationPanelView.this);
            }
        });
    }

    /**
     * Returns the id of the first selected item in list order, or null if none is selected.
     */
    private MainMenuItems getSelectedItemMenuId() {
        for (NavigationPanelItem item : (List<NavigationPanelItem>) navigationItems) {
            if (item.isSelected()) {
                return item.getId();
            }
        }
        return null;
    }

    /**
     * Called on window focus changes. Large screens switch to the tablet layout. Other screens
     * clear every item's hiding flag, so collapse then shows all items.
     */
    private void updateLayoutForScreen() {
        if (new DefaultScreenQuery().isLargeScreen(getContext())) {
            isTabletLayout = true;
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            for (NavigationPanelItem item : ((NavigationPanelRecyclerAdapter) recyclerView.getAdapter()).getItems()) {
                item.setIsHiding(false);
            }
        }
    }

    /**
     * The header height follows the slide only in the tablet layout. Otherwise the account view
     * manages its own size.
     */
    private void setHeaderHeight(int height) {
        if (isTabletLayout) {
            accountView.getLayoutParams().height = height;
            accountView.requestLayout();
        }
    }

    private void showAccountView() {
        accountView.setVisibility(VISIBLE);
        accountView.setOnSlideLeftClickListener(menuClickListener);
    }

    /**
     * Initial build: FILES is selected and the panel starts collapsed.
     */
    private void setupNavigation() {
        navigationItems = itemSource.create();
        setupRecyclerView();
        setItemSelected(MainMenuItems.FILES);
        collapse();
        showAccountView();
    }

    /**
     * The list sits inside two adapter layers: navAdapter wrapped in a sectioned adapter for
     * headers, then a custom-item adapter for upload, backup and quota rows.
     */
    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new CustomLayoutManager(getContext()));
        NavigationPanelRecyclerAdapter navAdapter = new NavigationPanelRecyclerAdapter(navigationItems);
        SimpleSectionedRecyclerViewAdapter permissionResult = new SimpleSectionedRecyclerViewAdapter(R.layout.section_navigation_panel_text_only, navAdapter);

        List<CustomItem> sections = new ArrayList<>();
        // Section headers exist only on smaller screens, at positions 3 and size-2; with 8 items,
        // that is 3 and 6.
        if (!new DefaultScreenQuery().isLargeScreen(getContext())) {
            sections = createItemsForIndices(3, navigationItems.size() - 2);
        }
        permissionResult.setSections(sections.toArray(new CustomItem[sections.size()]));

        boolean isBackupEnabled = backupFeature.isAvailable();
        List<CustomItem> panelSections = new ArrayList<>();

        // Large screens have no headers, so upload, backup and quota all sit at size-2 (6 for 8
        // items). On small screens upload and backup are at size-1, and quota at size-3 plus the
        // two headers, so 7 for 8 items.
        if (new DefaultScreenQuery().isLargeScreen(getContext())) {
            panelSections.add(new CustomItem(navigationItems.size() - 2, CustomItemType.UPLOAD));
            if (isBackupEnabled) {
                panelSections.add(new CustomItem(navigationItems.size() - 2, CustomItemType.BACKUP));
            }
            panelSections.add(new CustomItem(navigationItems.size() - 2 + sections.size(), CustomItemType.QUOTA));
        } else {
            panelSections.add(new CustomItem(navigationItems.size() - 1, CustomItemType.UPLOAD));
            if (isBackupEnabled) {
                panelSections.add(new CustomItem(navigationItems.size() - 1, CustomItemType.BACKUP));
            }
            panelSections.add(new CustomItem(navigationItems.size() - 3 + sections.size(), CustomItemType.QUOTA));
        }

        panelAdapter = new CustomItemRecyclerAdapter(getContext(), permissionResult, isBackupEnabled);
        panelAdapter.setSections(panelSections.toArray(new CustomItem[panelSections.size()]));
        panelAdapter.setListener(itemSelectedListener);
        recyclerView.setAdapter(panelAdapter);
    }

    /**
     * Linear search by id. Returns -1 when absent, and scrollToPosition ignores that.
     */
    private int indexOfItem(MainMenuItems itemType) {
        for (int i = 0; i < navigationItems.size(); i++) {
            if (((NavigationPanelItem) navigationItems.get(i)).getId() == itemType) {
                return i;
            }
        }
        return -1;
    }

    private void inflateViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.navigation_panel_compat, this);
        recyclerView = (RecyclerView) findViewById(R.id.navigation_panel_recycler_view);
        menuButton = (ImageView) findViewById(R.id.navigation_panel_menu_button);
        accountView = (AccountView) findViewById(R.id.navigation_panel_account_view);
        accountView.setNavigationPanelListener(panelCallback);
        setupNavigation();
    }

    private void bindClickListeners() {
        menuButton.setOnClickListener(menuClickListener);
    }

    private void notifyItemSelected(MainMenuItems itemId) {
        panelCallback.onItemSelected(itemId);
    }

    /**
     * Marks the matching item in the adapter's own items, then tells the adapter the checked id.
     */
    private void setItemWithIdChecked(MainMenuItems itemType) {
        CustomItemRecyclerAdapter adapter = (CustomItemRecyclerAdapter) recyclerView.getAdapter();
        for (NavigationPanelItem item : adapter.getItems()) {
            boolean isItemChecked = item.getId() == itemType;
            item.setSelected(isItemChecked);
        }
        // Choosing quota selects the previous item again through setItemSelected before the
        // adapter is told about the quota id.
        if (itemType == MainMenuItems.QUOTA) {
            setItemSelected(previousItemId);
        }
        adapter.setItemChecked(itemType);
    }

    private List createItemsForIndices(int... indices) {
        List<CustomItem> sections = new ArrayList<>();
        for (int i : indices) {
            sections.add(new CustomItem(i));
        }
        return sections;
    }

    /**
     * The bound is navigationItems' size, so a -1 or too-large index does nothing.
     */
    private void scrollToPosition(int position) {
        if (position >= 0 && position < navigationItems.size()) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    private void scrollToItemById(MainMenuItems itemType) {
        int position = indexOfItem(itemType);
        scrollToPosition(position);
    }

    private void selectItem(MainMenuItems itemId) {
        setItemSelected(itemId);
        notifyItemSelected(itemId);
    }

    public void refreshItems() {
        // The selection is read before the list is replaced, since it lives on the old item
        // objects.
        MainMenuItems selectedItemId = getSelectedItemMenuId();
        navigationItems = itemSource.create();
        setupRecyclerView();
        if (selectedItemId != null) {
            setItemSelected(selectedItemId);
        }
        // Restores the state recorded by the last expand or collapse.
        if (isExpanded) {
            expand();
        } else {
            collapse();
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        invalidate();
    }

    public void resetItems() {
        uncheckAllItems();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerProgressListener();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The adapter is rebuilt from a newly fetched list, keeping the selection and the
        // expanded or collapsed state.
        refreshItems();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before the base detach so the service stops notifying a view that is leaving the
        // window.
        unregisterProgressListener();
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        updateLayoutForScreen();
    }

    /**
     * Tablet layout scrolls back to the top. Large screens shrink the header to zero height, and
     * others let the account view collapse itself. Items flagged as hiding become invisible, all
     * others visible at full alpha, and list scrolling is disabled.
     */
    public void collapse() {
        if (isTabletLayout) {
            recyclerView.scrollToPosition(0);
        }
        accountView.reset();
        if (new DefaultScreenQuery().isLargeScreen(getContext())) {
            accountView.getLayoutParams().height = 0;
        } else {
            accountView.collapse();
        }
        accountView.requestLayout();
        ((CustomLayoutManager) recyclerView.getLayoutManager()).setScrollEnabled(false);
        for (NavigationPanelItem item : ((NavigationPanelRecyclerAdapter) recyclerView.getAdapter()).getItems()) {
            item.setIsVisible(!item.isHiding());
            item.setAlpha(1f);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        isExpanded = false;
    }

    public void setItemSelected(MainMenuItems itemId) {
        // No-op when the id is already selected. This also keeps previousItemId from being
        // overwritten by the same id.
        if (itemId != getSelectedItemMenuId()) {
            previousItemId = getSelectedItemMenuId();
            resetItems();
            setItemWithIdChecked(itemId);
            scrollToItemById(itemId);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void setNavigationPanelListener(NavigationPanelListener listener) {
        panelListener = listener;
    }

    /**
     * All items become visible at full alpha and list scrolling is enabled. The quota controller
     * is refreshed with the injected client each time the panel opens.
     */
    public void expand() {
        accountView.setVisibility(VISIBLE);
        scrollToSelectedItem();
        recyclerView.requestFocusFromTouch();
        for (NavigationPanelItem item : ((NavigationPanelRecyclerAdapter) recyclerView.getAdapter()).getItems()) {
            item.setIsVisible(true);
            item.setAlpha(1f);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        accountView.hideRecyclerView();
        ((CustomLayoutManager) recyclerView.getLayoutManager()).setScrollEnabled(true);
        expandController.refresh(quotaFeature);
        isExpanded = true;
    }

    /**
     * Offset scales the fade of hiding items and the tablet header height. With an initial header
     * of 200 and offset 0.25, hiding items get alpha 0.25 and the header becomes 50. An offset of
     * 0 leaves visibility as it was.
     */
    public void applySlideOffset(float offset) {
        for (NavigationPanelItem item : ((NavigationPanelRecyclerAdapter) recyclerView.getAdapter()).getItems()) {
            if (offset > 0) {
                item.setIsVisible(true);
            }
            item.setAlpha(item.isHiding() ? offset : 1f);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        setHeaderHeight((int) (accountView.getInitialHeight() * offset));
    }

    /**
     * If nothing is selected the id is null, no index matches, and nothing scrolls.
     */
    public void scrollToSelectedItem() {
        scrollToItemById(getSelectedItemMenuId());
    }
}
