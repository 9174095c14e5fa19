/*
 * Declares a Retrofit GET endpoint that emits the remote file-mapping configuration as an RxJava
 * Observable.
 */
package app.config2

import com.belnonex.evmelix.api.response.entity.FormatRemoteConfigResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface RemoteConfigApi {

    @GET("config/fileMapping.json")
    fun fetchFileMapping(): Observable<FormatRemoteConfigResponse>
}
