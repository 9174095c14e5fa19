/*
 * Callback that receives a FileInfo2 produced as a result.
 */
package app.image.views;

import app.model.FileInfo2;

public interface ResultListener {
    void onResult(FileInfo2 result);
}
