/*
 * Makes a new SnackbarBuilder on each create call, sharing the Evaluator, fallback factory and
 * TextView id, but with no background color, action color or typeface, so Snackbars keep their
 * default look.
 */
package app.snackbar;

import app.builder.RequestBuilder;
import app.builder.RequestBuilderProvider;
import app.evaluation.Evaluator;

public class ThemedSnackbarBuilderFactory implements RequestBuilderProvider {
    private final Evaluator mapper;
    private final RequestBuilderProvider fallbackFactory;
    private final int textViewId;

    public ThemedSnackbarBuilderFactory(Evaluator mapper, RequestBuilderProvider fallbackFactory, int textViewId) {
        this.mapper = mapper;
        this.fallbackFactory = fallbackFactory;
        this.textViewId = textViewId;
    }

    @Override
    public RequestBuilder create() {
        return new SnackbarBuilder(mapper, fallbackFactory, textViewId);
    }
}
