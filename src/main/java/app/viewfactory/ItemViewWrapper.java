package app.viewfactory;

import app.filelist.layout.SpanTypeProvider;
import app.filemanager.items.EntityItemSource;
import app.filemanager.items.ViewFactory;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource;

/**
 * One layout's item views for a list that shows a single kind of row (UiModule.createFileListView,
 * the Share tab): the views come from the given factory; item types and span data are the
 * interface's defaults (none), so every row takes the layout's default view type and one cell.
 */
public class ItemViewWrapper implements EntityItemSource {
    private final ViewFactory viewFactory;

    public ItemViewWrapper(ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    @Override
    public EntityItemsSource getItemView() {
        return EntityItemSourceDefaults.defaultItemView(this);
    }

    @Override
    public SpanTypeProvider getItemData() {
        return EntityItemSourceDefaults.defaultItemData(this);
    }

    @Override
    public ViewFactory getViewFactory() {
        return viewFactory;
    }
}
