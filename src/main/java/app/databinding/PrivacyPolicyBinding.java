/*
 * Binds privacy_policy_settings_page, exposing a save button, a settings container, two setting
 * item views and three text views. Unlike the ConstraintLayout-rooted bindings, this one keeps its
 * root as a plain View, so bind needs no cast and accepts any root type. Both inflate overloads
 * funnel into bind, which checks seven ids in a fixed order and throws for the first absent one,
 * so a constructed binding has all seven children.
 */
package app.databinding;

import com.belnonex.evmelix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.onboarding.privacy_policy.settings.PrivacyPolicySettingItemView;

public final class PrivacyPolicyBinding implements ViewBinding {
  /**
   * Stored and returned as View, so getRoot gives no layout-specific type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout container;

  /**
   * firstSetting and secondSetting share the PrivacyPolicySettingItemView type and differ only by
   * their ids.
   */
  @NonNull
  public final PrivacyPolicySettingItemView firstSetting;

  @NonNull
  public final PrivacyPolicySettingItemView secondSetting;

  /**
   * titleText reads the view with id notification_settings_body, and footerText below reads the
   * one with id title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  private PrivacyPolicyBinding(@NonNull View rootView, @NonNull Button actionButton,
      @NonNull RelativeLayout container, @NonNull PrivacyPolicySettingItemView firstSetting,
      @NonNull PrivacyPolicySettingItemView secondSetting, @NonNull TextView titleText,
      @NonNull TextView bodyText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.firstSetting = firstSetting;
    this.secondSetting = secondSetting;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false, so attaching is left to addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.privacy_policy_settings_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name it.
    int id;
    // Across the seven lookups, a hierarchy lacking both privacy_policy_first_setting and title
    // reports only privacy_policy_first_setting, since the block exits there.
    missingId: {
      id = R.id.privacy_policy_save_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.privacy_policy_settings;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.privacy_policy_first_setting;
      PrivacyPolicySettingItemView firstSetting = ViewBindings.findChildViewById(rootView, id);
      if (firstSetting == null) {
        break missingId;
      }

      id = R.id.privacy_policy_second_setting;
      PrivacyPolicySettingItemView secondSetting = ViewBindings.findChildViewById(rootView, id);
      if (secondSetting == null) {
        break missingId;
      }

      id = R.id.notification_settings_body;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.privacy_policy_body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView is passed uncast, matching the View-typed field.
      return new PrivacyPolicyBinding(rootView, actionButton, container, firstSetting, secondSetting,
          titleText, bodyText, footerText);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
