/*
 * Binds scroll_text, a ConstraintLayout page with an action button, an image, a scroll view and
 * three stylized text views. Both inflate overloads end in bind, which looks up six ids in
 * declaration order and constructs the binding only after every one is found. A missing view
 * yields a NullPointerException naming the first absent id, so callers can rely on every field
 * being non-null.
 */
package app.databinding;

import com.belnonex.evmelix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public final class ScrollTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from notification_settings_button; the image, scroll view and title also use
   * notification_settings ids.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StylizedTextView titleText;

  @NonNull
  public final StylizedTextView bodyText;

  /**
   * Read from the id title, not from an id named after the footer.
   */
  @NonNull
  public final StylizedTextView footerText;

  private ScrollTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView image, @NonNull ScrollView scrollView,
      @NonNull StylizedTextView titleText, @NonNull StylizedTextView bodyText,
      @NonNull StylizedTextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not converted to LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.scroll_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name it.
    int id;
    // Order matters for the message: if notification_settings_scroll and title are both absent, id
    // is notification_settings_scroll when the block exits, and title is never checked.
    missingId: {
      id = R.id.notification_settings_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.notification_settings_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.notification_settings_scroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.notification_settings_title;
      StylizedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.notification_settings_body;
      StylizedTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.title;
      StylizedTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new ScrollTextBinding((ConstraintLayout) rootView, actionButton, image, scrollView,
          titleText, bodyText, footerText);
    }
    // getResourceName turns the int id into a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
