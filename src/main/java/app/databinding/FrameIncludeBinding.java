/*
 * Binds the view_file_container layout, a ConstraintLayout holding a FrameLayout named container
 * and an included row whose views are wrapped in a nested ImageTextRowBinding. Inflation flows
 * through inflate to bind, which resolves both children by id before constructing the object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.R;

public final class FrameIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding rather than a plain view, so callers reach the included row's own children
   * through it.
   */
  @NonNull
  public final ImageTextRowBinding includedLayout;

  private FrameIncludeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageTextRowBinding includedLayout) {
    this.rootView = rootView;
    this.container = container;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_file_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameIncludeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.included_layout;
      // The include is looked up as a plain View because its own binding, not this class, decides
      // what type its root must be.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the include is known to exist. If it throws, the exception
      // leaves this method unchanged, since nothing here catches it.
      ImageTextRowBinding binding_includedLayout = ImageTextRowBinding.bind(includedLayout);

      return new FrameIncludeBinding((ConstraintLayout) rootView, container, binding_includedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
