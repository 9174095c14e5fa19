/*
 * Gives each picture viewer toolbar item a fixed pixel width and full height from dimension
 * resources, with the same margin resolved on its left and right sides.
 */
package com.belnonex.evmelix.views.contextbar.toolbar.views.toolbar_view_style;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.views.contextbar.toolbar.views.toolbar_view_style.ToolbarItemViewStyle;

public class PictureViewerToolbarItemStyle implements ToolbarItemViewStyle {

   @Override
   public void applyToolbarItemStyle(Context context, View view) {
      int width = context.getResources().getDimensionPixelSize(R.dimen.navigation_bar_context_button_width);
      LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
      // The margin dimension is looked up once per side, so left and right always match, while top
      // and bottom stay 0.
      params.setMargins( context.getResources().getDimensionPixelSize( R.dimen.picture_navigation_bar_context_button_left_right_margin),
                         0,  context.getResources().getDimensionPixelSize( R.dimen.picture_navigation_bar_context_button_left_right_margin), 0);
      view.setLayoutParams(params );
   }
}
