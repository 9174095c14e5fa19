/*
 * Retrofit endpoints, each returning an RxJava Observable: one GETs hosting/discovery, the other
 * GETs api/wopi/init with pid as a query parameter.
 */
package app.dratera

import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_file.GardaroFileResponse
import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_server.GardaroServersResponse
import com.belnonex.evmelix.api.connection.converter.XmlResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface GardaroWopiApi {
    /**
     * Of the two endpoints, only this one carries the XmlResponse marker.
     */
    @XmlResponse
    @GET("hosting/discovery")
    fun getGardaroServers(): Observable<GardaroServersResponse>

    @GET("api/wopi/init")
    fun initWopiSession(@Query("pid") pid: String): Observable<GardaroFileResponse>
}
