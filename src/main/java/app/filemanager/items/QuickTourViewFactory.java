/*
 * Builds quick-tour item views. Their config pairs the session filter with the item filter given
 * at construction, where FolderViewFactory uses the always filter instead.
 */
package app.filemanager.items;

import android.content.Context;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewConfig;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourItemView;

import app.filter.Filter;
import app.image.ImageRequest;

import ui.image.ImageSpec;

public class QuickTourViewFactory
  implements ViewFactory
{
  private final ImageRequest counterProvider;
  private final Filter itemRepository;
  private final ImageSpec settingsProvider;
  private final app.filter10.Filter sessionProvider;
  
  /**
   * Arguments come as session filter, item filter, spec, then image request; FolderViewFactory
   * puts the image request before the spec.
   */
  public QuickTourViewFactory(app.filter10.Filter sessionProvider, Filter itemRepository, ImageSpec settingsProvider, ImageRequest counterProvider)
  {
    this.sessionProvider = sessionProvider;
    this.itemRepository = itemRepository;
    this.settingsProvider = settingsProvider;
    this.counterProvider = counterProvider;
  }
  
  @Override
  public BaseEntityItemView createView(Context context, Integer viewType)
  {
    // viewType is ignored; a new QuickTourItemView is created on each call, with false as the
    // config's first flag.
    return new QuickTourItemView(context, new EntityItemViewConfig(false, this.sessionProvider, this.itemRepository), this.counterProvider, this.settingsProvider);
  }
}
