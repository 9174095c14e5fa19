package datasource

import app.model.FormatRemoteConfig
import io.reactivex.rxjava3.core.Single

/**
 * A read-only source of the format config, keyed by file extension.
 */
interface FormatRemoteConfigSource {
    fun getSource(): Single<Map<String, FormatRemoteConfig>>
}
