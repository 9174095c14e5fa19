/*
 * Immutable snapshot of the attempts so far, the latest result and the retained flag, with value
 * equality over all three fields. Presenters replace it rather than change it.
 */
package app.quiz.attempt;

import java.util.Objects;

public class AttemptState {
    /**
     * The fields are package-private and read directly by the presenter and observer.
     */
    final int attempts;
    final AttemptResult result;
    final boolean retained;

    public AttemptState(int attempts,
                        AttemptResult result,
                        boolean retained) {
        this.attempts = attempts;
        this.result = result;
        this.retained = retained;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AttemptState)) return false;
        AttemptState that = (AttemptState) o;
        return attempts == that.attempts &&
                result == that.result &&
                retained == that.retained;
    }

    @Override
    public int hashCode() {
        return Objects.hash(attempts, result, retained);
    }
}
