/*
 * ImageTarget that also reports whether its image was loaded remotely or locally.
 */
package app.image2;

import androidx.annotation.NonNull;

public interface SourcedImageTarget extends ImageTarget {
    @NonNull
    LoadedFrom getLoadedFrom();

    public enum LoadedFrom {
        REMOTE,
        LOCAL

    }
}
