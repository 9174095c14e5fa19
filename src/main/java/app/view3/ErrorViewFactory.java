/*
 * Inflates the load-failed list item layout on each call by delegating to
 * LayoutResourceViewFactory; the screen type does not change the result.
 */
package app.view3;

import android.content.Context;
import android.view.View;

import com.belnonex.evmelix.R;

public class ErrorViewFactory
    implements ViewFactory {
  @Override
  public View createView(Context context, Integer screenType) {
    View view = new LayoutResourceViewFactory(R.layout.listitem_load_failed)
        .createView(context, screenType);
    return view;
  }
}
