/*
 * Contract for a bitmap cache keyed by strings, with a fixed capacity and a current size.
 */
package app.http;

import android.graphics.Bitmap;

public interface BitmapCache {
    int getCapacity();

    void put(String key, Bitmap bitmap);

    void remove(String key);

    Bitmap get(String key);

    int size();
}
