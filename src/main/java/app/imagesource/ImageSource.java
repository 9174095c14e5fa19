/*
 * Contract for something that streams preview images through observe().
 */
package app.imagesource;

import io.reactivex.rxjava3.core.Observable;

public interface ImageSource {
    Observable observe();
}
