/*
 * Binds the radio_choice layout, a LinearLayout with an icon, a title, a RadioGroup and six radio
 * buttons. bind resolves the nine children by id in field order, and the two inflate methods only
 * inflate the layout and pass its root on. Selection state lives in the views themselves; this
 * class keeps only references and adds no listeners.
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

public final class RadioChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Like the other five buttons, this one is found anywhere under the root by id. The binding does
   * not check that it sits inside reasonRadioGroup, and a RadioGroup makes only its direct
   * RadioButton children mutually exclusive.
   */
  @NonNull
  public final RadioButton radioIDecline;

  @NonNull
  public final RadioButton radioIReject;

  @NonNull
  public final RadioButton radioLimitedAccess;

  @NonNull
  public final RadioButton radioReadOnly;

  @NonNull
  public final RadioButton radioReadWrite;

  @NonNull
  public final RadioButton radioUnspecified;

  /**
   * getCheckedRadioButtonId on this group returns the id of its checked button, or -1 when none is
   * checked.
   */
  @NonNull
  public final RadioGroup reasonRadioGroup;

  @NonNull
  public final StylizedTextView titleTextView;

  /**
   * The parameters follow the same order as the fields and as the lookups in bind. The six
   * RadioButton arguments share one type, so reordering them would compile silently and change
   * which view each field names.
   */
  private RadioChoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull RadioButton radioIDecline, @NonNull RadioButton radioIReject,
      @NonNull RadioButton radioLimitedAccess, @NonNull RadioButton radioReadOnly,
      @NonNull RadioButton radioReadWrite, @NonNull RadioButton radioUnspecified,
      @NonNull RadioGroup reasonRadioGroup, @NonNull StylizedTextView titleTextView) {
    this.rootView = rootView;
    this.icon = icon;
    this.radioIDecline = radioIDecline;
    this.radioIReject = radioIReject;
    this.radioLimitedAccess = radioLimitedAccess;
    this.radioReadOnly = radioReadOnly;
    this.radioReadWrite = radioReadWrite;
    this.radioUnspecified = radioUnspecified;
    this.reasonRadioGroup = reasonRadioGroup;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params. If the
    // caller later adds the view without params, the container supplies its defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioChoiceBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The shared id variable carries the last attempted id out of the block. For example, with
    // radio_read_only absent, radio_read_write and the later ids are never searched, and the
    // message names radio_read_only.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.radio_i_decline;
      RadioButton radioIDecline = ViewBindings.findChildViewById(rootView, id);
      if (radioIDecline == null) {
        break missingId;
      }

      id = R.id.radio_i_reject;
      RadioButton radioIReject = ViewBindings.findChildViewById(rootView, id);
      if (radioIReject == null) {
        break missingId;
      }

      id = R.id.radio_limited_access;
      RadioButton radioLimitedAccess = ViewBindings.findChildViewById(rootView, id);
      if (radioLimitedAccess == null) {
        break missingId;
      }

      id = R.id.radio_read_only;
      RadioButton radioReadOnly = ViewBindings.findChildViewById(rootView, id);
      if (radioReadOnly == null) {
        break missingId;
      }

      id = R.id.radio_read_write;
      RadioButton radioReadWrite = ViewBindings.findChildViewById(rootView, id);
      if (radioReadWrite == null) {
        break missingId;
      }

      id = R.id.radio_unspecified;
      RadioButton radioUnspecified = ViewBindings.findChildViewById(rootView, id);
      if (radioUnspecified == null) {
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

      return new RadioChoiceBinding((LinearLayout) rootView, icon, radioIDecline, radioIReject,
          radioLimitedAccess, radioReadOnly, radioReadWrite, radioUnspecified, reasonRadioGroup,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
