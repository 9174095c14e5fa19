/*
 * Screen operations the observer drives: feedback, correct or incorrect messages, attempt counts
 * and enabling of the next action.
 */
package app.quiz.attempt;

import app.lifecycle2.ValueConsumer;

public interface AttemptView {
    void clearFeedback();

    void showFeedback(ValueConsumer onAttempt);

    void showCompleted();

    void showCorrect();

    void enableNext();

    void disableNext();

    void showAttemptsLeft(int previousAttemptsCount);

    void showRetainedAttempts(int attemptsCount);

    void showIncorrect();
}
