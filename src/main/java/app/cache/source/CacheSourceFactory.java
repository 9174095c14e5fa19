/*
 * Holds one PathProvider and turns it into a Transformer by wrapping it in a new
 * StripPrefixPathMapper on each create call.
 */
package app.cache.source;

import app.lifecycle2.Transformer;
import path.mapping.StripPrefixPathMapper;
import settings.keys.PathProvider;

public class CacheSourceFactory {

    // region COMPONENTS

    private final PathProvider source;

    // endregion

    // region LAYOUT

    public CacheSourceFactory(PathProvider source) {

        this.source = source;
    }

    // endregion

    // region OPERATIONS

    public Transformer create() {

        // Every call builds a new mapper, and each one gets the same PathProvider reference.
        return new StripPrefixPathMapper(source);
    }

    // endregion
}
