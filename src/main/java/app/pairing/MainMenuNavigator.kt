package app.pairing

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import app.display.ViewDisplayParamsProvider
import app.menu.MainMenuItem
import query.attributes.AndroidEnvironment
import query.attributes.DecoratorChain
import query.attributes.ViewDisplayParamsDecorator
import query.attributes.ViewDisplayParamsWrapper
import ui.callback.SelectionCallback

/**
 * Reports menu navigation to the selection callback as a pair of the screen left and the use case
 * opened.
 */
class MainMenuNavigator(
    private val eventTracker: SelectionCallback<Any, Any>,
    private val context: Context,
    private var viewDisplayParamsProvider: ViewDisplayParamsProvider
) : PairResultListener {

    private fun ScreenState.decorateWithContext() = setParamsProvider(AndroidEnvironment(context))

    /**
     * Unlike decorateWithContext, this chain carries both the Android environment and the view
     * display params, and then wraps the same provider once more.
     */
    private fun ScreenState.decorateWithViewParams() = setParamsProvider(createDecorator().add(ViewDisplayParamsWrapper(viewDisplayParamsProvider)))

    private fun createDecorator() = DecoratorChain()
        .add(AndroidEnvironment(context))
        .add(ViewDisplayParamsDecorator(viewDisplayParamsProvider))

    /**
     * Returns null for items that are not screens one can leave, such as LOGOUT and
     * HELP_AND_FEEDBACK, which suppresses tracking for them.
     */
    private fun createMenuItem(menuItem: MainMenuItem) : ScreenState? = when (menuItem) {
        MainMenuItem.FILES -> ScreenState.Files().decorateWithViewParams()
        MainMenuItem.TEAM_FOLDER -> ScreenState.TeamFolder().decorateWithViewParams()
        MainMenuItem.FAVORITES -> ScreenState.Favorites().decorateWithContext()
        MainMenuItem.SHARE -> ScreenState.Share().decorateWithContext()
        MainMenuItem.BACKUP -> ScreenState.Backup().decorateWithContext()
        MainMenuItem.SETTINGS -> ScreenState.Settings().decorateWithContext()
        MainMenuItem.UPLOAD -> ScreenState.Upload().decorateWithContext()
        MainMenuItem.LOGOUT -> null
        MainMenuItem.HELP_AND_FEEDBACK -> null
        else -> null
    }

    /**
     * Every known menu item maps to a use case here, including LOGOUT and HELP_AND_FEEDBACK, since
     * they may be navigation targets even though they are never origins.
     */
    private fun createScreen(menuItem: MainMenuItem) : UseCase? = when (menuItem) {
        MainMenuItem.FILES -> UseCase.OpenFiles()
        MainMenuItem.TEAM_FOLDER -> UseCase.OpenTeamFolder()
        MainMenuItem.FAVORITES -> UseCase.OpenFavorites()
        MainMenuItem.SHARE -> UseCase.OpenShare()
        MainMenuItem.BACKUP -> UseCase.OpenBackup()
        MainMenuItem.SETTINGS -> UseCase.OpenSettings()
        MainMenuItem.UPLOAD -> UseCase.OpenUpload()
        MainMenuItem.LOGOUT -> UseCase.Logout()
        MainMenuItem.HELP_AND_FEEDBACK -> UseCase.OpenHelpAndFeedback()
        else -> null
    }

    private fun trackNavigation(screenState: ScreenState, useCase: UseCase) {
        eventTracker.update(screenState, useCase)
    }

    override fun onPairResult(currentMainMenuItem: MainMenuItem, selectedMainMenuItem: MainMenuItem) {
        val fromScreen = createMenuItem(currentMainMenuItem)
        val toScreen = createScreen(selectedMainMenuItem)
        // An event is sent only when both sides are known; leaving LOGOUT or HELP_AND_FEEDBACK, or
        // an unlisted item, sends nothing.
        if (fromScreen != null && toScreen != null) {
            trackNavigation(fromScreen, toScreen)
        }
    }
}
