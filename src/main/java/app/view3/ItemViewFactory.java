/*
 * Builds a thumbnail list item for a path and picks its layout from the path's state. The
 * constructor injects checker and settings, then uses settings to prefix the path with the root,
 * so injection must run first.
 */
package app.view3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belnonex.evmelix.R;

import app.di2.AppComponent;
import app.filter7.ConfigProvider;
import app.paths.RootPathAdder;
import settings.keys.PathProvider;

public class ItemViewFactory
    implements ViewFactory {

  private final String value;
  ConfigProvider checker;
  PathProvider settings;

  public ItemViewFactory(Context context, String path) {
    AppComponent.from(context).inject(this);
    value = new RootPathAdder(settings).addRoot(path);
  }

  private int getLayoutId() {
    // Order sets priority: the current path gets the active layout even if checker rejects it;
    // otherwise checker chooses between the normal and disabled layouts.
    if (value.equals(settings.getCurrentPath())) {
      return R.layout.listitem_thumbnail_active;
    } else if (checker.test(value)) {
      return R.layout.listitem_thumbnail;
    } else {
      return R.layout.listitem_thumbnail_disable;
    }
  }

  @Override
  public View createView(Context context, Integer screenType) {
    View view = new LayoutResourceViewFactory(getLayoutId()).createView(context, screenType);
    boolean isRootPath = value.equals(settings.getRootPath());
    // The root path never gets the blue icon; any other path that checker accepts gets it when the
    // layout has a thumbnailImage view.
    if (!isRootPath) {
      ImageView thumbnailImage = (ImageView) view.findViewById(R.id.thumbnailImage);
      if (thumbnailImage != null && checker.test(value)) {
        thumbnailImage.setImageResource(R.drawable.logomobil_icon_28x28s_blue);
      }
    }

    return view;
  }
}
