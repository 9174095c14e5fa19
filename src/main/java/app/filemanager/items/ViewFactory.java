/*
 * Creates one item view for a context and an Integer view type; FolderViewFactory,
 * PlainViewFactory and QuickTourViewFactory all ignore the type.
 */
package app.filemanager.items;

import android.content.Context;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;

public abstract interface ViewFactory
{
  public abstract BaseEntityItemView createView(Context context, Integer viewType);
}
