// Stand-in for androidx.paging:paging-rxjava2 (RxPagedListBuilder), which no registry here serves:
// builds PagedLists with paging-runtime's PagedList.Builder and hands them out as an RxJava 2
// Observable (README: Stand-ins).
package androidx.paging;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Emits a PagedList built from the factory's DataSource on the fetch scheduler, and a new one
 * each time that DataSource is invalidated. Lists are delivered on the main thread.
 */
public final class RxPagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = new PagedList.Config.Builder().setPageSize(pageSize).build();
    }

    /**
     * Schedulers are fixed here, io() for fetching and the main thread for delivery; the library
     * lets setFetchScheduler and setNotifyScheduler replace them.
     */
    public Observable<PagedList<Value>> buildObservable() {
        Scheduler fetchScheduler = Schedulers.io();
        Scheduler notifyScheduler = AndroidSchedulers.mainThread();
        return Observable.create(new PagingOnSubscribe<>(dataSourceFactory, config,
                        fetchScheduler::scheduleDirect, notifyScheduler::scheduleDirect))
                .subscribeOn(fetchScheduler)
                .observeOn(notifyScheduler);
    }

    private static final class PagingOnSubscribe<Key, Value>
            implements ObservableOnSubscribe<PagedList<Value>>, DataSource.InvalidatedCallback, Runnable {
        private final DataSource.Factory<Key, Value> dataSourceFactory;
        private final PagedList.Config config;
        private final Executor fetchExecutor;
        private final Executor notifyExecutor;
        private ObservableEmitter<PagedList<Value>> emitter;
        private DataSource<Key, Value> dataSource;

        PagingOnSubscribe(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config,
                Executor fetchExecutor, Executor notifyExecutor) {
            this.dataSourceFactory = dataSourceFactory;
            this.config = config;
            this.fetchExecutor = fetchExecutor;
            this.notifyExecutor = notifyExecutor;
        }

        @Override
        public void subscribe(ObservableEmitter<PagedList<Value>> emitter) {
            this.emitter = emitter;
            emitter.setCancellable(this::removeCallback);
            run();
        }

        @Override
        public void onInvalidated() {
            if (!emitter.isDisposed()) {
                fetchExecutor.execute(this);
            }
        }

        /** Builds a PagedList on a fresh DataSource; runs on the fetch scheduler. */
        @Override
        public void run() {
            if (emitter.isDisposed()) {
                return;
            }
            PagedList<Value> list;
            do {
                removeCallback();
                dataSource = dataSourceFactory.create();
                dataSource.addInvalidatedCallback(this);
                // No initial key is given, so a rebuilt list loads from the start, unlike the
                // library, which reuses the previous list's last key.
                list = new PagedList.Builder<>(dataSource, config)
                        .setFetchExecutor(fetchExecutor)
                        .setNotifyExecutor(notifyExecutor)
                        .build();
            } while (list.isDetached());
            emitter.onNext(list);
        }

        private synchronized void removeCallback() {
            if (dataSource != null) {
                dataSource.removeInvalidatedCallback(this);
            }
        }
    }
}
