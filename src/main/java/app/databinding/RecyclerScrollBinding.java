/*
 * Binds the search_history_list layout to typed fields: a ScrollView root holding a RecyclerView
 * and two text views. inflate creates the tree and delegates to bind. bind looks the three
 * children up in a fixed order and either builds the binding or throws an exception naming the
 * first ID it could not find.
 */
package app.databinding;

import com.belnonex.evmelix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  private RecyclerScrollBinding(@NonNull ScrollView rootView, @NonNull RecyclerView list,
      @NonNull TextView titleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.list = list;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent serves only to build layout params
    // here. The view is added below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order list, title, clear. If both the list and the title were absent,
      // the message would name help_list, because id still holds that value when the break fires.
      id = R.id.help_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_history_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_history_clear;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new RecyclerScrollBinding((ScrollView) rootView, list, titleText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
