/*
 * Loads an external resource for item views one at a time. register queues a view, unless a view
 * with an item of the same hash code is already queued, and then starts a load if none is running.
 * Each load asks the KeyValueGatewayFactory for a gateway keyed by the view's item and subscribes
 * to it. When that gateway emits, fails or completes, the isExecuting flag is cleared and the next
 * queued view is taken, so the queue drains in order. A view displays the value only if its item's
 * hash still matches the result's key.
 */
package com.sellalin.zuzik.itemsview.gateway;

import android.util.Log;

import com.sellalin.zuzik.itemsview.gateway.null_objects.NullKeyValueGatewayFactory;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GatewaysQueueExecutor<K, V> {

    /**
     * True while a gateway subscription is running; it stops startLoad from beginning a second
     * load.
     */
    private boolean isExecuting;

    private ConcurrentLinkedQueue<ItemView<K, V>> sortedQueue;
    private KeyValueGatewayFactory<K, V> keyValueGatewayFactory;
    private Disposable subscription;


    public GatewaysQueueExecutor() {
        // Until setConfiguration is called, every gateway completes at once without a value, so
        // registered views drain without displaying anything.
        this.keyValueGatewayFactory = NullKeyValueGatewayFactory.getInstance();
        this.sortedQueue = new ConcurrentLinkedQueue<>();
    }

    public void setConfiguration(KeyValueGatewayFactory<K, V> keyValueGatewayFactory) {
        this.keyValueGatewayFactory = keyValueGatewayFactory;
    }

    public void register(final ItemView<K, V> item) {
        // Duplicates are detected by the hash code of the item. A duplicate is dropped, but
        // startLoad still runs.
        if (!itemInQueue(item.getEntity().getItem())) {
            sortedQueue.add(item);
        }

        startLoad();
    }

    public void unregister(ItemView<K, V> item) {
        removeFromQueue(item);
    }

    public void unregisterAll() {
        sortedQueue.clear();

        // isExecuting is reset only when a live subscription was disposed, because disposing it
        // means loadNext will never run to clear the flag.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            isExecuting = false;
        }
    }

    private void startLoad() {
        if (isExecuting) {
            return;
        }

        // poll removes the head, so the view being loaded is no longer queued and unregister
        // cannot reach it.
        final ItemView<K, V> itemView = popFirstItem();
        if (itemView == null) {
            return;
        }

        isExecuting = true;
        // Clearing the flag before recursing lets the next queued item start from the callback
        // that ends this load; a completion after a result ends nothing more.
        final Action loadNext = new Action() {
            private boolean finished;

            @Override
            public void run() throws Exception {
                if (finished) {
                    return;
                }
                finished = true;
                isExecuting = false;
                startLoad();
            }
        };
        // If the gateway finishes during subscribe, as the null gateway does, loadNext recurses
        // into startLoad before this assignment returns, so the queue can drain within this one
        // call.
        subscription = keyValueGatewayFactory.create(itemView.getEntity().getItem()).execute()
                .subscribe(
                        new Consumer<GatewayResult<K, V>>() {
                            @Override
                            public void accept(GatewayResult<K, V> gatewayResult) throws Exception {
                                // Example: a view queued for item A but rebound to item B before
                                // the result arrives now has B's hash, so A's value is not shown
                                // on it.
                                if (itemViewAttachedToTheSameItem(itemView, gatewayResult.getKey())) {
                                    itemView.displayExternalResource(gatewayResult.getValue());
                                }
                                loadNext.run();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                logError(throwable);
                                loadNext.run();
                            }
                        },
                        // Completion without a result starts the next item too.
                        loadNext
                );
    }

    /**
     * Equality is by hash code alone, so two distinct items with equal hashes count as the same.
     */
    private boolean itemViewAttachedToTheSameItem(ItemView<K, V> itemView, K key) {
        return key.hashCode() == itemView.getEntity().getItem().hashCode();
    }

    private boolean itemInQueue(final K item) {
        for (ItemView<K, V> itemInQueue : sortedQueue) {
            if (item.hashCode() == itemInQueue.getEntity().getItem().hashCode()) {
                return true;
            }
        }

        return false;
    }

    private void removeFromQueue(ItemView<K, V> item) {
        Iterator<ItemView<K, V>> iterator = sortedQueue.iterator();
        while (iterator.hasNext()) {
            ItemView<K, V> next = iterator.next();
            // Only the first match is removed; register already keeps the queued items unique by
            // hash.
            if (next.getEntity().getItem().hashCode() == item.getEntity().getItem().hashCode()) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Returns null for an empty queue, which tells startLoad to stop.
     */
    private ItemView<K, V> popFirstItem() {
        if (!sortedQueue.isEmpty()) {
            return sortedQueue.poll();
        } else {
            return null;
        }
    }

    private void logError(Throwable throwable) {
        Log.e(GatewaysQueueExecutor.class.getSimpleName(), throwable.toString());
    }
}
