/*
 * Binds the search_category_list layout to typed fields: a LinearLayout holding seven
 * SearchCategoryItem views, an apply button and a close icon. Callers either inflate a fresh tree,
 * with or without a parent, or hand an existing root to bind. bind resolves all nine children in a
 * fixed sequence that interleaves the categories with the button and the icon. It returns a
 * binding only when every child is present; otherwise it throws a NullPointerException naming the
 * first ID missing in that sequence.
 */
package app.databinding;

import com.belnonex.evmelix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.search.filter.ui.category.SearchCategoryItem;

public final class SearchCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.search_category_archive. The ordinal field names follow the lookup order among
   * the categories: archive, code, audio, office, image, software, video.
   */
  @NonNull
  public final SearchCategoryItem firstCategory;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final SearchCategoryItem secondCategory;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SearchCategoryItem thirdCategory;

  @NonNull
  public final SearchCategoryItem fourthCategory;

  @NonNull
  public final SearchCategoryItem fifthCategory;

  @NonNull
  public final SearchCategoryItem sixthCategory;

  @NonNull
  public final SearchCategoryItem seventhCategory;

  /**
   * The parameter order mirrors the order of lookups in bind rather than grouping by type, so the
   * button and the icon sit between categories.
   */
  private SearchCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull SearchCategoryItem firstCategory, @NonNull AppCompatButton applyButton,
      @NonNull SearchCategoryItem secondCategory, @NonNull ImageView iconView,
      @NonNull SearchCategoryItem thirdCategory, @NonNull SearchCategoryItem fourthCategory,
      @NonNull SearchCategoryItem fifthCategory, @NonNull SearchCategoryItem sixthCategory,
      @NonNull SearchCategoryItem seventhCategory) {
    this.rootView = rootView;
    this.firstCategory = firstCategory;
    this.applyButton = applyButton;
    this.secondCategory = secondCategory;
    this.iconView = iconView;
    this.thirdCategory = thirdCategory;
    this.fourthCategory = fourthCategory;
    this.fifthCategory = fifthCategory;
    this.sixthCategory = sixthCategory;
    this.seventhCategory = seventhCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to turn the root's layout_ attributes into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. The addView call below does, and it needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCategoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_category_archive;
      SearchCategoryItem firstCategory = ViewBindings.findChildViewById(rootView, id);
      if (firstCategory == null) {
        break missingId;
      }

      // The apply button is checked second. If it and any later view are both absent, the error
      // names search_category_apply.
      id = R.id.search_category_apply;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.search_category_code;
      SearchCategoryItem secondCategory = ViewBindings.findChildViewById(rootView, id);
      if (secondCategory == null) {
        break missingId;
      }

      id = R.id.search_category_close;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.search_category_audio;
      SearchCategoryItem thirdCategory = ViewBindings.findChildViewById(rootView, id);
      if (thirdCategory == null) {
        break missingId;
      }

      id = R.id.search_category_office;
      SearchCategoryItem fourthCategory = ViewBindings.findChildViewById(rootView, id);
      if (fourthCategory == null) {
        break missingId;
      }

      id = R.id.search_category_image;
      SearchCategoryItem fifthCategory = ViewBindings.findChildViewById(rootView, id);
      if (fifthCategory == null) {
        break missingId;
      }

      id = R.id.search_category_software;
      SearchCategoryItem sixthCategory = ViewBindings.findChildViewById(rootView, id);
      if (sixthCategory == null) {
        break missingId;
      }

      id = R.id.search_category_video;
      SearchCategoryItem seventhCategory = ViewBindings.findChildViewById(rootView, id);
      if (seventhCategory == null) {
        break missingId;
      }

      // This point is reached only after all nine lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the root has another type.
      return new SearchCategoryListBinding((LinearLayout) rootView, firstCategory, applyButton,
          secondCategory, iconView, thirdCategory, fourthCategory, fifthCategory, sixthCategory,
          seventhCategory);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    // getResourceName turns it into the package:id/entry form; for example, the message ends in
    // id/search_category_video when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
