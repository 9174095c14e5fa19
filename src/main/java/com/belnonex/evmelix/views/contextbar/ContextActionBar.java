/*
 * Renders a strategy's toolbar items into this horizontal layout and gathers its popup items
 * behind an overflow icon that opens a ListPopupWindow. Each change of strategy or compact style
 * calls refreshLayout, which discards every item view and any open menu, then builds them again; a
 * menu that was open is reopened over the new overflow icon. Item views get the bar's own compact
 * style or, failing that, the style shared through the static setters. Clicks from plain views,
 * factory views and menu rows all go through onItemClick, which drops inactive items.
 */
package com.belnonex.evmelix.views.contextbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener;
import com.belnonex.evmelix.core.views.contextbar.ToolbarView;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.strategy.mode.ICABModeStrategy;
import com.belnonex.evmelix.core.views.contextbar.strategy.popup_header.PopupHeaderBundle;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemPosition;
import com.belnonex.evmelix.core.views.contextbar.toolbar.views.ToolbarItemView;
import com.belnonex.evmelix.core.views.contextbar.toolbar.views.toolbar_view_style.ToolbarItemViewStyle;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutParamsApplier;

/**
 * The context action bar: shows the toolbar items of an ICABConfigurationStrategy as icons (or
 * labels, or their own views), and its popup items in a "more" menu. Clicks on active items go to
 * the ToolbarItemClickListener.
 */
public class ContextActionBar extends LinearLayout implements ToolbarView {

    /**
     * BOTTOM_POSITION leaves the popup's default placement at the anchor, while TOP_POSITION
     * shifts the menu up over the bar.
     */
    public enum MoreMenuPosition {
        TOP_POSITION,
        BOTTOM_POSITION
    }

    /**
     * Item layout for every bar that has no compact style of its own; null keeps the items at
     * their natural width.
     */
    private static ToolbarItemViewStyle itemLayoutParams;

    private ToolbarItemViewStyle compactStyle;
    private ToolbarItemClickListener toolbarItemClickListener;
    private ICABConfigurationStrategy strategy;
    /**
     * A change takes effect the next time the menu opens.
     */
    private MoreMenuPosition moreMenuPosition = MoreMenuPosition.BOTTOM_POSITION;
    private int menuPaddingTop;
    private ListPopupWindow popup;

    public ContextActionBar(Context context) {
        this(context, null);
    }

