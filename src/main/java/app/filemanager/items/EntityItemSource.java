/*
 * Describes a source of item views, item data and a ViewFactory. The nested defaults return null
 * for the view and the data and ignore the source passed in, so getViewFactory is the only member
 * with no fallback.
 */
package app.filemanager.items;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource;

import app.filelist.layout.SpanTypeProvider;

public abstract interface EntityItemSource
{
  public abstract EntityItemsSource getItemView();
  
  public abstract SpanTypeProvider getItemData();
  
  public abstract ViewFactory getViewFactory();
  
  public static abstract class EntityItemSourceDefaults
  {
    public static EntityItemsSource defaultItemView(EntityItemSource entityItemSource)
    {
      return null;
    }
    
    public static SpanTypeProvider defaultItemData(EntityItemSource entityItemSource)
    {
      return null;
    }
  }
}
