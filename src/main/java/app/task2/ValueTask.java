/*
 * Task that yields a single FileInfo2 value.
 */
package app.task2;

import app.model.FileInfo2;

public interface ValueTask extends Task {
    FileInfo2 getValue();
}
