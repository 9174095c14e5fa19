/*
 * Binds an existing view tree whose root is an AndroidX Toolbar holding a back button and two
 * styled titles. The class has bind as its only factory, so it wraps a view created elsewhere
 * instead of inflating one itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public final class ToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final StylizedTextView sideTitleTextView;

  @NonNull
  public final StylizedTextView titleTextView;

  /**
   * The same object as rootView: both are the Toolbar passed to bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarHeaderBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull StylizedTextView sideTitleTextView, @NonNull StylizedTextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.sideTitleTextView = sideTitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * findChildViewById does not match rootView itself, so only the three children are looked up.
   * The toolbar needs no lookup because the root is the toolbar.
   */
  @NonNull
  public static ToolbarHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.sideTitleTextView;
      StylizedTextView sideTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sideTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      StylizedTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is reused as the toolbar field; if the root is not a Toolbar, this cast throws
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarHeaderBinding((Toolbar) rootView, backButton, sideTitleTextView,
          titleTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
