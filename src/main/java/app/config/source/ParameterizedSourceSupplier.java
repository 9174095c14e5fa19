package app.config.source;

import java.util.Map;

import reactive.Completable;

/**
 * Variant of SourceSupplier that also takes request fields.
 */
public interface ParameterizedSourceSupplier extends SourceSupplier {
    Completable getSourceFor(Map fields);
}
