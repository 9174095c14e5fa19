package app.adapters;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.filemanager.adapter.SelectableGridAdapter;
import app.filemanager.items.ViewFactory;

import com.belnonex.evmelix.core.views.filemanager.entity_view.ItemViewAdapterFactory;

/**
 * The paged list's adapter factory (FileManagerModule3.createFileManagerViewWithSelection): each
 * screen gets a new SelectableGridAdapter over the pages, rows told apart by the diff callback and
 * rows not loaded yet made by the view factory.
 */
@SuppressWarnings("rawtypes")
public class ItemsAdapterFactory implements ItemViewAdapterFactory {
    private final DiffUtil.ItemCallback diffCallback;
    private final ViewFactory viewFactory;

    public ItemsAdapterFactory(DiffUtil.ItemCallback diffCallback, ViewFactory viewFactory) {
        this.diffCallback = diffCallback;
        this.viewFactory = viewFactory;
    }

    @Override
    public RecyclerView.Adapter create() {
        return new SelectableGridAdapter(diffCallback, viewFactory);
    }
}
