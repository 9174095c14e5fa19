/*
 * Binds a FrameLayout-rooted share editing panel to typed fields: two SwitchCompat toggles, six
 * LinearLayout sections, two ShareSpinner widgets, a FrameLayout for progress and seven
 * StylizedTextView labels. Only bind is offered, so the caller supplies an inflated view. bind
 * resolves the eighteen children one after another in a fixed order. It returns a binding only
 * when all of them are present; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package app.databinding;

import com.belnonex.evmelix.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.views.share_edit.spinner.ShareSpinner;

public final class ShareEditOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.share_edit_password_switch. This is the first lookup in bind, so its absence
   * is reported before any other.
   */
  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  /**
   * The six Option fields are numbered by lookup order: password column, password header, writable
   * column, writable header, content, then password.
   */
  @NonNull
  public final LinearLayout firstOption;

  @NonNull
  public final LinearLayout secondOption;

  @NonNull
  public final LinearLayout thirdOption;

  @NonNull
  public final LinearLayout fourthOption;

  @NonNull
  public final LinearLayout fifthOption;

  @NonNull
  public final LinearLayout sixthOption;

  @NonNull
  public final StylizedTextView headerText;

  /**
   * Bound from R.id.share_edit_downloads_spinner. secondSpinner comes from
   * share_edit_validity_spinner and is the last view looked up.
   */
  @NonNull
  public final ShareSpinner accessSpinner;

  /**
   * Bound from R.id.share_edit_progress and typed as FrameLayout. A different widget class under
   * that ID makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final FrameLayout spinnerContainer;

  /**
   * labelOne to labelFive map to share_edit_label_one through share_edit_label_five; lastLabel
   * comes from share_edit_last_label.
   */
  @NonNull
  public final StylizedTextView labelOne;

  @NonNull
  public final StylizedTextView labelTwo;

  @NonNull
  public final StylizedTextView labelThree;

  @NonNull
  public final StylizedTextView labelFour;

  @NonNull
  public final StylizedTextView labelFive;

  @NonNull
  public final StylizedTextView lastLabel;

  @NonNull
  public final ShareSpinner secondSpinner;

  /**
   * The argument order matches the lookup order in bind, with rootView first. Swapping two
   * parameters of the same type here would still compile but would bind views to the wrong fields.
   */
  private ShareEditOptionsBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat firstSwitch,
      @NonNull SwitchCompat secondSwitch, @NonNull LinearLayout firstOption,
      @NonNull LinearLayout secondOption, @NonNull LinearLayout thirdOption,
      @NonNull LinearLayout fourthOption, @NonNull LinearLayout fifthOption,
      @NonNull LinearLayout sixthOption, @NonNull StylizedTextView headerText,
      @NonNull ShareSpinner accessSpinner, @NonNull FrameLayout spinnerContainer,
      @NonNull StylizedTextView labelOne, @NonNull StylizedTextView labelTwo,
      @NonNull StylizedTextView labelThree, @NonNull StylizedTextView labelFour,
      @NonNull StylizedTextView labelFive, @NonNull StylizedTextView lastLabel,
      @NonNull ShareSpinner secondSpinner) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.fifthOption = fifthOption;
    this.sixthOption = sixthOption;
    this.headerText = headerText;
    this.accessSpinner = accessSpinner;
    this.spinnerContainer = spinnerContainer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.lastLabel = lastLabel;
    this.secondSpinner = secondSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareEditOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that was not
    // found. Views later in the order are not checked at all.
    missingId: {
      id = R.id.share_edit_password_switch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.share_edit_writable_switch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.share_edit_password_column;
      LinearLayout firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.share_edit_password_header;
      LinearLayout secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.share_edit_writable_column;
      LinearLayout thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = R.id.share_edit_writable_header;
      LinearLayout fourthOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthOption == null) {
        break missingId;
      }

      id = R.id.share_edit_content;
      LinearLayout fifthOption = ViewBindings.findChildViewById(rootView, id);
      if (fifthOption == null) {
        break missingId;
      }

      id = R.id.share_edit_password;
      LinearLayout sixthOption = ViewBindings.findChildViewById(rootView, id);
      if (sixthOption == null) {
        break missingId;
      }

      // headerText is the ninth lookup and the first StylizedTextView. Both switches and all six
      // sections must exist before it is tried.
      id = R.id.share_edit_header_text;
      StylizedTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The downloads spinner is resolved before the progress frame. If both are missing, the
      // message names share_edit_downloads_spinner.
      id = R.id.share_edit_downloads_spinner;
      ShareSpinner accessSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accessSpinner == null) {
        break missingId;
      }

      id = R.id.share_edit_progress;
      FrameLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.share_edit_label_one;
      StylizedTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.share_edit_label_two;
      StylizedTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.share_edit_label_three;
      StylizedTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.share_edit_label_four;
      StylizedTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.share_edit_label_five;
      StylizedTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.share_edit_last_label;
      StylizedTextView lastLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastLabel == null) {
        break missingId;
      }

      id = R.id.share_edit_validity_spinner;
      ShareSpinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      // This point is reached only when all eighteen views are non-null, so every public field of
      // the new binding is non-null. The root cast throws ClassCastException unless the root is a
      // FrameLayout.
      return new ShareEditOptionsBinding((FrameLayout) rootView, firstSwitch, secondSwitch,
          firstOption, secondOption, thirdOption, fourthOption, fifthOption, sixthOption, headerText,
          accessSpinner, spinnerContainer, labelOne, labelTwo, labelThree, labelFour, labelFive,
          lastLabel, secondSpinner);
    }
    // For example, a layout lacking only share_edit_validity_spinner passes seventeen lookups and
    // ends here with a message ending in id/share_edit_validity_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
