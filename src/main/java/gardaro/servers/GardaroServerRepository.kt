/*
 * Fetches the server list through the WOPI API and reduces it to a map keyed by string using the
 * injected transformer. The response is walked from netzone to its apps to each app's actions,
 * keeping only actions flagged default that have a non-blank ext, and the survivors are gathered
 * into one list before transforming. produce wraps the map in a Result, and any error in the
 * chain, including a missing netzone, becomes an error Result instead of an error signal.
 */
package gardaro.servers

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.callbacks2.SingleProvider
import app.dratera.GardaroWopiApi
import app.decode.Transformer
import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_server.Action
import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_server.App
import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_server.GardaroServersResponse
import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_server.Netzone
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import app.dormerel.GardaroServer
import session.Result
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class GardaroServerRepository(
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<List<Action>, Map<String, GardaroServer>>
) : SingleProvider<Result> {

    /**
     * The client is read from the wrapper and a new API proxy created on every call, not cached.
     */
    private fun loadActions() =
        apiClientWrapper.client
            .create(GardaroWopiApi::class.java)
            .getGardaroServers()
            .map(NetzoneMapper())
            .map(AppsMapper())
            .flatMapIterable(IterableMapper())
            .flatMap(AppActionsFlattener())
            .filter(DefaultActionFilter())
            .filter(ExtensionActionFilter())
            .toList()
            .toObservable()
            .map { responseTransformer.transform(it) }

    override fun produce(): Observable<Result> =
        loadActions()
            .map(SuccessWrapper())
            .onErrorReturn(ErrorWrapper())

    /**
     * Throws when the response has no netzone; produce turns that into an error Result.
     */
    private class NetzoneMapper : Function<GardaroServersResponse, Netzone> {
        override fun apply(gardaroServersResponse: GardaroServersResponse) =
            gardaroServersResponse.netzone ?: throw IllegalStateException("Netzone is null")
    }

    private class AppsMapper : Function<Netzone, List<App>> {
        override fun apply(netzone: Netzone) = netzone.app
    }

    private class IterableMapper : Function<List<App>, Iterable<App>> {
        override fun apply(apps: List<App>) = apps
    }

    private class AppActionsFlattener : Function<App, ObservableSource<Action>> {
        override fun apply(app: App): ObservableSource<Action> = Observable.fromIterable(app.action)
    }

    /**
     * Both filters must pass: an action with default false, or with an empty or whitespace-only
     * ext, is dropped.
     */
    private class DefaultActionFilter : Predicate<Action> {
        override fun test(action: Action) = action.default
    }

    private class ExtensionActionFilter : Predicate<Action> {
        override fun test(action: Action) = !action.ext.isBlank()
    }

    private class SuccessWrapper : Function<Any, Result> {
        override fun apply(value: Any) = Result(value)
    }

    private class ErrorWrapper : Function<Throwable, Result> {
        override fun apply(throwable: Throwable) = Result(throwable)
    }
}
