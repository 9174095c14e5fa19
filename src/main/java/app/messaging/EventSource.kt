package app.messaging

import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEvent
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Side that listens for quick tour loading events; the returned Disposable ends the subscription.
 */
interface EventSource {
    fun subscribe(consumer: Consumer<QuickTourLoadingEvent>): Disposable
}
