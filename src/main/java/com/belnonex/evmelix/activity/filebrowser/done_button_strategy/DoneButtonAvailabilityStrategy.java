/*
 * Checks asynchronously whether the given sources may be placed into a destination path.
 */
package com.belnonex.evmelix.activity.filebrowser.done_button_strategy;

import io.reactivex.Single;

import java.util.List;

public interface DoneButtonAvailabilityStrategy {

    Single<DoneButtonAvailabilityResult> enabled(List<String> sourcePathList, String currentDestinationPath);
}
