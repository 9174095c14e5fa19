package app.backup14

import qq.s_2

interface ScreenController {

    val screen: s_2<Screen>

    fun onStart()
    fun onStop()

    /**
     * Outcome of a navigation decision; NoOpEvent means the current screen stays as it is.
     */
    sealed class NavigationEvent {
        class NavigateEvent(val screenToNavigate: Screen) : NavigationEvent()
        object NoOpEvent : NavigationEvent()
        class ErrorEvent(private val throwable: Throwable) : NavigationEvent()
    }
}
