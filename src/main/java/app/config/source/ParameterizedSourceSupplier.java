/*
 * SourceSupplier that also accepts a map of configs and reports completion through a Completable.
 */
package app.config.source;

import java.util.Map;

import app.model.FormatRemoteConfig;

import io.reactivex.rxjava3.core.Completable;
public interface ParameterizedSourceSupplier extends SourceSupplier {
    Completable getSourceFor(Map<String, FormatRemoteConfig> fields);
}
