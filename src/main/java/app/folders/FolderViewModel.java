/*
 * Holds the state of the folder list screen: a checked flag that starts true, an integer count
 * that starts at 0 and is overwritten by setWidth, and the folder list, fetched lazily from the
 * data source. setup must be called before getItems or submitSelection, because both use the
 * objects it stores. Disposables handed in through onResult are collected and disposed when the
 * view model is cleared.
 */
package app.folders;

import adapter.AutoUploadSourceFolderInfo;

import app.files.sync.FileSyncFilter;
import app.files.sync.FolderListViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callbacks.ResultCallback;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
public class FolderViewModel extends ViewModel implements ResultCallback {
    private final MutableLiveData checkedLiveData;
    private final MutableLiveData countLiveData;
    private final List disposables;
    private FileSyncFilter listener;
    private FolderListViewModel dataSource;
    private LiveData itemsLiveData;

    public FolderViewModel() {
        checkedLiveData = new MutableLiveData(Boolean.TRUE);
        countLiveData = new MutableLiveData(0);
        disposables = new ArrayList();
    }

    @Override
    protected void onCleared() {
        if (!disposables.isEmpty()) {
            // Null entries can arrive through onResult and are skipped here.
            for (Disposable disp : (List<Disposable>) disposables) {
                if (disp != null) {
                    disp.dispose();
                }
            }
        }
        super.onCleared();
    }

    public void toggleChecked() {
        // A missing value counts as false, so toggling it yields true.
        Boolean value = (Boolean) checkedLiveData.getValue();
        if (value == null) {
            value = Boolean.FALSE;
        }
        checkedLiveData.setValue(!value);
    }

    public LiveData getItems() {
        // Cached, so every caller observes the same LiveData instance. dataSource must already be
        // set by setup.
        if (itemsLiveData == null) {
            itemsLiveData = dataSource.observeFolders();
        }
        return itemsLiveData;
    }

    public LiveData getChecked() {
        return checkedLiveData;
    }

    public LiveData getCount() {
        return countLiveData;
    }

    public void setup(FolderListViewModel dataSource, FileSyncFilter listener) {
        this.dataSource = dataSource;
        this.listener = listener;
    }

    public void submitSelection() {
        // If getItems was never called, or its folders have not arrived yet, null is passed to the
        // filter.
        List items = itemsLiveData != null && itemsLiveData.getValue() != null ? ((List<?>) itemsLiveData.getValue()).stream().map(i -> ((AutoUploadSourceFolderInfo) i).getFolder()).collect(Collectors.toList()) : null;
        listener.filterAndSync(items);
    }

    public void setWidth(int width) {
        // The width is stored as the count. The fragment observes it and passes it to
        // adapter.setItemMode.
        countLiveData.setValue(width);
    }

    @Override
    public void onResult(Disposable disp) {
        disposables.add(disp);
    }
}
