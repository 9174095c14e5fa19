/*
 * Binds the scrollable_dialog layout, whose root is itself a ScrollView containing two buttons, an
 * icon and two styled text views. Inflation takes a parent, which may be null, and an attach flag,
 * then hands the root to bind. bind can also be called on its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public final class ScrollableDialogBinding implements ViewBinding {
  /**
   * A ScrollView accepts only one direct child, so the five bound views sit in a nested container
   * inside it. findChildViewById still reaches them because it searches all descendants.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ImageView scrollableDialogIcon;

  @NonNull
  public final StylizedTextView scrollableDialogMessage;

  /**
   * Filled from R.id.warning_label, so the layout must keep that id on the view this field refers
   * to.
   */
  @NonNull
  public final StylizedTextView scrollableDialogTitle;

  private ScrollableDialogBinding(@NonNull ScrollView rootView, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull ImageView scrollableDialogIcon,
      @NonNull StylizedTextView scrollableDialogMessage,
      @NonNull StylizedTextView scrollableDialogTitle) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.scrollableDialogIcon = scrollableDialogIcon;
    this.scrollableDialogMessage = scrollableDialogMessage;
    this.scrollableDialogTitle = scrollableDialogTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If asked to attach, the inflater would return the parent rather than the new root. Passing
    // false and calling addView below makes sure bind always receives the inflated root.
    View root = inflater.inflate(R.layout.scrollable_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Ids are tried in the order negative_button, positive_button, scrollable_dialog_icon,
    // scrollable_dialog_message, warning_label. The first one absent ends the search and is named
    // in the message.
    missingId: {
      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.scrollable_dialog_icon;
      ImageView scrollableDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (scrollableDialogIcon == null) {
        break missingId;
      }

      id = R.id.scrollable_dialog_message;
      StylizedTextView scrollableDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (scrollableDialogMessage == null) {
        break missingId;
      }

      id = R.id.warning_label;
      StylizedTextView scrollableDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (scrollableDialogTitle == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, after every child was
      // found.
      return new ScrollableDialogBinding((ScrollView) rootView, negativeButton, positiveButton,
          scrollableDialogIcon, scrollableDialogMessage, scrollableDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
