/*
 * Two ways to report one batch item's success flag back to the batch.
 */
package tasks;

public interface ResultSink {
    void complete(boolean success);
    void addResult(boolean success);
}
