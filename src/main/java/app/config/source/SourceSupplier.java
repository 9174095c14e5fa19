/*
 * Supplies the string-keyed config map as a single asynchronous RxJava result.
 */
package app.config.source;

import java.util.Map;

import app.model.FormatRemoteConfig;
import io.reactivex.rxjava3.core.Single;
public interface SourceSupplier {
    Single<Map<String, FormatRemoteConfig>> getSource();
}
