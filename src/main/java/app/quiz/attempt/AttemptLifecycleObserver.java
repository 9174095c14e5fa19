/*
 * Connects an AttemptPresenter to an AttemptView over the start and stop of a screen, acting as
 * the PIN entry handler. While started, it registers a listener that turns each new AttemptState
 * into view calls and starts or stops the feedback player. On stop, it removes that listener and
 * stops playback. A submitted PIN goes to submitAnswer, and clearPin asks the presenter to run
 * checkAnswer.
 */
package app.quiz.attempt;

import app.lifecycle2.ValueConsumer;
import app.lifecycle3.LifecycleCallbacks;
import app.log.Log2;
import app.pin.PinPresenter;

public class AttemptLifecycleObserver implements PinPresenter {

    private final LifecycleCallbacks feedbackPlayer;
    private final AttemptPresenter presenter;
    private final AttemptView view;
    private final AttemptPresenter.Listener viewListener = new AttemptPresenter.Listener() {

        @Override
        public void onFeedback(ValueConsumer onDone) {
            view.showFeedback(onDone);
        }

        @Override
        public void onDone() {
            view.showCompleted();
        }

        @Override
        public void onStateChanged(AttemptState state) {
            handleState(state);
        }
    };

    public AttemptLifecycleObserver(AttemptView view,
                                    AttemptPresenter presenter,
                                    LifecycleCallbacks feedbackPlayer) {
        this.view = view;
        this.presenter = presenter;
        this.feedbackPlayer = feedbackPlayer;
    }

    /**
     * Maps the state's result to view updates, then enables or disables next from the retained
     * flag. The flag is applied in every case, including the unhandled one that is only logged.
     */
    private void handleState(AttemptState state) {
        switch (state.result) {
            case CORRECT:
                feedbackPlayer.stop();
                view.showCorrect();
                break;
            case INCORRECT:
                feedbackPlayer.start();
                view.showIncorrect();
                break;
            case HAS_ATTEMPTS:
                feedbackPlayer.start();
                view.clearFeedback();
                view.showAttemptsLeft(state.attempts);
                break;
            case HAS_ATTEMPTS_RETAINED:
                view.clearFeedback();
                view.showRetainedAttempts(state.attempts);
                break;
            default:
                Log2.error(
                        AttemptLifecycleObserver.class.getSimpleName(),
                        "Unhandled case: " + state.result);
        }

        if (state.retained) {
            view.enableNext();
        } else {
            view.disableNext();
        }
    }

    @Override
    public void clearPin() {
        presenter.checkAnswer();
    }

    @Override
    public void submitPin(String pinCode) {
        presenter.submitAnswer(pinCode);
    }

    @Override
    public void onStart() {
        // Refreshes the retained flag, attaches the listener, then draws the current state
        // directly. Setting the listener in AttemptPresenterImpl only assigns it and does not
        // replay the last state.
        presenter.refreshRetained();
        presenter.setListener(viewListener);
        handleState(presenter.getState());
    }

    @Override
    public void onStop() {
        // After this, presenter events go to a no-op listener instead of a stopped view.
        presenter.setListener(null);
        feedbackPlayer.stop();
    }
}
