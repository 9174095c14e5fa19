/*
 * Clipboard list row that reuses the list row's binding, then sets the root view's enabled state
 * from the enable strategy and fades rejected items. The opacity for each state is read from float
 * values stored as dimension resources.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.sellalin.zuzik.itemsview.recyclerview.ItemWrapper;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;

public class EvmeLixClipboardListEntityItemView extends EvmeLixListEntityItemView {

    private final View rootView;

    public EvmeLixClipboardListEntityItemView(final Context context,
                                              final EntityItemViewComponent<FileInfo> itemViewComponent,
                                              final ImageLoader imageLoader,
                                              final ImageLoaderOptions imageOptions) {
        super(context, itemViewComponent, imageLoader, imageOptions);
        // Looked up once, after super(...) returns, and kept for every later bind.
        rootView = findViewById(R.id.rootContent);
    }

    @Override
    protected void configureViews(ItemWrapper<FileInfo> wrapper) {
        super.configureViews(wrapper);
        // Runs after super.configureViews, which has already set the enabled state on the root.
        // This sets it again from the same strategy and adds the matching opacity.
        final boolean isEnabled = itemViewComponent.enableStrategy.enabled(wrapper.getItem());
        rootView.setEnabled(isEnabled);
        rootView.setAlpha(getFloatFromDimens(isEnabled ? R.dimen.clipboard_enabled_item_opacity
                : R.dimen.clipboard_disabled_item_opacity));
    }


    /**
     * Reads a float stored as a dimension resource. Passing true resolves references to the final
     * value, and getFloat is meaningful only if that value has a float type.
     */
    private float getFloatFromDimens(final int id) {
        TypedValue value = new TypedValue();
        getResources().getValue(id, value, true);
        return value.getFloat();
    }
}
