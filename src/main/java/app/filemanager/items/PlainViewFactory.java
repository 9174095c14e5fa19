package app.filemanager.items;

import android.content.Context;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.DetailedEntityItemView;

import app.image.ImageRequest;

import ui.image.ImageSpec;

/**
 * Builds detailed item views with no filters attached.
 */
public class PlainViewFactory
  implements ViewFactory
{
  private final ImageRequest counterProvider;
  private final ImageSpec settingsProvider;
  
  public PlainViewFactory(ImageRequest paramImageRequest, ImageSpec paramImageSpec)
  {
    this.counterProvider = paramImageRequest;
    this.settingsProvider = paramImageSpec;
  }
  
  @Override
  public BaseEntityItemView createView(Context paramContext, Integer paramInteger)
  {
    // The Integer argument is ignored.
    return new DetailedEntityItemView(paramContext, this.counterProvider, this.settingsProvider);
  }
}
