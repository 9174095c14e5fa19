/*
 * Provides sync-related objects: a RenmeBexRegistry as the SelectionHandler, an observable factory
 * built from the injected change handler, and a WebSocketFactory over the shared OkHttpClient.
 */
package app.di4

import app.selection.SelectionHandler
import app.selection.RenmeBexRegistry
import app.renmebex.RenmeBexChangeHandler
import app.renmebex.RenmeBexObservableFactory
import app.websocket2.WebSocketFactory
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
abstract class SyncModule {
    companion object {

        @Provides
        fun createChangeListener(): SelectionHandler {
            return RenmeBexRegistry()
        }

        @Provides
        fun createRenmeBexChangedEvent(getRenmeBexChangedEventFactory: RenmeBexChangeHandler): RenmeBexObservableFactory {
            return RenmeBexObservableFactory(getRenmeBexChangedEventFactory)
        }

        /**
         * Internal visibility limits direct calls to this Kotlin module; Dagger still uses it as
         * the WebSocketFactory binding.
         */
        @Provides
        internal fun createSyncClient(client: OkHttpClient): WebSocketFactory {
            return WebSocketFactory(client)
        }
    }
}
