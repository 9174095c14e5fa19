package com.belnonex.evmelix.repository.format_remote_config.data_source

import android.content.Context
import com.google.gson.Gson
import com.belnonex.evmelix.R
import com.belnonex.evmelix.api.response.entity.FormatRemoteConfigResponse
import datasource.FormatRemoteConfigSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.remote3.RemoteConfigMapper
import app.model.FormatRemoteConfig

/**
 * Reads the format config bundled as a raw resource and maps it into the same keyed map the cache
 * stores.
 */
class RawFormatConfigSource(private val context: Context) : FormatRemoteConfigSource {

    private object ParseResponseMapper :
        Function<String, FormatRemoteConfigResponse> {
        override fun apply(t: String): FormatRemoteConfigResponse {
            return Gson().fromJson(t, FormatRemoteConfigResponse::class.java)
        }
    }

    private object ResponseToMapMapper :
        Function<FormatRemoteConfigResponse, Map<String, FormatRemoteConfig>> {
        override fun apply(t: FormatRemoteConfigResponse): Map<String, FormatRemoteConfig> {
            return RemoteConfigMapper().transform(t)
        }
    }

    /**
     * The reader is closed by use even if readText throws; a read error reaches subscribers
     * through fromCallable.
     */
    private fun readRawResourceText(): String {
        return context.resources.openRawResource(R.raw.format_remote_config)
            .bufferedReader(Charsets.UTF_8)
            .use { it.readText() }
    }

    /**
     * Parse and map errors surface as Single errors; there is no further fallback after this
     * source.
     */
    override fun getSource(): Single<Map<String, FormatRemoteConfig>> {
        return Single.fromCallable { readRawResourceText() }
            .map(ParseResponseMapper)
            .map(ResponseToMapMapper)
    }
}
