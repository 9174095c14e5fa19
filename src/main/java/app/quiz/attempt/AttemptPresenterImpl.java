/*
 * Tracks PIN attempts against a stored PIN code and a stored attempt count, and also handles
 * results from a biometric check. Each outcome replaces the immutable AttemptState and is pushed
 * to a single listener. That listener falls back to a no-op one when none is set. The retained
 * flag comes from the biometric availability check, read at construction and again in
 * refreshRetained.
 */
package app.quiz.attempt;

import com.belnonex.evmelix.core.biometric.BiometricSDK;
import app.pincode.PinStorage;

public class AttemptPresenterImpl implements AttemptPresenter {

    private final BiometricSDK preferences;
    private final PinStorage quizSession;
    private Listener listener = new EmptyAttemptListener();
    private AttemptState state;

    public AttemptPresenterImpl(PinStorage quizSession,
                                BiometricSDK preferences) {
        this.quizSession = quizSession;
        this.preferences = preferences;

        // Starts in HAS_ATTEMPTS_RETAINED with the stored count, so a recreated presenter keeps
        // the earlier attempt number.
        this.state = new AttemptState(
                quizSession.getAttemptCount(),
                AttemptResult.HAS_ATTEMPTS_RETAINED,
                this.preferences.isBiometricAvailable());
    }

    private void recordAttempt() {
        // Example: with attempts at 6, the count becomes 7, is stored, and exceeds 6, so the
        // result turns INCORRECT while state.attempts stays 6. With attempts at 2, it becomes 3
        // with HAS_ATTEMPTS.
        int attemptsCount = state.attempts + 1;
        quizSession.setAttemptCount(attemptsCount);
        if (attemptsCount > 6) {
            // Too many attempts: report incorrect and keep the stored count
            state = new AttemptState(
                    state.attempts,
                    AttemptResult.INCORRECT,
                    state.retained);
        } else {
            state = new AttemptState(
                    attemptsCount,
                    AttemptResult.HAS_ATTEMPTS,
                    state.retained);
        }
    }

    private void handleResponse(BiometricSDK.BiometricResult result) {
        switch (result) {
            case SUCCESS:
                recordCorrect();
                listener.onStateChanged(state);
                break;
            case ERROR:
                recordAttempt();
                listener.onStateChanged(state);
                break;
            case UNAVAILABLE:
                // UNAVAILABLE leaves the state unchanged and ends the flow through onDone.
                listener.onDone();
                break;
            default:
                break;
        }
    }

    private void recordCorrect() {
        state = new AttemptState(
                state.attempts,
                AttemptResult.CORRECT,
                state.retained);
        // The stored count resets to 1, not 0, while the new state keeps its previous attempt
        // number.
        quizSession.setAttemptCount(1);
    }

    private boolean isLockedOut() {
        // Once locked out, even the right PIN counts as another attempt in submitAnswer.
        return state.result == AttemptResult.INCORRECT
                || quizSession.getAttemptCount() > 6;
    }

    @Override
    public void submitAnswer(String answer) {
        if (!isLockedOut() && quizSession.getPinCode().equals(answer)) {
            recordCorrect();
        } else {
            recordAttempt();
        }
        listener.onStateChanged(state);
    }

    @Override
    public void refreshRetained() {
        state = new AttemptState(
                state.attempts,
                state.result,
                preferences.isBiometricAvailable());
    }

    @Override
    public void checkAnswer() {
        // The consumer must be given a BiometricSDK.BiometricResult, or the cast throws.
        listener.onFeedback((value)
                -> handleResponse((BiometricSDK.BiometricResult) value));
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener == null ?
                new EmptyAttemptListener() : listener;
    }

    @Override
    public AttemptState getState() {
        return state;
    }
}
