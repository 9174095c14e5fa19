/*
 * Retrofit endpoint that fetches synced folder names as strings.
 */
package sync.api

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface RenmeBexApi {

    @GET("renmebex")
    fun fetchSyncedFolders(): Observable<List<String>>
}
