/*
 * Task whose results can be read as a non-null list.
 */
package app.task2;

import androidx.annotation.NonNull;

import java.util.List;

public interface ListTask extends Task {
    @NonNull
    List getResults();
}
