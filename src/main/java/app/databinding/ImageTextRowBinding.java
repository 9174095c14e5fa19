/*
 * Binds a RelativeLayout row with an icon and a stylized title to typed fields, and exposes the
 * root a second time as contentLayout. bind is the only entry point and takes a view that is
 * already inflated.
 */
package app.databinding;

import com.belnonex.evmelix.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Changing this view's layout params or children changes the row root itself, because bind
   * supplies the root here.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final StylizedTextView textLabel;

  private ImageTextRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout contentLayout, @NonNull StylizedTextView textLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view doubles as the content layout
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // The cast above runs before this lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when the title is missing.
      id = R.id.title;
      StylizedTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is passed in directly
      // as both root and content layout.
      return new ImageTextRowBinding(rootView_, icon, rootView_, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
