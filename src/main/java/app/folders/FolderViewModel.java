package app.folders;

import adapter.AutoUploadSourceFolderInfo;

import app.files.sync.FileSyncFilter;
import app.files.sync.FolderListViewModel;

import androidx.lifecycle.B_2;
import androidx.lifecycle.G_2;
import androidx.lifecycle.d0_2;

import callbacks.ResultCallback;

import streams.Flow2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
/**
 * Holds the toggle state, a counter that carries the list width, and the disposables handed over
 * through onResult. All of them are disposed when the model is cleared.
 */
public class FolderViewModel extends d0_2 implements ResultCallback {
    private final G_2 checkedLiveData;
    private final G_2 countLiveData;
    private final List disposables;
    private FileSyncFilter listener;
    private FolderListViewModel dataSource;
    private B_2 itemsLiveData;

    public FolderViewModel() {
        // Starts checked, so the first observation takes the checked branch.
        checkedLiveData = new G_2(Boolean.TRUE);
        countLiveData = new G_2(0);
        disposables = new ArrayList();
    }

    @Override
    protected void onCleared() {
        if (!disposables.isEmpty()) {
            for (Disposable disp : (List<Disposable>) disposables) {
                if (disp != null) {
                    disp.dispose();
                }
            }
        }
        super.onCleared();
    }

    public void toggleChecked() {
        Boolean value = (Boolean) checkedLiveData.e();
        // Null counts as false, so toggling from null yields true.
        if (value == null) {
            value = Boolean.FALSE;
        }
        checkedLiveData.p(!value);
    }

    public B_2 getItems() {
        // Created lazily and needs setup to have run first. Before setup, dataSource is null.
        if (itemsLiveData == null) {
            itemsLiveData = dataSource.observeFolders();
        }
        return itemsLiveData;
    }

    public B_2 getChecked() {
        return checkedLiveData;
    }

    public B_2 getCount() {
        return countLiveData;
    }

    public void setup(FolderListViewModel dataSource, FileSyncFilter listener) {
        this.dataSource = dataSource;
        this.listener = listener;
    }

    public void submitSelection() {
        // If getItems was never called, null is passed to the filter.
        List items = itemsLiveData != null ? Flow2.of((Iterable) itemsLiveData.e()).map(i -> ((AutoUploadSourceFolderInfo) i).getFolder()).toList() : null;
        listener.filterAndSync(items);
    }

    public void setWidth(int width) {
        // Width goes into the count holder, so count observers receive the width.
        countLiveData.p(width);
    }

    @Override
    public void onResult(Disposable disp) {
        // Null entries are accepted here and skipped in onCleared.
        disposables.add(disp);
    }
}
