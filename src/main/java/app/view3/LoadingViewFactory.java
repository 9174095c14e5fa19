/*
 * Inflates the loading list item layout on each call by delegating to LayoutResourceViewFactory,
 * whatever the screen type.
 */
package app.view3;

import android.content.Context;
import android.view.View;

import com.belnonex.evmelix.R;

public class LoadingViewFactory
    implements ViewFactory {
  @Override
  public View createView(Context context, Integer screenType) {
    View view = new LayoutResourceViewFactory(R.layout.listitem_loading)
        .createView(context, screenType);
    return view;
  }
}
