/*
 * Singleton factory that returns a new empty View on each call and ignores the screen type; the
 * private constructor forces callers through getInstance.
 */
package app.view3;

import android.content.Context;
import android.view.View;

public class BlankViewFactory
    implements ViewFactory {
  private final static BlankViewFactory INSTANCE = new BlankViewFactory();

  private BlankViewFactory() {
  }

  public static BlankViewFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public View createView(Context context, Integer screenType) {
    return new View(context);
  }
}
