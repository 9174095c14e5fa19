/*
 * Subscribes a consumer to upload-and-share file events; the returned Disposable ends the
 * subscription.
 */
package app.events6;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public interface EventSourceFactory {
    Disposable subscribe(Consumer<UploadAndShareFileEvent> consumer);
}
