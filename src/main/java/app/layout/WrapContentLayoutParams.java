package app.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class WrapContentLayoutParams implements LayoutParamsApplier {
    @Override
    public void applyLayout(Context ctx, View view) {
        // -2 is WRAP_CONTENT width, -1 MATCH_PARENT height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
        int margin = ctx.getResources().getDimensionPixelSize(2131165285);
        params.setMargins(margin, 0, margin, 0);
        view.setLayoutParams(params);
    }
}
