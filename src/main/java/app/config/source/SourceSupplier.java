package app.config.source;

import reactive.Single2;

/**
 * Supplies a configuration source asynchronously.
 */
public interface SourceSupplier {
    Single2 getSource();
}
