package app.http;

import android.graphics.Bitmap;

/**
 * Key-addressed bitmap store with a fixed capacity and a current size.
 */
public interface BitmapCache {
    int getCapacity();

    void put(String str, Bitmap bitmap);

    void remove(String str);

    Bitmap get(String str);

    int size();
}
