/*
 * Entries of the search more-menu; an Action pairs an icon and a title resource with the event its
 * tap sends.
 */
package app.search2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import toolbar.items.BackupEvent

sealed interface SearchMoreMenuItem {

    class Action(
            @DrawableRes val iconRes: Int,
            @StringRes val titleRes: Int,
            val toolbarItem: BackupEvent
    ) : SearchMoreMenuItem

}
