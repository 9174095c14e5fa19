/*
 * Task that reports progress and results, and also exposes its full item list.
 */
package app.task2;

import androidx.annotation.NonNull;

import java.util.List;

public interface FullTask extends ProgressTask, ListTask {
    @NonNull
    List getItems();
}
