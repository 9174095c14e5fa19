/*
 * Controller contract with start and stop hooks, publishing navigation events: go to a screen, do
 * nothing, or carry an error.
 */
package app.backup14

import io.reactivex.rxjava3.core.Observable

interface ScreenController {

    val screen: Observable<NavigationEvent>

    fun onStart()
    fun onStop()

    sealed class NavigationEvent {
        class NavigateEvent(val screenToNavigate: Screen) : NavigationEvent()
        object NoOpEvent : NavigationEvent()
        class ErrorEvent(private val throwable: Throwable) : NavigationEvent()
    }
}
