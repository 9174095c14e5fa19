/*
 * Binds the scrollable_fragment_dialog layout, a ConstraintLayout with two buttons, a header icon,
 * a message ScrollView and three styled text views. Several fields are filled from ids whose names
 * differ from the field names, so the lookups in bind, not the field names, show which view each
 * field holds. Both inflate overloads end in bind.
 */
package app.databinding;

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

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.button_layout and typed as a Button, so the view with that id must be a
   * Button or a subclass; anything else fails with ClassCastException during bind.
   */
  @NonNull
  public final Button buttonLayout;

  /**
   * Filled from R.id.secondary_button.
   */
  @NonNull
  public final Button button2;

  /**
   * Filled from R.id.header_icon.
   */
  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final ScrollView messageScrollView;

  @NonNull
  public final StylizedTextView subTitle;

  /**
   * Filled from R.id.label_text_view, so a layout change must keep that id on the view this field
   * refers to.
   */
  @NonNull
  public final StylizedTextView titleTextView;

  @NonNull
  public final StylizedTextView warningLabel;

  private ScrollDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLayout,
      @NonNull Button button2, @NonNull ImageView dialogIcon,
      @NonNull ScrollView messageScrollView, @NonNull StylizedTextView subTitle,
      @NonNull StylizedTextView titleTextView, @NonNull StylizedTextView warningLabel) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.button2 = button2;
    this.dialogIcon = dialogIcon;
    this.messageScrollView = messageScrollView;
    this.subTitle = subTitle;
    this.titleTextView = titleTextView;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scrollable_fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The break leaves id at the id searched last, so the message names the layout id, such as
    // header_icon when the icon is absent, not the field name dialogIcon.
    missingId: {
      id = R.id.button_layout;
      Button buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.message_scroll_view;
      ScrollView messageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (messageScrollView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      StylizedTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      StylizedTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.warning_label;
      StylizedTextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      // The arguments are passed in the order the views were looked up, which matches the
      // constructor. The two Buttons share a type, as do the three StylizedTextViews, so a swap
      // among them would compile unnoticed.
      return new ScrollDetailBinding((ConstraintLayout) rootView, buttonLayout, button2, dialogIcon,
          messageScrollView, subTitle, titleTextView, warningLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
