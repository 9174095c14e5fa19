/*
 * Binds view_share_link_edit, whose LinearLayout root holds two sections that are exposed as their
 * own binding objects rather than as raw views. bind finds each section's root by id and wraps it
 * with that section's bind method before moving on, so the header binding is built before the
 * footer is even looked up.
 */
package app.databinding;

import com.belnonex.evmelix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id share_edit_options; the footer comes from share_edit_toolbar.
   */
  @NonNull
  public final ShareEditOptionsBinding header;

  @NonNull
  public final ToolbarHeaderBinding footer;

  private DualSectionBinding(@NonNull LinearLayout rootView, @NonNull ShareEditOptionsBinding header,
      @NonNull ToolbarHeaderBinding footer) {
    this.rootView = rootView;
    this.header = header;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.view_share_link_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualSectionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name it.
    int id;
    missingId: {
      id = R.id.share_edit_options;
      // Found as a plain View so it can be handed to ShareEditOptionsBinding.bind, which builds
      // the nested binding from it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ShareEditOptionsBinding binding_header = ShareEditOptionsBinding.bind(header);

      id = R.id.share_edit_toolbar;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ToolbarHeaderBinding binding_footer = ToolbarHeaderBinding.bind(footer);

      return new DualSectionBinding((LinearLayout) rootView, binding_header, binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
