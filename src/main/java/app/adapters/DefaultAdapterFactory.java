package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.filemanager.adapter.FileListAdapter;

import com.belnonex.evmelix.core.views.filemanager.entity_view.ItemViewAdapterFactory;

/**
 * The plain list's adapter factory (FileManagerModule3.createFileManagerView): each screen gets a
 * new FileListAdapter, the adapter backed by a whole item list.
 */
@SuppressWarnings("rawtypes")
public class DefaultAdapterFactory implements ItemViewAdapterFactory {
    @Override
    public RecyclerView.Adapter create() {
        return new FileListAdapter();
    }
}
