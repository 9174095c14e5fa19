/*
 * Strategy for setting a view's layout parameters, using the context to look up resources.
 */
package app.layout;

import android.content.Context;
import android.view.View;

public interface LayoutParamsApplier {
    void applyLayout(Context ctx, View view);
}
