package app.filemanager.items;

import android.content.Context;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewConfig;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourItemView;

import app.filter.Filter;
import app.image.ImageRequest;

import ui.image.ImageSpec;

/**
 * Builds quick tour items that use both filters and are not crypt-aware, since the config flag is
 * false.
 */
public class QuickTourViewFactory
  implements ViewFactory
{
  private final ImageRequest counterProvider;
  private final Filter itemRepository;
  private final ImageSpec settingsProvider;
  private final app.filter10.Filter sessionProvider;
  
  public QuickTourViewFactory(app.filter10.Filter paramFilter, Filter paramFilter1, ImageSpec paramImageSpec, ImageRequest paramImageRequest)
  {
    this.sessionProvider = paramFilter;
    this.itemRepository = paramFilter1;
    this.settingsProvider = paramImageSpec;
    this.counterProvider = paramImageRequest;
  }
  
  @Override
  public BaseEntityItemView createView(Context paramContext, Integer paramInteger)
  {
    // The Integer argument is ignored; every call returns a new view.
    return new QuickTourItemView(paramContext, new EntityItemViewConfig(false, this.sessionProvider, this.itemRepository), this.counterProvider, this.settingsProvider);
  }
}
