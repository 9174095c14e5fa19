/*
 * Holds typed references to the views of the activity_two_fa_verify_dialog layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and passes its root to bind. bind
 * finds each child by id and builds the instance, and it can also be called directly on a view
 * inflated elsewhere. All fields are final and set once in the private constructor, so an instance
 * keeps pointing at the tree it was bound to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedEditText;

public final class FormDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final StylizedEditText firstEditText;

  @NonNull
  public final TextInputLayout firstTextInputLayout;

  @NonNull
  public final StylizedEditText secondEditText;

  @NonNull
  public final TextInputLayout secondTextInputLayout;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  /**
   * The parameters run in a different order from the fields, with the two edit texts before
   * button4, and bind must pass its arguments in exactly this order. Several neighbouring
   * parameters share the Button type, so a swap would still compile but wire the wrong views.
   */
  private FormDialogBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
      @NonNull StylizedEditText firstEditText, @NonNull StylizedEditText secondEditText,
      @NonNull Button button4, @NonNull Button cancelButton,
      @NonNull MaterialButtonToggleGroup toggleButton,
      @NonNull TextInputLayout firstTextInputLayout,
      @NonNull TextInputLayout secondTextInputLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.cancelButton = cancelButton;
    this.firstEditText = firstEditText;
    this.firstTextInputLayout = firstTextInputLayout;
    this.secondEditText = secondEditText;
    this.secondTextInputLayout = secondTextInputLayout;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_width and layout_height attributes have
    // no parent to build layout params from, so they are dropped until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The parent is given only so the root gets
    // layout params of the parent's type, and attaching is done by hand below. When attachToParent
    // is true the parent must be non-null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_two_fa_verify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FormDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // exactly the view that was not found. For example, if button3 is absent, id is R.id.button3
    // and the lookups never reach firstEditText.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the descendants of rootView, not rootView itself, and the
      // result is cast to the declared type. A view with this id but of another class therefore
      // raises ClassCastException here rather than being reported as missing.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      StylizedEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      StylizedEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.firstTextInputLayout;
      TextInputLayout firstTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTextInputLayout == null) {
        break missingId;
      }

      id = R.id.secondTextInputLayout;
      TextInputLayout secondTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTextInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; a root of another type
      // fails here only after all children were found.
      return new FormDialogBinding((LinearLayout) rootView, actionButton, button1, button2, button3,
          firstEditText, secondEditText, button4, cancelButton, toggleButton,
          firstTextInputLayout, secondTextInputLayout);
    }
    // getResourceName returns the full package:type/entry form, so for a missing button1 the
    // message ends with the package name followed by :id/button1. If the id has no resource entry,
    // this call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
