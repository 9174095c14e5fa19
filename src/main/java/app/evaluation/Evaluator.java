/*
 * Contract for turning a UiState into an integer score.
 */
package app.evaluation;

import app.builder.UiState;

public interface Evaluator {

    int score(UiState state);
}
