/*
 * Makes a view take a weighted share of a LinearLayout's free width: zero base width, weight 1 and
 * full parent height.
 */
package app.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class WeightedLayoutParams implements LayoutParamsApplier {
    @Override
    public void applyLayout(Context ctx, View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        view.setLayoutParams(params);
    }
}
