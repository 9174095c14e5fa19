/*
 * Binds search_content, a ConstraintLayout holding a frame, a search history view and a result
 * quantity view, exposed as typed fields. Only the three-argument inflate exists, and it hands the
 * inflated tree to bind. bind resolves the three children in order and refuses to build the
 * binding when any of them is missing.
 */
package app.databinding;

import com.belnonex.evmelix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.views.search.SearchHistoryView;
import com.belnonex.evmelix.views.search.SearchResultQuantityView;

public final class SearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by search_content_frame; the two custom views use search_history_view and
   * search_result_quantity.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final SearchHistoryView historyView;

  @NonNull
  public final SearchResultQuantityView resultQuantityView;

  private SearchHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull SearchHistoryView historyView,
      @NonNull SearchResultQuantityView resultQuantityView) {
    this.rootView = rootView;
    this.frame = frame;
    this.historyView = historyView;
    this.resultQuantityView = resultQuantityView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params here; addView performs the attach, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name it.
    int id;
    // A tree holding the frame but no search_history_view exits here with id set to
    // search_history_view, so search_result_quantity is not searched.
    missingId: {
      id = R.id.search_content_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.search_history_view;
      SearchHistoryView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.search_result_quantity;
      SearchResultQuantityView resultQuantityView = ViewBindings.findChildViewById(rootView, id);
      if (resultQuantityView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new SearchHistoryBinding((ConstraintLayout) rootView, frame, historyView,
          resultQuantityView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
