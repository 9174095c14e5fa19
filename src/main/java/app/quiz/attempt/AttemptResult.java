/*
 * Outcome kinds of the latest PIN attempt, switched on by the lifecycle observer.
 */
package app.quiz.attempt;

public enum AttemptResult {
    CORRECT,
    INCORRECT,
    HAS_ATTEMPTS,
    HAS_ATTEMPTS_RETAINED
}
