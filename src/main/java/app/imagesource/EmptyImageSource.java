/*
 * Shared ImageSource that never yields an image. Each observe() call returns a new Observable that
 * completes at once with no items.
 */
package app.imagesource;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class EmptyImageSource implements ImageSource {
    private static final EmptyImageSource instance = new EmptyImageSource();

    public static EmptyImageSource getInstance() {
        return instance;
    }

    private EmptyImageSource() {
    }

    @Override
    public Observable observe() {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                // Completion is skipped when the subscriber has already disposed, so nothing
                // reaches a cancelled observer.
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            }
        });
    }
}
