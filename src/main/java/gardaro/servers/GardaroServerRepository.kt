package gardaro.servers

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.callbacks2.SingleProvider
import app.dratera.GardaroWopiApi
import app.decode.Transformer
import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_server.Action
import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_server.App
import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_server.GardaroServersResponse
import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_server.Netzone
import qq.s_2
import qq.v_2
import session.Result
import tq.h_2
import tq.j_2

class GardaroServerRepository(
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer
) : SingleProvider {

    /**
     * Step order matters: netzone is unwrapped first, then each app's actions are flattened and
     * kept only if marked default and with a non-blank extension; the survivors are collected into
     * one list and transformed.
     */
    private fun loadActions() =
        apiClientWrapper.client()
            .create(GardaroWopiApi::class.java)
            .getGardaroServers()
            .C0(NetzoneMapper())
            .C0(AppsMapper())
            .o0(IterableMapper())
            .i0(AppActionsFlattener())
            .e0(DefaultActionFilter())
            .e0(ExtensionActionFilter())
            .s1()
            .T()
            .C0 { responseTransformer.transform(it) }

    /**
     * Errors become a Result instead of propagating, so callers get success and failure through
     * one value.
     */
    override fun produce() =
        loadActions()
            .C0(SuccessWrapper())
            .J0(ErrorWrapper())

    private class NetzoneMapper : h_2<GardaroServersResponse, Netzone> {
        override fun apply(gardaroServersResponse: GardaroServersResponse) =
            gardaroServersResponse.netzone ?: throw IllegalStateException("Netzone is null")
    }

    private class AppsMapper : h_2<Netzone, List<App>> {
        override fun apply(netzone: Netzone) = netzone.app
    }

    private class IterableMapper : h_2<List<App>, Iterable<App>> {
        override fun apply(apps: List<App>) = apps
    }

    private class AppActionsFlattener : h_2<App, v_2<Action>> {
        override fun apply(app: App): v_2<Action> = s_2.v0(app.action)
    }

    private class DefaultActionFilter : j_2<Action> {
        override fun test(action: Action) = action.default
    }

    private class ExtensionActionFilter : j_2<Action> {
        /**
         * Both empty and whitespace-only extensions are dropped.
         */
        override fun test(action: Action) = !action.ext.isBlank()
    }

    private class SuccessWrapper : h_2<Any, Result> {
        override fun apply(value: Any) = Result(value)
    }

    private class ErrorWrapper : h_2<Throwable, Result> {
        override fun apply(throwable: Throwable) = Result(throwable)
    }
}
