/*
 * Binds the activity_two_fa_rational layout, a ConstraintLayout with a toolbar, a title, a content
 * LinearLayout and four RationaleItemView rows. The inflate overloads create the tree and call
 * bind. bind finds the seven children in a fixed order and constructs the instance only if every
 * one is found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.views.RationaleItemView;

public final class RationaleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The rows are four separate fields, each addressed by its number, with ids rational_1 to
   * rational_4 mapped in that order.
   */
  @NonNull
  public final RationaleItemView rational1;

  @NonNull
  public final RationaleItemView rational2;

  @NonNull
  public final RationaleItemView rational3;

  @NonNull
  public final RationaleItemView rational4;

  @NonNull
  public final StylizedTextView rationaleTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor takes toolbar right after contentLayout and ahead of the rows, though the
   * field for it is declared last. bind passes its arguments in this order, and the four
   * same-typed rows must stay in sequence or they would swap silently.
   */
  private RationaleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull Toolbar toolbar, @NonNull RationaleItemView rational1,
      @NonNull RationaleItemView rational2, @NonNull RationaleItemView rational3,
      @NonNull RationaleItemView rational4, @NonNull StylizedTextView rationaleTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.rational1 = rational1;
    this.rational2 = rational2;
    this.rational3 = rational3;
    this.rational4 = rational4;
    this.rationaleTitle = rationaleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RationaleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RationaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_two_fa_rational, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RationaleListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run content_layout, toolbar, rational_1 to rational_4, then rationaleTitle. If both
    // toolbar and rational_2 are absent, the break happens at toolbar and only that id is
    // reported.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AndroidX appcompat Toolbar, so a platform android.widget.Toolbar under this id
      // fails the cast here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rational_1;
      RationaleItemView rational1 = ViewBindings.findChildViewById(rootView, id);
      if (rational1 == null) {
        break missingId;
      }

      id = R.id.rational_2;
      RationaleItemView rational2 = ViewBindings.findChildViewById(rootView, id);
      if (rational2 == null) {
        break missingId;
      }

      id = R.id.rational_3;
      RationaleItemView rational3 = ViewBindings.findChildViewById(rootView, id);
      if (rational3 == null) {
        break missingId;
      }

      id = R.id.rational_4;
      RationaleItemView rational4 = ViewBindings.findChildViewById(rootView, id);
      if (rational4 == null) {
        break missingId;
      }

      id = R.id.rationaleTitle;
      StylizedTextView rationaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (rationaleTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after all seven children are
      // found, so a wrong root type shows up as ClassCastException rather than the missing-view
      // message.
      return new RationaleListBinding((ConstraintLayout) rootView, contentLayout, toolbar, rational1,
          rational2, rational3, rational4, rationaleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
