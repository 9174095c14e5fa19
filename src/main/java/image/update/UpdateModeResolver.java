/*
 * Chooses how much of an auto-upload item to refresh by comparing its old and new state.
 */
package image.update;

import app.upload9.AutoUploadVHState;

public class UpdateModeResolver {
    public UpdateMode resolveUpdateMode(AutoUploadVHState oldState, AutoUploadVHState newState) {
        UpdateMode updateMode = UpdateMode.UPDATE_ALL;
        // If either state is null the result stays UPDATE_ALL. Otherwise, same data with equal
        // last-updated times gives UPDATE_NONE, same data with different times gives
        // UPDATE_COUNTER, and different data gives UPDATE_ALL.
        if (oldState != null && newState != null) {
            if (oldState.isSameDataAs(newState)) {
                updateMode = UpdateMode.UPDATE_COUNTER;
            }
            if (updateMode.equals(UpdateMode.UPDATE_COUNTER) && oldState.getLastUpdatedTime() == newState.getLastUpdatedTime()) {
                updateMode = UpdateMode.UPDATE_NONE;
            }
        }
        return updateMode;
    }
}
