package app.filemanager.items;

import android.content.Context;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.CryptAwareEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewConfig;

import app.filter.AlwaysFilter;
import app.image.ImageRequest;

import ui.image.ImageSpec;

/**
 * Builds folder items whose second filter is AlwaysFilter, so no item is filtered out at that
 * stage.
 */
public class FolderViewFactory
  implements ViewFactory
{
  private final ImageRequest counterProvider;
  private final ImageSpec settingsProvider;
  private final app.filter10.Filter sessionProvider;
  
  public FolderViewFactory(app.filter10.Filter paramFilter, ImageRequest paramImageRequest, ImageSpec paramImageSpec)
  {
    this.sessionProvider = paramFilter;
    this.settingsProvider = paramImageSpec;
    this.counterProvider = paramImageRequest;
  }
  
  @Override
  public BaseEntityItemView createView(Context paramContext, Integer paramInteger)
  {
    // The Integer argument is ignored; the config flag stays false here as well.
    return new CryptAwareEntityItemView(paramContext, new EntityItemViewConfig(false, this.sessionProvider, AlwaysFilter.getInstance()), this.counterProvider, this.settingsProvider);
  }
}