    public ContextActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
    }

    /**
     * The static style affects every bar without a compact style, but only when that bar next
     * builds its items; this call refreshes no bar.
     */
    public static void setItemLayoutParams(ToolbarItemViewStyle style) {
        itemLayoutParams = style;
    }

    public static void setItemLayoutParams(LayoutParamsApplier applier) {
        itemLayoutParams = applier::applyLayout;
    }

    public void setCompactStyle(ToolbarItemViewStyle style) {
        this.compactStyle = style;
        refreshLayout();
    }

    public void setCompactStyle(LayoutParamsApplier applier) {
        // The cast fixes the method reference's target to ToolbarItemViewStyle, so the call
        // reaches the other overload instead of being ambiguous or calling this one again.
        setCompactStyle((ToolbarItemViewStyle) applier::applyLayout);
    }

    public void setMoreMenuPosition(MoreMenuPosition position) {
        this.moreMenuPosition = position;
    }

    /**
     * Space kept free above the "more" menu, e.g. for the status bar.
     */
    public void setMenuPaddingTop(int paddingTop) {
        this.menuPaddingTop = paddingTop;
    }

    @Override
    public void setToolbarItemClickListener(ToolbarItemClickListener listener) {
        this.toolbarItemClickListener = listener;
    }

    @Override
    public void setToolbarStrategy(ICABConfigurationStrategy strategy) {
        this.strategy = strategy;
        refreshLayout();
    }

    /**
     * Rewritten screens hand over their toolbar model and item filter; both are adapted here.
     */
    public void setToolbarStrategy(app.screen.deps.ScreenDependencies dependencies) {
        setToolbarStrategy(new ScreenDependenciesStrategy(dependencies));
    }

    public void setToolbarItemClickListener(app.toolbar2.ToolbarItemFilter filter) {
        setToolbarItemClickListener(new ScreenDependenciesStrategy.FilterClickListener(filter));
    }

    /**
     * Rebuilds the item views from the current strategy.
     */
    public void refreshLayout() {
        // An open "more" menu stays open over the rebuilt items: a transfer's progress rebuilds the
        // bar every few hundred milliseconds.
        boolean reopenPopup = popup != null && popup.isShowing();
        // Dismissed first so no menu stays anchored to an overflow view that is about to be
        // removed.
        dismissPopup();
        removeAllViews();
        // With no strategy, the bar stays empty and keeps its last background and gravity.
        if (strategy == null) {
            return;
        }
        ICABModeStrategy mode = strategy.getCABModeStrategy();
        // Without a mode strategy, the previous background and alignment are kept.
        if (mode != null) {
            setBackgroundColor(ContextCompat.getColor(getContext(), mode.getRootLayoutBackgroundColor()));
            setGravity(Gravity.CENTER_VERTICAL | (mode.isLeftAligned() ? Gravity.START : Gravity.END));
        }
        List<ToolbarItem> popupItems = new ArrayList<>();
        for (ToolbarItem item : strategy.getToolbarItems()) {
            // Items positioned neither in the toolbar nor in the popup are not shown.
            if (item.getPosition() == ToolbarItemPosition.TOOLBAR) {
                addItemView(createItemView(item));
            } else if (item.getPosition() == ToolbarItemPosition.POPUP) {
                popupItems.add(item);
            }
        }
        // The overflow icon is added after every toolbar item, and only when at least one popup
        // item exists.
        if (!popupItems.isEmpty()) {
            View more = createMoreView(popupItems);
            addItemView(more);
            if (reopenPopup) {
                // The menu is reopened only when it was showing before the rebuild; a closed menu
                // stays closed.
                showPopup(more, popupItems);
                // The new anchor has no size until laid out: the still open menu is placed again then.
                more.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        v.removeOnLayoutChangeListener(this);
                        // This check stops a menu the user has since closed, or one now anchored
                        // elsewhere, from being reopened.
                        if (popup != null && popup.isShowing() && popup.getAnchorView() == v) {
                            showPopup(more, popupItems);
                        }
                    }
                });
            }
        }
    }

    private void addItemView(View view) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The bar's compact style wins over the shared style. With neither, items keep
        // WRAP_CONTENT width and full height.
        ToolbarItemViewStyle style = compactStyle != null ? compactStyle : itemLayoutParams;
        if (style != null) {
            style.applyToolbarItemStyle(getContext(), view);
        }
    }

    private View createItemView(final ToolbarItem item) {
        // A factory view reports its own clicks, and the padding, enabled state and alpha set
        // below are not applied to it.
        if (item.getViewFactory() != null) {
            ToolbarItemView view = item.getViewFactory().create(getContext(), item);
            view.setOnToolbarItemViewClickListener(this::onItemClick);
            return view;
        }
        View view;
        // An icon item shows its text only as a content description. An item without an icon shows
        // the text as a label, or no text when it has no text resource.
        if (item.getImageResId() != 0) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(item.getImageResId());
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            if (item.getTextResId() != 0) {
                imageView.setContentDescription(getContext().getString(item.getTextResId()));
            }
            view = imageView;
        } else {
            TextView textView = new TextView(getContext());
            if (item.getTextResId() != 0) {
                textView.setText(item.getTextResId());
            }
            textView.setGravity(Gravity.CENTER);
            view = textView;
        }
        // Converts 12dp of padding per side to pixels; at density 2.0 this is 24px.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setEnabled(item.isActive());
        // Inactive items are disabled and drawn at half opacity; onItemClick checks isActive
        // again.
        view.setAlpha(item.isActive() ? 1f : 0.5f);
        view.setOnClickListener(v -> onItemClick(item));
        return view;
    }

    private View createMoreView(final List<ToolbarItem> popupItems) {
        final ImageView more = new ImageView(getContext());
        more.setImageResource(androidx.appcompat.R.drawable.abc_ic_menu_overflow_material);
        more.setScaleType(ImageView.ScaleType.CENTER);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        more.setPadding(padding, 0, padding, 0);
        more.setOnClickListener(v -> showPopup(more, popupItems));
        return more;
    }

    private void showPopup(View anchor, final List<ToolbarItem> popupItems) {
        dismissPopup();
        final List<ToolbarItem> entries = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        // A header takes the first row with a null entry, so entries and titles stay
        // index-aligned; with a header, row 1 is the first popup item.
        PopupHeaderBundle header = strategy.getPopupHeaderBundle().orNull();
        if (header != null) {
            entries.add(null);
            // The subtitle goes on a second line of the same row.
            titles.add(header.getSubtitle() == null ? header.getTitle() : header.getTitle() + "\n" + header.getSubtitle());
        }
        for (ToolbarItem item : popupItems) {
            entries.add(item);
            // Items without a text resource are listed by their type's enum name.
            titles.add(item.getTextResId() != 0 ? getContext().getString(item.getTextResId()) : item.getType().name());
        }
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setDropDownGravity(Gravity.END);
        // The menu is 240dp wide, which is 720px at density 3.0.
        popup.setContentWidth(Math.round(240 * getResources().getDisplayMetrics().density));
        popup.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, titles) {
            @Override
            public boolean isEnabled(int position) {
                ToolbarItem item = entries.get(position);
                // The header row and inactive items cannot be tapped.
                return item != null && item.isActive();
            }
        });
        // For example, with menuPaddingTop 24 and an anchor 56 high, the menu moves up by 32px. An
        // anchor not yet laid out has height 0, which is why refreshLayout places a reopened menu
        // again after layout.
        if (moreMenuPosition == MoreMenuPosition.TOP_POSITION) {
            // Opens over the bar itself, below the kept-free top space.
            popup.setVerticalOffset(menuPaddingTop - anchor.getHeight());
        }
        popup.setOnItemClickListener((parent, view, position, id) -> {
            ToolbarItem item = entries.get(position);
            // Dismissed before the click is delivered, so a listener that rebuilds the bar finds
            // no menu showing and does not reopen it.
            dismissPopup();
            if (item != null) {
                onItemClick(item);
            }
        });
        popup.show();
    }

    private void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    private void onItemClick(ToolbarItem item) {
        if (item.isActive() && toolbarItemClickListener != null) {
            toolbarItemClickListener.onToolbarItemClick(item);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closes the menu so it is not left showing for a bar that is no longer in a window.
        dismissPopup();
        super.onDetachedFromWindow();
    }
}
