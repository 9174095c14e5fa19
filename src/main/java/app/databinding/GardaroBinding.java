/*
 * View binding for the office editor layout: inflate builds the layout and passes its root to
 * bind. bind looks up the WebView by id and fails at once if it is absent, so gardaroVW is never
 * null in a built binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnonex.evmelix.R;

/**
 * Binds R.layout.gardaro_fragment: the office editor's WebView (gardaroVW) in a FrameLayout.
 */
public final class GardaroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView gardaroVW;

  private GardaroBinding(@NonNull FrameLayout rootView, @NonNull WebView gardaroVW) {
    this.rootView = rootView;
    this.gardaroVW = gardaroVW;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GardaroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GardaroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand afterwards, so parent may be null
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.gardaro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardaroBinding bind(@NonNull View rootView) {
    int id = R.id.gardaroVW;
    WebView gardaroVW = ViewBindings.findChildViewById(rootView, id);
    if (gardaroVW == null) {
      // The message names the missing view by its resource name rather than its numeric id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast relies on the layout's root being a FrameLayout.
    return new GardaroBinding((FrameLayout) rootView, gardaroVW);
  }
}
