/*
 * Binds the thumbnail_row layout to typed fields: a RelativeLayout row with a main icon, a badge
 * icon, five stylized text views, two dividers and an inner content layout. inflate creates the
 * tree and passes it to bind, which resolves the ten children in a fixed order. A binding is
 * returned only when every child exists; otherwise bind throws a NullPointerException naming the
 * first ID absent in that order.
 */
package app.databinding;

import com.belnonex.evmelix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public final class ThumbnailRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView primaryIcon;

  /**
   * Bound from R.id.thumbnail_row_badge, an ID that ThumbnailRowAltBinding does not look up.
   */
  @NonNull
  public final ImageView secondaryIcon;

  /**
   * The five text fields take their views from, in order, thumbnail_row_name_text,
   * thumbnail_row_detail_text, thumbnail_row_value_text, message and title.
   */
  @NonNull
  public final StylizedTextView titleText;

  @NonNull
  public final StylizedTextView subtitleText;

  @NonNull
  public final StylizedTextView detailText;

  @NonNull
  public final StylizedTextView valueText;

  @NonNull
  public final StylizedTextView statusText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The parameter order equals the lookup order in bind. Several parameters share a type, so
   * reordering one side without the other compiles but wires views to the wrong fields.
   */
  private ThumbnailRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView primaryIcon,
      @NonNull ImageView secondaryIcon, @NonNull StylizedTextView titleText,
      @NonNull StylizedTextView subtitleText, @NonNull StylizedTextView detailText,
      @NonNull StylizedTextView valueText, @NonNull StylizedTextView statusText,
      @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens below and only on
    // request, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.thumbnail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thumbnail_row_icon;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail_row_badge;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail_row_name_text;
      StylizedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.thumbnail_row_detail_text;
      StylizedTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.thumbnail_row_value_text;
      StylizedTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // R.id.message and R.id.title carry no thumbnail_row prefix. title is also looked up by
      // ThumbnailRowAltBinding and ImageTextRowBinding.
      id = R.id.message;
      StylizedTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.title;
      StylizedTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.thumbnail_row_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.thumbnail_row_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The content layout is checked last, so a row missing only this view still passes nine
      // lookups before failing here.
      id = R.id.thumbnail_row_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Every field is non-null at this point. The cast requires the root to be a RelativeLayout
      // and throws ClassCastException otherwise.
      return new ThumbnailRowBinding((RelativeLayout) rootView, primaryIcon, secondaryIcon,
          titleText, subtitleText, detailText, valueText, statusText, topDivider, bottomDivider,
          contentLayout);
    }
    // getResourceName converts the integer id back into its package:id/entry name, so a missing
    // badge gives a message ending in id/thumbnail_row_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
