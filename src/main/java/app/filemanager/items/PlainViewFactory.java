/*
 * Builds a DetailedEntityItemView from the image request and spec it holds, with no filter or
 * config.
 */
package app.filemanager.items;

import android.content.Context;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.DetailedEntityItemView;

import app.image.ImageRequest;

import ui.image.ImageSpec;

public class PlainViewFactory
  implements ViewFactory
{
  private final ImageRequest counterProvider;
  private final ImageSpec settingsProvider;
  
  public PlainViewFactory(ImageRequest counterProvider, ImageSpec settingsProvider)
  {
    this.counterProvider = counterProvider;
    this.settingsProvider = settingsProvider;
  }
  
  @Override
  public BaseEntityItemView createView(Context context, Integer viewType)
  {
    // viewType is not consulted, so every call returns a new view of the same kind.
    return new DetailedEntityItemView(context, this.counterProvider, this.settingsProvider);
  }
}
