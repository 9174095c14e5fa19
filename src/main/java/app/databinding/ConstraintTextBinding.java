/*
 * Binds the search_result_quantity layout, whose root must be a ConstraintLayout, to one typed
 * TextView field. inflate builds the view tree and hands its root to bind. bind finds the text
 * view and either wraps both in a new instance or throws an exception naming the missing ID.
 */
package app.databinding;

import com.belnonex.evmelix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind passes the
   * lookup result only after checking that it is not null.
   */
  private ConstraintTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches the root itself. The root
    // is added below only when requested, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.search_result_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment inside the call keeps id set for the error path. That path runs only when
      // this lookup returns null.
      TextView messageText = ViewBindings.findChildViewById(rootView, id = R.id.search_result_quantity_text);
      if (messageText == null) {
        break missingId;
      }

      return new ConstraintTextBinding((ConstraintLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
