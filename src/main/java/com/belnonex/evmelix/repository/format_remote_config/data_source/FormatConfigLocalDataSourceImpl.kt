/*
 * Stores the format config map as Gson JSON in private shared preferences and reads it back, with
 * the bundled raw source as a fallback. getSource reads the cached string and rejects a blank one.
 * It then parses the string into a map, and on any failure along that chain it switches to the
 * RawFormatConfigSource stream. getSourceFor writes a map as JSON under the same key, so later
 * reads return that map.
 */
package com.belnonex.evmelix.repository.format_remote_config.data_source

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config.source.ParameterizedSourceSupplier
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import app.model.FormatRemoteConfig

class FormatConfigLocalDataSourceImpl(
    context: Context,
    private val formatConfigFileSource: RawFormatConfigSource,
) : ParameterizedSourceSupplier {

    private val preferences =
        context.getSharedPreferences("FormatRemoteConfigSharedPref", Context.MODE_PRIVATE)

    /**
     * The TypeToken subclass keeps the generic Map type at runtime, so Gson builds
     * FormatRemoteConfig values rather than plain maps.
     */
    private class MapTypeToken : TypeToken<Map<String, FormatRemoteConfig>>()

    private fun gsonToMap(json: String): Map<String, FormatRemoteConfig> {
        val typeToke = MapTypeToken().type
        return Gson().fromJson(json, typeToke)
    }

    override fun getSource(): Single<Map<String, FormatRemoteConfig>> {
        // A missing key reads as an empty string, which BlankStringMapper turns into an error;
        // that error and any parse error both resume with the raw source.
        return Single.fromCallable { readCachedConfigJson() }
            .flatMap(BlankStringMapper)
            .map(::gsonToMap)
            .onErrorResumeWith(formatConfigFileSource.getSource())
    }

    override fun getSourceFor(localConfig: Map<String, FormatRemoteConfig>): Completable {
        return Completable.fromAction { writeConfigToPrefs(localConfig) }
    }

    // A blank cached value is treated as an error so the bundled config is used instead
    private object BlankStringMapper : Function<String, SingleSource<String>> {
        override fun apply(t: String): SingleSource<String> {
            return if (t.isBlank()) {
                Single.error(IllegalStateException())
            } else {
                Single.just(t)
            }
        }
    }

    private fun readCachedConfigJson(): String {
        return preferences.getString(REMOTE_CONFIG_KEY, "").orEmpty()
    }

    private fun writeConfigToPrefs(config: Map<String, FormatRemoteConfig>) {
        // commit writes synchronously, on whichever thread subscribes to the Completable.
        preferences.edit()
            .putString(REMOTE_CONFIG_KEY, Gson().toJson(config))
            .commit()
    }

    companion object {
        private const val REMOTE_CONFIG_KEY = "remote_config"
    }
}
