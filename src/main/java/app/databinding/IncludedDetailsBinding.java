/*
 * Binds the activity_two_fa_details_dialog layout, a LinearLayout with an icon, four styled text
 * views and an included row that gets its own ImageTextRowBinding. bind walks the ids in a fixed
 * order and stops at the first absent one. The inflate overloads only inflate the layout and
 * delegate to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public final class IncludedDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIcon;

  /**
   * Holds the nested binding built from the included row, so its inner views are reached as fields
   * of includedLayout rather than through this class.
   */
  @NonNull
  public final ImageTextRowBinding includedLayout;

  @NonNull
  public final StylizedTextView labelTextView;

  @NonNull
  public final StylizedTextView messageTextView;

  @NonNull
  public final StylizedTextView noteTextView;

  @NonNull
  public final StylizedTextView warningLabel;

  /**
   * The constructor takes the finished nested binding, not the raw included view, so bind has to
   * complete the nested bind before it can construct this object.
   */
  private IncludedDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogIcon,
      @NonNull ImageTextRowBinding includedLayout, @NonNull StylizedTextView labelTextView,
      @NonNull StylizedTextView messageTextView, @NonNull StylizedTextView noteTextView,
      @NonNull StylizedTextView warningLabel) {
    this.rootView = rootView;
    this.dialogIcon = dialogIcon;
    this.includedLayout = includedLayout;
    this.labelTextView = labelTextView;
    this.messageTextView = messageTextView;
    this.noteTextView = noteTextView;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and attaches separately, so the same bind path serves both the
    // attached and the detached case. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_two_fa_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.included_layout;
      // The include is checked before it is bound, so a missing include is reported under the
      // included_layout id.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The nested binding is created partway through the lookups, so if it throws, the text views
      // that follow are never looked up.
      ImageTextRowBinding binding_includedLayout = ImageTextRowBinding.bind(includedLayout);

      id = R.id.label_text_view;
      StylizedTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      StylizedTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.note_text_view;
      StylizedTextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.warning_label;
      StylizedTextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      return new IncludedDetailsBinding((LinearLayout) rootView, dialogIcon, binding_includedLayout,
          labelTextView, messageTextView, noteTextView, warningLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
