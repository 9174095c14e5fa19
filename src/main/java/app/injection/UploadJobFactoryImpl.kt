package app.injection

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import app.service.OverwriteDialogRequest
import app.service.ServiceFactory
import app.service.ServiceHolder
import app.text2.FormattedText
import app.text2.ResourceText
import app.upload.config.DialogBuilder
import com.belnonex.evmelix.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import query.attributes.AndroidEnvironment
import task.runner.SafeTaskRunner
import ui.callback.SelectionCallback

/**
 * The last step before files overwrite others: when some of them would replace favorite (pinned)
 * files of the user, a dialog asks whether those may be overwritten. The service emits the files
 * that may go: all of them when the user agrees or none is pinned, the others when the user
 * declines.
 */
class UploadJobFactoryImpl(
    private val favoritesFilterFactory: FavoritesFilterFactory,
    private val taskRunner: SafeTaskRunner,
    private val eventTracker: SelectionCallback<Any, Any>
) : ServiceFactory {

    @Suppress("UNCHECKED_CAST")
    override fun createService(overwriteDialogRequest: OverwriteDialogRequest<*>, context: Context): ServiceHolder =
        ServiceHolder { filterPinned(overwriteDialogRequest as OverwriteDialogRequest<Any?>, context) }

    private fun filterPinned(request: OverwriteDialogRequest<Any?>, context: Context): Maybe<List<Any?>> =
        favoritesFilterFactory.findFavorites(request.destinationPath, request.items.map(request.nameOf))
            .subscribeOn(Schedulers.io())
            // The dialog needs the main thread.
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapMaybe { pinned ->
                if (pinned.isEmpty()) Maybe.just(request.items) else askOverwritePinned(request, pinned, context)
            }

    private fun askOverwritePinned(request: OverwriteDialogRequest<Any?>, pinned: List<String>, context: Context): Maybe<List<Any?>> =
        Maybe.create { emitter ->
            val page = ScreenState.OverwritePinnedFile().setParamsProvider(AndroidEnvironment(context))
            DialogBuilder.builder(taskRunner)
                .setTitle(ResourceText(context, R.string.overwrite_pinned_files_title))
                .setMessage(FormattedText(context, R.string.overwrite_pinned_files_message, pinned.joinToString()))
                .setPositiveButton(ResourceText(context, R.string.overwrite_btn_title)) { dialog ->
                    eventTracker.update(page, UseCase.Overwrite())
                    dialog.dismiss()
                    emitter.onSuccess(request.items)
                }
                .setNegativeButton(ResourceText(context, R.string.cancel)) { dialog ->
                    dialog.dismiss()
                    emitter.onSuccess(request.items.filter { request.nameOf(it) !in pinned })
                }
                .build(context)
                .show()
        }
}
