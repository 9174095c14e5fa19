package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Declares the receiving side of quick tour loading events. The returned Disposable ends the
 * subscription.
 */
interface QuickTourLoadingEventSubscriber {

    fun subscribe(consumer: Consumer<QuickTourLoadingEvent>): Disposable

}
