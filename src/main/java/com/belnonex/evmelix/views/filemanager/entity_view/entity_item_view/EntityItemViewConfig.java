/*
 * Per-list display settings for item views: an enabled flag, a filter that item views read through
 * thumbnailProvider, and a filter used by matches.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import app.filter.Filter;

public class EntityItemViewConfig {
    final boolean enabled;
    final app.filter10.Filter thumbnailProvider;
    final Filter filter;

    public EntityItemViewConfig(final boolean enabled, final app.filter10.Filter thumbnailProvider, final Filter filter) {
        this.enabled = enabled;
        this.thumbnailProvider = thumbnailProvider;
        this.filter = filter;
    }

    /**
     * Delegates to filter; item views use the result to enable or disable their selection overlay
     * or container.
     */
    public boolean matches(final Object item) {
        return filter.accepts(item);
    }
}
