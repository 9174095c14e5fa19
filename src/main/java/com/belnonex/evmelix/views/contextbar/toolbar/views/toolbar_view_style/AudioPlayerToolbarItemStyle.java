/*
 * Sizes a toolbar item for the audio player bar: a fixed width from a dimension resource, the full
 * parent height, and equal left and right margins.
 */
package com.belnonex.evmelix.views.contextbar.toolbar.views.toolbar_view_style;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.views.contextbar.toolbar.views.toolbar_view_style.ToolbarItemViewStyle;

public class AudioPlayerToolbarItemStyle implements ToolbarItemViewStyle {

   @Override
   public void applyToolbarItemStyle(Context context, View view) {
      // getDimensionPixelSize converts the dimension to whole pixels, so the width and margin
      // follow screen density.
      int width =
            context.getResources().getDimensionPixelSize(R.dimen.audio_player_context_action_bar_item_width);

      LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);

      // Top and bottom margins stay 0, so the item keeps the full bar height.
      int leftRightMargin = context.getResources().getDimensionPixelSize(R.dimen.audio_player_context_action_bar_item_left_right_margin);
      layoutParams.setMargins(leftRightMargin, 0, leftRightMargin, 0);

      view.setLayoutParams(layoutParams);
   }
}
