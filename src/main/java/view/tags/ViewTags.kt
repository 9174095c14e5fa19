/*
 * Keeps a lazily created object per view under a state tag and cancels it, either for a group's
 * direct children only or for a view plus all descendants; a separate tag stores a Boolean flag.
 */
package view.tags

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

object ViewTags {

    private val stateTagKey = ViewTagIds.stateTag
    private val flagTagKey = ViewTagIds.flagTag

    @JvmStatic
    fun ViewGroup.cancelAll() {
        children.forEach { preview ->
            preview.getOrCreateTag().cancel()
        }
    }

    @JvmStatic
    fun View.cancelAllInGroup() {
        allViews.forEach { preview ->
            preview.getOrCreateTag().cancel()
        }
    }

    /**
     * Creating the object when absent means cancel always has a target, even on views never tagged
     * before.
     */
    private fun View.getOrCreateTag(): ActionMenuBuilder {
        var tag = getTag(stateTagKey) as ActionMenuBuilder?
        if (tag == null) {
            tag = ActionMenuBuilder()
            setTag(stateTagKey, tag)
        }
        return tag
    }

    @JvmStatic
    fun View.setFlag(flag: Boolean) {
        setTag(flagTagKey, flag)
    }
}
