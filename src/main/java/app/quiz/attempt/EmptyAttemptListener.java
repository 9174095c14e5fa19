/*
 * No-op listener the presenter uses when none is attached, so it can notify without null checks.
 */
package app.quiz.attempt;

import app.lifecycle2.ValueConsumer;

class EmptyAttemptListener implements AttemptPresenter.Listener {

    @Override
    public void onFeedback(ValueConsumer onDone) {
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onStateChanged(AttemptState state) {
    }
}
