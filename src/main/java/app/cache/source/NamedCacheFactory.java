/*
 * Pairs a name with a PathProvider and, on each create call, hands both to a new RootPathMapper
 * that serves as the Transformer.
 */
package app.cache.source;

import app.lifecycle2.Transformer;
import path.mapping.RootPathMapper;
import settings.keys.PathProvider;

public class NamedCacheFactory {

    // region COMPONENTS

    private final String name;
    private final PathProvider source;

    // endregion

    // region LAYOUT

    public NamedCacheFactory(String name, PathProvider source) {

        this.name = name;
        this.source = source;
    }

    // endregion

    // region OPERATIONS

    public Transformer create() {

        // The name goes first and the source second. Neither is checked for null here, and each
        // call returns a new mapper.
        return new RootPathMapper(name, source);
    }

    // endregion
}
