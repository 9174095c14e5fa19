package app.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class PaddedLayoutParams implements LayoutParamsApplier {
    @Override
    public void applyLayout(Context ctx, View view) {
        // Fixed resource width with MATCH_PARENT height.
        int width = ctx.getResources().getDimensionPixelSize(2131166511);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        // The same margin resource is read twice, once for the left and once for the right.
        params.setMargins(ctx.getResources().getDimensionPixelSize(2131166604), 0, ctx.getResources().getDimensionPixelSize(2131166604), 0);
        view.setLayoutParams(params);
    }
}
