/*
 * Contract for creating a View from a Context and an Integer argument.
 */
package app.view3;

import android.content.Context;
import android.view.View;

public interface ViewFactory {
  View createView(Context context, Integer transition);
}
