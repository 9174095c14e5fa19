/*
 * Turns a toolbar configuration strategy into the item list, text and icon lookups, header and
 * mode data that a ScreenDependencies consumer reads, and turns that consumer's click events back
 * into toolbar clicks through filterOf. Enum values are carried across by equal names in both
 * directions. A strategy toolbar item whose type has no ActionType is dropped from getItems, and a
 * click whose type has no ToolbarItemType is refused. Every getter reads the strategy when it is
 * called, so changes to the strategy show through later calls.
 */
package com.belnonex.evmelix.activity.filebrowser.view;

import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.strategy.mode.ICABModeStrategy;
import com.belnonex.evmelix.core.views.contextbar.strategy.popup_header.PopupHeaderBundle;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;

import java.util.ArrayList;
import java.util.List;

import app.keys2.CacheKey;
import app.limits2.ResourceLimits;
import app.result.Result;
import app.screen.deps.ScreenDependencies;
import app.toolbar2.ToolbarItemFilter;
import scoring.IconProvider;
import scoring.TitleProvider;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

/**
 * Gives the FAB, which reads ScreenDependencies and reports BackupEvents, the items of a
 * ICABConfigurationStrategy and a ToolbarItemClickListener: the reverse of
 * ScreenDependenciesStrategy. Item types are matched by name; one with no counterpart is left out.
 */
public final class CabStrategyDependencies implements ScreenDependencies {
    /**
     * The only state this class holds; each getter reads the strategy again rather than caching
     * it.
     */
    private final ICABConfigurationStrategy strategy;

    public CabStrategyDependencies(ICABConfigurationStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * A click is mapped to the toolbar type by name. An unmatched type returns false without
     * reaching the listener. A matched one hands the listener an empty item that carries only the
     * type, and the listener's answer is returned.
     */
    public static ToolbarItemFilter filterOf(ToolbarItemClickListener listener) {
        return event -> {
            ToolbarItemType type = toItemType(event.getType());
            return type != null && listener.onToolbarItemClick(ToolbarItem.createEmptyToolbarItem(type));
        };
    }

    @Override
    public List getItems() {
        // A new list is built on each call, in the strategy's item order.
        List<BackupEvent> items = new ArrayList<>();
        for (ToolbarItem item : strategy.getToolbarItems()) {
            ActionType type = toActionType(item.getType());
            if (type == null) {
                continue;
            }
            BackupEvent event;
            switch (item.getPosition()) {
                case TOOLBAR:
                    // A toolbar item with an image becomes an icon event; with image id 0 it falls
                    // back to text. For example, image 0 with text id 7 gives asText(type, 7).
                    event = item.getImageResId() != 0
                            ? BackupEvent.withIcon(type, item.getImageResId())
                            : BackupEvent.asText(type, item.getTextResId());
                    break;
                case POPUP:
                    event = BackupEvent.withTitle(type, item.getTextResId());
                    break;
                case FAB:
                    event = BackupEvent.of(type, item.getImageResId(), item.getTextResId());
                    break;
                default:
                    event = BackupEvent.from(type);
                    break;
            }
            // The enabled flag comes from isActive, whatever the position.
            items.add(event.setEnabled(item.isActive()));
        }
        return items;
    }

    @Override
    public TitleProvider getFooterBinding() {
        // The lookup runs on each call, and the consumer's type is mapped to the toolbar type by
        // name first.
        return type -> strategy.getTextMapper().findTextResId(toItemType(type));
    }

    @Override
    public IconProvider getHeaderBinding() {
        return type -> strategy.getImageMapper().findImageResId(toItemType(type));
    }

    @Override
    public Result getNavigator() {
        Optional<PopupHeaderBundle> header = strategy.getPopupHeaderBundle();
        // Both a null Optional and an empty one give an empty result, so consumers never see a
        // null.
        if (header == null || !header.isPresent()) {
            return Result.empty();
        }
        // Title and subtitle are packed into one CacheKey in that order.
        return Result.of(new CacheKey(header.get().getTitle(), header.get().getSubtitle()));
    }

    @Override
    public ResourceLimits getLogger() {
        final ICABModeStrategy mode = strategy.getCABModeStrategy();
        // With no mode strategy the result is null rather than an empty object, so callers must
        // check for it.
        if (mode == null) {
            return null;
        }
        // The anonymous object reads the mode on every call rather than copying its values now.
        return new ResourceLimits() {
            @Override
            public boolean isAvailable() {
                return mode.isLeftAligned();
            }

            @Override
            public int getCount() {
                return mode.getRootLayoutBackgroundColor();
            }
        };
    }

    /**
     * A linear scan over all values on each call; the first equal name wins, and null means no
     * match.
     */
    private static ToolbarItemType toItemType(ActionType type) {
        for (ToolbarItemType itemType : ToolbarItemType.values()) {
            if (itemType.name().equals(type.name())) {
                return itemType;
            }
        }
        return null;
    }

    private static ActionType toActionType(ToolbarItemType type) {
        for (ActionType actionType : ActionType.values()) {
            if (actionType.name().equals(type.name())) {
                return actionType;
            }
        }
        return null;
    }
}
