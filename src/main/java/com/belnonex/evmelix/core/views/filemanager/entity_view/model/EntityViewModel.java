/*
 * Loads items through a gateway, sorts them, and publishes each result as a data source while
 * telling listeners about progress. startLoadingItems first re-sorts the current data if the
 * stored sort type has changed. It then cancels any running load and subscribes afresh, with the
 * work on the io scheduler and results delivered on the main thread. The subject keeps the latest
 * data source for late subscribers, and lastSortType records the sort order in use.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.model;

import android.util.Log;

import com.sellalin.zuzik.itemsview.gateway.Gateway;
import com.sellalin.zuzik.itemsview.gateway.GatewayFactory;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.belnonex.evmelix.core.pagination.SortedDataSource;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.file_view_display_params.Sorter;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EntityViewModel<Item> implements IEntityViewModel<Item, DataSource<List<Item>>> {

    protected final GatewayFactory<List<Item>> itemsGatewayFactory;
    /**
     * A BehaviorSubject replays the most recent data source to each new subscriber. It stays empty
     * until the first load delivers.
     */
    private final BehaviorSubject<DataSource<List<Item>>> dataSourceObservable = BehaviorSubject.create();
    private final CompositeEntityViewModelListener<Item> listener = new CompositeEntityViewModelListener<>();
    private final Sorter<Item> sorter;
    private final EntityViewDisplayParamsRepository entityViewDisplayParamsRepository;
    private Disposable itemGatewaySubscription;
    /**
     * Compared with the repository on each load to detect a sort type changed elsewhere.
     */
    private SortType lastSortType;

    public EntityViewModel(GatewayFactory<List<Item>> itemsGatewayFactory, Sorter<Item> itemSorter,
                           EntityViewDisplayParamsRepository entityViewDisplayParamsRepository) {
        this.itemsGatewayFactory = itemsGatewayFactory;
        this.sorter = itemSorter;
        this.entityViewDisplayParamsRepository = entityViewDisplayParamsRepository;
        // The repository is read once here, so a first load with an unchanged sort type does no
        // extra re-sort.
        this.lastSortType = entityViewDisplayParamsRepository.load().getSortType();
    }

    @Override
    public Observable<DataSource<List<Item>>> dataSourceObservable() {
        return dataSourceObservable;
    }

    @Override
    public void addListener(EntityViewModelListener<Item> listener) {
        this.listener.addListener(listener);
    }

    @Override
    public void removeListener(EntityViewModelListener<Item> listener) {
        this.listener.removeListener(listener);
    }

    /**
     * Exposes the composite so subclasses can send events themselves, such as
     * onParentItemHasBeenChanged, which this class never calls.
     */
    protected EntityViewModelListener<Item> getListener() {
        return listener;
    }

    @Override
    public void startLoadingItems() {
        // Runs before the new load, so a changed sort type re-sorts the data already shown.
        updateDataSource();
        listener.onBeganLoadItems();
        // Disposes the previous load so results from an older request cannot arrive after a newer
        // one starts.
        stopLoadingItems();
        itemGatewaySubscription = executeItemsGateway(itemsGatewayFactory.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Copies the gateway's list into a copy-on-write list, so the model and
                    // listeners share one list.
                    List<Item> itemList = new CopyOnWriteArrayList<>(list);
                    dataSourceObservable.onNext(
                            new SortedDataSource<>(itemList,
                                    sorter, lastSortType)
                    );
                    // Each delivery is reported as the whole list from zero. For example, 12 items
                    // gives onItemsLoaded(list, 0, 12).
                    listener.onItemsLoaded(itemList, 0, itemList.size());
                }, error -> {
                    // By the Rx contract, an error ends the stream, so onLoadItemsCompleted is not
                    // called after it.
                    logError(error);
                    listener.onLoadItemsError(error);
                }, () -> {
                    listener.onLoadItemsCompleted();
                });
    }

    /**
     * Subclasses may override this to wrap or transform the gateway's stream before it is
     * subscribed.
     */
    protected Observable<List<Item>> executeItemsGateway(final Gateway<List<Item>> gateway) {
        return gateway.execute();
    }

    private void updateDataSource() {
        final SortType currentSortType = entityViewDisplayParamsRepository.load().getSortType();
        // Uses reference comparison, so only a different SortType instance triggers a re-sort.
        if (lastSortType != currentSortType) {
            lastSortType = currentSortType;
            onUpdateSortingType(currentSortType);
        }
    }

    @Override
    public void stopLoadingItems() {
        // The field is null before the first load and after a stop, so the check lets repeated
        // calls be harmless.
        if (itemGatewaySubscription != null && !itemGatewaySubscription.isDisposed()) {
            itemGatewaySubscription.dispose();
            itemGatewaySubscription = null;
        }
    }

    @Override
    public void onUpdateSortingType(final SortType sortType) {
        // take(1) reads the current data source once. If nothing has been emitted yet, it waits
        // for the first emission and re-sorts that one.
        dataSourceObservable().take(1).subscribe(new Consumer<DataSource<List<Item>>>() {
            @Override
            public void accept(DataSource<List<Item>> listDataSource) {
                // lastSortType is set only when a data source arrives to sort.
                lastSortType = sortType;
                // Wraps the previous data source, which may itself be sorted, in a new
                // SortedDataSource with the requested order.
                dataSourceObservable.onNext(new SortedDataSource<>(listDataSource, sorter, sortType));
            }
        });
    }

    private void logError(Throwable error) {
        // Logs only the error's toString under the runtime class name, so subclasses get their own
        // tag. The stack trace is not logged.
        Log.e(getClass().getSimpleName(), error.toString());
    }
}
