/*
 * Builds a ListTask over the given items that reports to a listener.
 */
package app.file.transfer;

import app.task2.ListTask;
import app.task2.TaskListener;
import java.util.List;

public interface ImportTaskFactory {

    ListTask create(List items, TaskListener listener);
}
