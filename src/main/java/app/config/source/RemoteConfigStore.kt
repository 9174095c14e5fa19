/*
 * Keeps the latest config map under the instance lock and answers lookups from it. Absent keys
 * fall back to the unknown status.
 */
package app.config.source

import app.formatconfig.DefaultStatus
import app.model.FormatRemoteConfig

class RemoteConfigStore : ConfigStore {

    private var configs: Map<String, FormatRemoteConfig> = emptyMap()

    override fun setValues(config: Map<String, FormatRemoteConfig>) {
        synchronized(this) { configs = config }
    }

    override operator fun get(key: String): FormatRemoteConfig =
            synchronized(this) {
                configs[key] ?: DefaultStatus.unknownStatus
            }

}
