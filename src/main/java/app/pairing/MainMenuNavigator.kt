/*
 * Reports main-menu navigation to eventTracker. The current item is turned into a ScreenState
 * carrying environment parameters, and the selected item into a UseCase. The pair is sent only
 * when both mappings exist.
 */
package app.pairing

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import display.ViewDisplayParamsProvider
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems
import query.attributes.AndroidEnvironment
import query.attributes.DecoratorChain
import query.attributes.ViewDisplayParamsDecorator
import query.attributes.ViewDisplayParamsWrapper
import ui.callback.SelectionCallback

class MainMenuNavigator(
    private val eventTracker: SelectionCallback<Any, Any>,
    private val context: Context,
    private var viewDisplayParamsProvider: ViewDisplayParamsProvider
) : PairResultListener {

    /**
     * Attaches only an AndroidEnvironment built from the stored context.
     */
    private fun ScreenState.decorateWithContext() = setParamsProvider(AndroidEnvironment(context))

    /**
     * Builds a fresh chain of environment and ViewDisplayParamsDecorator, then appends a
     * ViewDisplayParamsWrapper. As a result, only the Files and Team Folder states carry view
     * display parameters.
     */
    private fun ScreenState.decorateWithViewParams() = setParamsProvider(createDecorator().add(ViewDisplayParamsWrapper(viewDisplayParamsProvider)))

    private fun createDecorator() = DecoratorChain()
        .add(AndroidEnvironment(context))
        .add(ViewDisplayParamsDecorator(viewDisplayParamsProvider))

    private fun createMenuItem(menuItem: MainMenuItems) : ScreenState? = when (menuItem) {
        MainMenuItems.FILES -> ScreenState.Files().decorateWithViewParams()
        MainMenuItems.TEAM_FOLDER -> ScreenState.TeamFolder().decorateWithViewParams()
        MainMenuItems.FAVORITES -> ScreenState.Favorites().decorateWithContext()
        MainMenuItems.SHARE -> ScreenState.Share().decorateWithContext()
        MainMenuItems.BACKUP -> ScreenState.Backup().decorateWithContext()
        MainMenuItems.SETTINGS -> ScreenState.Settings().decorateWithContext()
        MainMenuItems.UPLOAD -> ScreenState.Upload().decorateWithContext()
        // LOGOUT and HELP_AND_FEEDBACK have no source state, so navigation that starts from either
        // of them is never tracked.
        MainMenuItems.LOGOUT -> null
        MainMenuItems.HELP_AND_FEEDBACK -> null
        else -> null
    }

    private fun createScreen(menuItem: MainMenuItems) : UseCase? = when (menuItem) {
        MainMenuItems.FILES -> UseCase.OpenFiles()
        MainMenuItems.TEAM_FOLDER -> UseCase.OpenTeamFolder()
        MainMenuItems.FAVORITES -> UseCase.OpenFavorites()
        MainMenuItems.SHARE -> UseCase.OpenShare()
        MainMenuItems.BACKUP -> UseCase.OpenBackup()
        MainMenuItems.SETTINGS -> UseCase.OpenSettings()
        MainMenuItems.UPLOAD -> UseCase.OpenUpload()
        // Both items are still valid destinations. For example, FILES to LOGOUT is tracked, but
        // LOGOUT to FILES is not.
        MainMenuItems.LOGOUT -> UseCase.Logout()
        MainMenuItems.HELP_AND_FEEDBACK -> UseCase.OpenHelpAndFeedback()
        else -> null
    }

    private fun trackNavigation(screenState: ScreenState, useCase: UseCase) {
        eventTracker.update(screenState, useCase)
    }

    /**
     * The source comes from the current item and the target from the selected one. Swapping the
     * arguments would report the wrong direction.
     */
    override fun onPairResult(currentMainMenuItem: MainMenuItems, selectedMainMenuItem: MainMenuItems) {
        val fromScreen = createMenuItem(currentMainMenuItem)
        val toScreen = createScreen(selectedMainMenuItem)
        // If either side is null, the event is dropped with no error. This also happens for any
        // item handled only by the else branches.
        if (fromScreen != null && toScreen != null) {
            trackNavigation(fromScreen, toScreen)
        }
    }
}
