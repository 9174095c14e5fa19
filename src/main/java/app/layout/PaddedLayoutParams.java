/*
 * Sets LinearLayout parameters on a view with a fixed button width taken from a dimension
 * resource, full parent height and matching left and right margins.
 */
package app.layout;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class PaddedLayoutParams implements LayoutParamsApplier {
    @Override
    public void applyLayout(Context ctx, View view) {
        int width = ctx.getResources().getDimensionPixelSize(R.dimen.navigation_bar_context_button_width);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        // The margin resource is read once for each side, so both sides get the same pixel value;
        // top and bottom margins are zero.
        params.setMargins(ctx.getResources().getDimensionPixelSize(R.dimen.picture_navigation_bar_context_button_left_right_margin), 0, ctx.getResources().getDimensionPixelSize(R.dimen.picture_navigation_bar_context_button_left_right_margin), 0);
        view.setLayoutParams(params);
    }
}
