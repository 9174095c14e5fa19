/*
 * Builds crypt-aware item views for folders. Each view gets the session filter, image request and
 * image spec captured at construction, plus the shared AlwaysFilter.
 */
package app.filemanager.items;

import android.content.Context;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.CryptAwareEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewConfig;

import app.filter.AlwaysFilter;
import app.image.ImageRequest;

import ui.image.ImageSpec;

public class FolderViewFactory
  implements ViewFactory
{
  private final ImageRequest counterProvider;
  private final ImageSpec settingsProvider;
  private final app.filter10.Filter sessionProvider;
  
  /**
   * Arguments come as session filter, image request, then spec; QuickTourViewFactory takes spec
   * before image request, so callers must follow each constructor's own order.
   */
  public FolderViewFactory(app.filter10.Filter sessionProvider, ImageRequest counterProvider, ImageSpec settingsProvider)
  {
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.counterProvider = counterProvider;
  }
  
  @Override
  public BaseEntityItemView createView(Context context, Integer viewType)
  {
    // viewType is not read; every call makes a new view whose config has false as its first flag
    // and the AlwaysFilter singleton as its second filter.
    return new CryptAwareEntityItemView(context, new EntityItemViewConfig(false, this.sessionProvider, AlwaysFilter.getInstance()), this.counterProvider, this.settingsProvider);
  }
}
