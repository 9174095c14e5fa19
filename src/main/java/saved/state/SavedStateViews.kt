package saved.state

import android.view.View

/**
 * Stores the given owner on the view as a tag keyed by SavedStateIds.viewTreeOwner.
 */
fun View.setSavedStateOwner(owner: SavedStateOwner){
    setTag(SavedStateIds.viewTreeOwner, owner)
}
