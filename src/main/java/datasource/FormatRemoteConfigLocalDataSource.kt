package datasource

import app.model.FormatRemoteConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The locally stored format config: read it, or store a new one.
 */
interface FormatRemoteConfigLocalDataSource {
    fun getSource(): Single<Map<String, FormatRemoteConfig>>

    fun getSourceFor(localConfig: Map<String, FormatRemoteConfig>): Completable
}
