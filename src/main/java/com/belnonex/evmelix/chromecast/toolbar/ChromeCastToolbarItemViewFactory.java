/*
 * Creates ChromeCastToolbarItemView instances for the toolbar. The view's constructor is
 * package-private, so code outside this package builds the view through this factory.
 */
package com.belnonex.evmelix.chromecast.toolbar;

import android.content.Context;

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.views.ToolbarItemView;
import com.belnonex.evmelix.core.views.contextbar.toolbar.views.ToolbarItemViewFactory;

public class ChromeCastToolbarItemViewFactory implements ToolbarItemViewFactory {

    @Override
    public ToolbarItemView create(Context context, ToolbarItem item) {
        return new ChromeCastToolbarItemView(context, item);
    }

}
