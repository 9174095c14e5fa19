/*
 * Makes toolbar items share the bar's width equally: width 0 with weight 1 lets LinearLayout split
 * the free space, so four such items get a quarter each, at full height.
 */
package com.belnonex.evmelix.views.contextbar.toolbar.views.toolbar_view_style;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.belnonex.evmelix.core.views.contextbar.toolbar.views.toolbar_view_style.ToolbarItemViewStyle;

public class NormalToolbarViewStyle implements ToolbarItemViewStyle {

   @Override
   public void applyToolbarItemStyle(Context context, View view) {
      view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
   }
}
