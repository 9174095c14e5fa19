/*
 * Binds the radio_group layout, a LinearLayout holding an icon, a title, a RadioGroup and five
 * radio buttons. Inflation ends in bind, which finds the children in a fixed order and constructs
 * the instance only when all eight are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with R.id.icon, the same id name the radio_choice binding uses. R.id values are shared
   * across the app, so each class depends on the search staying under its own root.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RadioButton radioForgetPassword;

  @NonNull
  public final RadioButton radioInvite;

  @NonNull
  public final RadioButton radioPreviousLogin;

  @NonNull
  public final RadioButton radioSelf;

  @NonNull
  public final RadioButton radioThirdPerson;

  /**
   * getCheckedRadioButtonId on this group returns -1 when none of its buttons is checked.
   */
  @NonNull
  public final RadioGroup reasonRadioGroup;

  @NonNull
  public final StylizedTextView titleTextView;

  /**
   * The argument order matches the field and lookup order. Five neighbouring arguments are
   * RadioButtons, so a swapped pair would compile and put the wrong button behind a field.
   */
  private RadioGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull RadioButton radioForgetPassword, @NonNull RadioButton radioInvite,
      @NonNull RadioButton radioPreviousLogin, @NonNull RadioButton radioSelf,
      @NonNull RadioButton radioThirdPerson, @NonNull RadioGroup reasonRadioGroup,
      @NonNull StylizedTextView titleTextView) {
    this.rootView = rootView;
    this.icon = icon;
    this.radioForgetPassword = radioForgetPassword;
    this.radioInvite = radioInvite;
    this.radioPreviousLogin = radioPreviousLogin;
    this.radioSelf = radioSelf;
    this.radioThirdPerson = radioThirdPerson;
    this.reasonRadioGroup = reasonRadioGroup;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view and returns the
    // layout's own root. The optional attach below happens before bind, so a missing child throws
    // after the view is already in the parent.
    View root = inflater.inflate(R.layout.radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // On each break, id still holds the id just searched for. For example, if radio_self is
    // missing, radio_third_person and the later ids are not looked up, and the message names
    // radio_self.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.radio_forget_password;
      RadioButton radioForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (radioForgetPassword == null) {
        break missingId;
      }

      id = R.id.radio_invite;
      RadioButton radioInvite = ViewBindings.findChildViewById(rootView, id);
      if (radioInvite == null) {
        break missingId;
      }

      id = R.id.radio_previous_login;
      RadioButton radioPreviousLogin = ViewBindings.findChildViewById(rootView, id);
      if (radioPreviousLogin == null) {
        break missingId;
      }

      id = R.id.radio_self;
      RadioButton radioSelf = ViewBindings.findChildViewById(rootView, id);
      if (radioSelf == null) {
        break missingId;
      }

      id = R.id.radio_third_person;
      RadioButton radioThirdPerson = ViewBindings.findChildViewById(rootView, id);
      if (radioThirdPerson == null) {
        break missingId;
      }

      id = R.id.reason_radio_group;
      RadioGroup reasonRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonRadioGroup == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      StylizedTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new RadioGroupBinding((LinearLayout) rootView, icon, radioForgetPassword, radioInvite,
          radioPreviousLogin, radioSelf, radioThirdPerson, reasonRadioGroup, titleTextView);
    }
    // getResourceName expands the int into its package:id/name string for the message; an id with
    // no matching resource would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
