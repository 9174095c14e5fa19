/*
 * Wraps the button_image_label layout so callers reach its button, image and label through typed
 * fields. Both inflate overloads end in bind, which resolves each child once and passes them to
 * the private constructor, so an instance exists only when all three views were found.
 */
package app.databinding;

import com.belnonex.evmelix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public final class ButtonImageLabelBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of any other type fails with
   * ClassCastException before a binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView image;

  /**
   * Filled from the view with id notification_settings_body.
   */
  @NonNull
  public final StylizedTextView label;

  private ButtonImageLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView image, @NonNull StylizedTextView label) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonImageLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonImageLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and addView below
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.button_image_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonImageLabelBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name it.
    int id;
    // Lookups run in order and leave at the first null, so only that view is named. For example,
    // if the button and image exist but the label does not, id still holds
    // notification_settings_body when the block exits.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.notification_settings_body;
      StylizedTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ButtonImageLabelBinding((ConstraintLayout) rootView, actionButton, image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
