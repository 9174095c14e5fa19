package retry;

/**
 * Runs an action up to a number of attempts, waiting a fixed delay after each failed attempt.
 * When the last attempt fails too, its exception is thrown.
 */
public class Retrier {

    /** An action that may fail with any exception. */
    public interface Action {
        void run() throws Exception;
    }

    private final int attemptCount;
    private final long delayMillis;

    public Retrier(int attemptCount, long delayMillis) {
        this.attemptCount = Math.max(1, attemptCount);
        this.delayMillis = delayMillis;
    }

    public void run(Action action) throws Exception {
        for (int attempt = 1; ; attempt++) {
            try {
                action.run();
                return;
            } catch (Exception e) {
                if (attempt >= attemptCount) {
                    throw e;
                }
            }
            Thread.sleep(delayMillis);
        }
    }
}
