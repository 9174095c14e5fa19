/*
 * Inflates one fixed layout resource each time a view is requested and ignores the screen type.
 */
package app.view3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class LayoutResourceViewFactory implements ViewFactory {
    private final int layoutId;

    public LayoutResourceViewFactory(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View createView(Context context, Integer screenType) {
        // The null parent means the layout_ attributes on the root element are not applied until a
        // caller attaches the view.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
