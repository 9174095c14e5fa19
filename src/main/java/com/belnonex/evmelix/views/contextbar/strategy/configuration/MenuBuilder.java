/*
 * Lets subclasses declare a menu by calling toolbar, toolbarText, popup and fab from configure.
 * Each helper resolves the type's image or text through the strategy's mappers and appends one
 * item. build then runs configure and stores the collected list on the strategy.
 */
package com.belnonex.evmelix.views.contextbar.strategy.configuration;

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.core.views.contextbar.toolbar.views.ToolbarItemViewFactory;

import java.util.ArrayList;
import java.util.List;

abstract class MenuBuilder {
    /**
     * Filled only by the helpers while configure runs; the order of the calls is the order of the
     * items.
     */
    private final List<ToolbarItem> items = new ArrayList<>();
    private final CABConfigurationStrategy strategy;

    public MenuBuilder(CABConfigurationStrategy strategy) {
        this.strategy = strategy;
    }

    public CABConfigurationStrategy build() {
        // configure runs first so that the list handed to the strategy already holds every
        // declared item.
        configure();
        this.strategy.setToolbarItems(this.items);
        return this.strategy;
    }

    protected final void toolbar(ToolbarItemType type) {
        this.items.add(ToolbarItem.createItemForToolbar(type, this.strategy.getImageMapper().findImageResId(type)));
    }

    protected final void toolbar(ToolbarItemType type, ToolbarItemViewFactory factory) {
        this.items.add(ToolbarItem.createItemForToolbar(type, this.strategy.getImageMapper().findImageResId(type), factory));
    }

    /**
     * Creates a text-only toolbar item from the text mapper instead of the image mapper.
     */
    protected final void toolbarText(ToolbarItemType type) {
        this.items.add(ToolbarItem.createStringItemForToolbar(type, this.strategy.getTextMapper().findTextResId(type)));
    }

    protected final void popup(ToolbarItemType type) {
        this.items.add(ToolbarItem.createItemForPopup(type, this.strategy.getTextMapper().findTextResId(type)));
    }

    /**
     * A fab item needs both an image and a text resource, so both mappers are queried.
     */
    protected final void fab(ToolbarItemType type) {
        this.items.add(ToolbarItem.createItemForFab(type, this.strategy.getImageMapper().findImageResId(type), this.strategy.getTextMapper().findTextResId(type)));
    }

    protected abstract void configure();
}
