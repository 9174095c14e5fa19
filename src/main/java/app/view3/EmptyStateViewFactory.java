/*
 * Inflates the empty-list layout through a new LayoutResourceViewFactory on each call, so the
 * screen type has no effect.
 */
package app.view3;

import android.content.Context;
import android.view.View;

import com.belnonex.evmelix.R;

public class EmptyStateViewFactory implements ViewFactory {
    @Override
    public View createView(Context context, Integer screenType) {
        return new LayoutResourceViewFactory(R.layout.listitem_empty)
                .createView(context, screenType);
    }
}
