/*
 * Contract for applying layout styling to one toolbar item view, using a context.
 */
package com.belnonex.evmelix.core.views.contextbar.toolbar.views.toolbar_view_style;

import android.content.Context;
import android.view.View;

public interface ToolbarItemViewStyle {

    void applyToolbarItemStyle(Context context, View toolbarItemView);

}
