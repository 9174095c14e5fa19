/*
 * Supplies a task as an RxJava Single with no element type.
 */
package app.task3;

import io.reactivex.rxjava3.core.Single;

public interface TaskProvider {
    Single getTask();
}
