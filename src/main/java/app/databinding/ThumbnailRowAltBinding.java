/*
 * Binds the thumbnail_row_alt layout to typed fields: a RelativeLayout row with an icon, an inner
 * content layout, five stylized text views and two divider views. inflate builds the tree and
 * calls bind, and bind also accepts a row that already exists. bind checks the nine children in
 * order and either returns a binding holding all of them or throws an exception naming the first
 * missing ID.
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

public final class ThumbnailRowAltBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Unlike in ImageTextRowBinding, this content layout is a separate child found by
   * R.id.thumbnail_row_alt_content, not the root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final StylizedTextView titleText;

  @NonNull
  public final StylizedTextView subtitleText;

  @NonNull
  public final StylizedTextView detailText;

  @NonNull
  public final StylizedTextView valueText;

  /**
   * Bound from the shared ID R.id.title, the same ID ImageTextRowBinding uses for its title label.
   */
  @NonNull
  public final StylizedTextView statusText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  private ThumbnailRowAltBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout contentLayout, @NonNull StylizedTextView titleText,
      @NonNull StylizedTextView subtitleText, @NonNull StylizedTextView detailText,
      @NonNull StylizedTextView valueText, @NonNull StylizedTextView statusText,
      @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailRowAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root directly. The root is added to parent below only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.thumbnail_row_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailRowAltBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon, name, value, title and both divider IDs are shared with ThumbnailRowBinding.
      // Only this binding needs thumbnail_row_alt_content, thumbnail_row_header_text and
      // thumbnail_row_info_text.
      id = R.id.thumbnail_row_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.thumbnail_row_alt_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail_row_header_text;
      StylizedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.thumbnail_row_name_text;
      StylizedTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.thumbnail_row_info_text;
      StylizedTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // valueText here comes from thumbnail_row_value_text, the ID that ThumbnailRowBinding stores
      // in its detailText field. The same ID therefore maps to differently named fields across the
      // two bindings.
      id = R.id.thumbnail_row_value_text;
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

      // This point is reached only when every lookup returned a view. The root cast throws
      // ClassCastException if the row root is not a RelativeLayout.
      return new ThumbnailRowAltBinding((RelativeLayout) rootView, icon, contentLayout, titleText,
          subtitleText, detailText, valueText, statusText, topDivider, bottomDivider);
    }
    // For example, if the header text and the value text are both absent, the header is checked
    // first, so the message ends in id/thumbnail_row_header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
