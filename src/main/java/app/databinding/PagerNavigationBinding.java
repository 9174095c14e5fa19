/*
 * Binds the fragment_content_with_navigation_pager_bottom_bar layout, whose ConstraintLayout root
 * holds a media route button, a NavigationBar and a ViewPager2. The inflate overloads create the
 * tree and hand its root to bind. bind looks up the three children in order and wraps them
 * together with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.views.navigation.NavigationBar;

public final class PagerNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaRouteButton appBarMediaRouteButton;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The constructor only stores the views and sets no listener, adapter or selector on any child.
   * Giving the pager an adapter and setting up the button are left to whoever holds the binding.
   */
  private PagerNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaRouteButton appBarMediaRouteButton, @NonNull NavigationBar navigationBar,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBarMediaRouteButton = appBarMediaRouteButton;
    this.navigationBar = navigationBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content_with_navigation_pager_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerNavigationBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups go in the order media route button, navigation bar, pager, so when several are
    // absent the message names the earliest. For example, it names appBarMediaRouteButton even if
    // pager is also missing.
    missingId: {
      id = R.id.appBarMediaRouteButton;
      MediaRouteButton appBarMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (appBarMediaRouteButton == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast fixes the root type to ConstraintLayout, matching the return type of getRoot.
      return new PagerNavigationBinding((ConstraintLayout) rootView, appBarMediaRouteButton,
          navigationBar, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
