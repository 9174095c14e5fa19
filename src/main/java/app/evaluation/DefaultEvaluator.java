/*
 * Maps each UiState subtype to an integer score, with fixed codes for Success, Idle and Loading
 * and a scaled value for Progress; any other state is logged and scored like Success.
 */
package app.evaluation;

import app.builder.UiState;

import app.log.Log2;

public class DefaultEvaluator implements Evaluator {

    @Override
    public int score(UiState state) {
        if (state instanceof UiState.Success) {
            return -1;
        } else if (state instanceof UiState.Idle) {
            return 0;
        } else if (state instanceof UiState.Loading) {
            return -2;
        } else if (state instanceof UiState.Progress) {
            // Progress 3 scores 3000; this is int multiplication, so very large progress values
            // overflow.
            return ((UiState.Progress) state).getProgress() * 1000;
        }

        Log2.errorWithException(getClass().getSimpleName(),
            new Throwable(String.format("%s. %s is not implemented.", getClass().getSimpleName(), state)));

        return -1;
    }

}
