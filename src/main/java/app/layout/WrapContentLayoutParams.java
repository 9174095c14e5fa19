/*
 * Gives a view LinearLayout parameters that fit its width to its content and its height to the
 * parent, with equal horizontal margins from a dimension resource.
 */
package app.layout;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class WrapContentLayoutParams implements LayoutParamsApplier {
    @Override
    public void applyLayout(Context ctx, View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int margin = ctx.getResources().getDimensionPixelSize(R.dimen.actionbar_buttons_padding);
        params.setMargins(margin, 0, margin, 0);
        view.setLayoutParams(params);
    }
}
