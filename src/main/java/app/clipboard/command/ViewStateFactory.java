package app.clipboard.command;

import androidx.lifecycle.LiveData;

import app.task2.FullTask;
import app.task2.TaskListener;

/**
 * Facade interface for creating CommandResultObserver instances for clipboard operations.
 */
public interface ViewStateFactory {
  /**
   * isCopy, task, lifecycle and listener are supplied per call; the other dependencies come from
   * the implementation.
   */
  CommandResultObserver createState(boolean isCopy, FullTask task, LiveData lifecycle,
      TaskListener listener);
}
