/*
 * Adapts a ScreenDependencies object to the context action bar by reading it on every call rather
 * than caching results. Each item entry becomes a ToolbarItem by matching its action type name
 * against ToolbarItemType constants; the image and text mappers and the click listener convert
 * back from ToolbarItemType to ActionType by name. An unset popup header is reported as
 * Optional.absent, and an unset style as a null mode strategy.
 */
package com.belnonex.evmelix.views.contextbar;

import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.strategy.mode.ICABModeStrategy;
import com.belnonex.evmelix.core.views.contextbar.strategy.popup_header.PopupHeaderBundle;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.core.views.contextbar.toolbar.interfaces.ToolbarImageMapper;
import com.belnonex.evmelix.core.views.contextbar.toolbar.interfaces.ToolbarTextMapper;

import java.util.ArrayList;
import java.util.List;

import app.keys2.CacheKey;
import app.limits2.ResourceLimits;
import app.screen.deps.ScreenDependencies;
import app.toolbar2.ToolbarItemFilter;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

/**
 * Shows a rewritten screen's toolbar model (its items, icon and title providers, popup header and
 * bar style) through the context action bar's strategy. Action types map by name.
 */
public class ScreenDependenciesStrategy implements ICABConfigurationStrategy {

    /**
     * Every method dereferences this with no null check, so it must be non-null.
     */
    private final ScreenDependencies dependencies;

    public ScreenDependenciesStrategy(ScreenDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public List<ToolbarItem> getToolbarItems() {
        // A new list is built on each call. An entry whose type has no ToolbarItemType of the same
        // name is skipped, so the result can be shorter than getItems().
        List<ToolbarItem> items = new ArrayList<>();
        for (Object entry : dependencies.getItems()) {
            // Each entry must be a BackupEvent; any other object makes this cast throw
            // ClassCastException.
            BackupEvent event = (BackupEvent) entry;
            ToolbarItemType type = toItemType(event.getType());
            if (type == null) {
                continue;
            }
            ToolbarItem item;
            switch (event.getLocation()) {
                case TOOLBAR:
                    // A zero icon resource means no icon, so such an item falls back to a
                    // title-only toolbar item.
                    item = event.getIconRes() != 0
                            ? ToolbarItem.createItemForToolbar(type, event.getIconRes())
                            : ToolbarItem.createStringItemForToolbar(type, event.getTitleRes());
                    break;
                case POPUP:
                    item = ToolbarItem.createItemForPopup(type, event.getTitleRes());
                    break;
                case FAB:
                    item = ToolbarItem.createItemForFab(type, event.getIconRes(), event.getTitleRes());
                    break;
                default:
                    item = ToolbarItem.createEmptyToolbarItem(type);
                    break;
            }
            // The enabled state is copied for every location, including the fallback one.
            item.setIsActive(event.isEnabled());
            items.add(item);
        }
        return items;
    }

    /**
     * The popup header is the title pair the screen set, if any.
     */
    @Override
    public Optional<PopupHeaderBundle> getPopupHeaderBundle() {
        if (dependencies.getNavigator() == null || !dependencies.getNavigator().isPresent()) {
            return Optional.absent();
        }
        // Both a null and an empty navigator give an absent header; otherwise its value must be a
        // CacheKey, whose first and second fields become the bundle.
        CacheKey header = (CacheKey) dependencies.getNavigator().get();
        return Optional.of(new PopupHeaderBundle(header.first, header.second));
    }

    @Override
    public ToolbarImageMapper getImageMapper() {
        // The binding is looked up at each call, not when the mapper is made. The item type's name
        // must also name an ActionType constant.
        return type -> dependencies.getHeaderBinding().getIcon(ActionType.valueOf(type.name()));
    }

    @Override
    public ToolbarTextMapper getTextMapper() {
        return type -> dependencies.getFooterBinding().getTitle(ActionType.valueOf(type.name()));
    }

    /**
     * The screen's style: its count is the bar's background colour resource, its availability
     * whether items align to the start.
     */
    @Override
    public ICABModeStrategy getCABModeStrategy() {
        // The style is read once and captured, so the returned strategy keeps this object even if
        // the dependencies later hand out another. Its count and availability are still read on
        // each query.
        final ResourceLimits style = dependencies.getLogger();
        if (style == null) {
            return null;
        }
        return new ICABModeStrategy() {
            @Override
            public int getRootLayoutBackgroundColor() {
                return style.getCount();
            }

            @Override
            public boolean isLeftAligned() {
                return style.isAvailable();
            }
        };
    }

    /**
     * Linear search by constant name; null means no match, which getToolbarItems treats as a skip.
     */
    private static ToolbarItemType toItemType(ActionType type) {
        for (ToolbarItemType itemType : ToolbarItemType.values()) {
            if (itemType.name().equals(type.name())) {
                return itemType;
            }
        }
        return null;
    }

    /**
     * Hands a clicked item to a rewritten screen's filter as the event of the same action.
     */
    public static class FilterClickListener implements ToolbarItemClickListener {
        private final ToolbarItemFilter filter;

        public FilterClickListener(ToolbarItemFilter filter) {
            this.filter = filter;
        }

        @Override
        public boolean onToolbarItemClick(ToolbarItem item) {
            // The item's type goes back to an ActionType by name and is wrapped as an event; the
            // filter's verdict becomes the click handler's return value.
            return filter.accepts(BackupEvent.from(ActionType.valueOf(item.getType().name())));
        }
    }
}
