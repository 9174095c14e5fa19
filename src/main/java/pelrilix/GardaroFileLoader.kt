/*
 * Starts a WOPI session for the value in dirDescriptor and emits the transformed response wrapped
 * in a Result. Errors are also wrapped in a Result, so subscribers of produce never receive an
 * error signal.
 */
package pelrilix

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.callbacks2.SingleProvider
import app.dratera.GardaroWopiApi
import app.decode.Transformer
import app.descriptor2.PidDescriptor
import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_file.GardaroFileResponse
import io.reactivex.rxjava3.core.Observable
import session.Result

class GardaroFileLoader(
    private val dirDescriptor: PidDescriptor,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<GardaroFileResponse, Any>
) : SingleProvider<Result> {

    /**
     * Creates the API object from the client again on every call.
     */
    private fun loadFile(): Observable<Any> =
        apiClientWrapper.client
            .create(GardaroWopiApi::class.java)
            .initWopiSession(dirDescriptor.value)
            .map(responseTransformer::transform)

    override fun produce(): Observable<Result> = loadFile()
        .map { Result(it) }
        .onErrorReturn { Result(it) }

}
