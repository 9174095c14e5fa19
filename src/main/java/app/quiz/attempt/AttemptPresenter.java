/*
 * Contract for a PIN attempt flow: it takes answers or a check request, holds an AttemptState and
 * reports changes to one Listener.
 */
package app.quiz.attempt;

import app.lifecycle2.ValueConsumer;

public interface AttemptPresenter {

    interface Listener {
        void onFeedback(ValueConsumer onAttempt);

        void onDone();

        void onStateChanged(AttemptState state);
    }

    void submitAnswer(String answer);

    void refreshRetained();

    void checkAnswer();

    void setListener(Listener listener);

    AttemptState getState();
}
