/*
 * Sends a DefaultCategorySearch event, carrying CategorySearchParams, to the event tracker
 * together with a screen-state config built from the Android context.
 */
package app.di.presenter

import android.content.Context
import app.analytics4.ScreenState
import query.attributes.AndroidEnvironment
import search.model.FileCategory
import ui.callback.SelectionCallback

class SearchCategoryTracker(private val eventTracker: SelectionCallback<Any, Any>,
                            context: Context): ItemsCallback {

    private val trackerConfig = ScreenState.ScreenStateVariant54().
            setParamsProvider(AndroidEnvironment(context))

    /**
     * An empty list sends nothing. Entries that are not FileCategory are dropped by
     * filterIsInstance, so a list holding only such entries still sends an event, with an empty
     * label string.
     */
    override fun onItems(categories: MutableList<Any?>) {

        if(categories.isNotEmpty()){

            eventTracker.update(trackerConfig,
                    CategorySearchBase.DefaultCategorySearch()
                            .setParamsProvider(CategorySearchParams(categories.filterIsInstance<FileCategory>())))
        }
    }
}
