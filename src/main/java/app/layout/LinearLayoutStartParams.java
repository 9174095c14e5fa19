/*
 * Gives a view LinearLayout parameters with a fixed width, full parent height and equal side
 * margins, with each size read from a dimension resource.
 */
package app.layout;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutStartParams implements LayoutParamsApplier {
    @Override
    public void applyLayout(Context ctx, View view) {
        // Fixed width from a dimension resource; MATCH_PARENT height.
        int width = ctx.getResources().getDimensionPixelSize(R.dimen.audio_player_context_action_bar_item_width);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        // One margin value is applied to both the left and right sides, while top and bottom stay
        // zero.
        int margin = ctx.getResources().getDimensionPixelSize(R.dimen.audio_player_context_action_bar_item_left_right_margin);
        params.setMargins(margin, 0, margin, 0);
        view.setLayoutParams(params);
    }
}
