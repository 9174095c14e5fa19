/*
 * Supplies SnackbarBuilders that share one Evaluator, fallback factory and TextView id, and come
 * pre-styled with a resource background color, a fixed action color and the FontProvider's bold
 * typeface.
 */
package app.snackbar;

import com.belnonex.evmelix.R;
import android.content.Context;

import app.builder.RequestBuilder;
import app.builder.RequestBuilderProvider;
import app.evaluation.Evaluator;
import app.fonts.FontProvider;

public class ResourceSnackbarBuilderFactory implements RequestBuilderProvider {
    private final int textViewId;
    private final Context context;
    private final FontProvider colorProvider;
    private final Evaluator mapper;
    private final RequestBuilderProvider fallbackFactory;

    public ResourceSnackbarBuilderFactory(Context context, Evaluator mapper, RequestBuilderProvider fallbackFactory, FontProvider colorProvider, int textViewId) {
        this.context = context;
        this.mapper = mapper;
        this.fallbackFactory = fallbackFactory;
        this.colorProvider = colorProvider;
        this.textViewId = textViewId;
    }

    @Override
    public RequestBuilder create() {
        // The background color is read from the Context's resources on every create call rather
        // than cached, and the long SnackbarBuilder constructor makes all three styling values
        // present.
        return new SnackbarBuilder(mapper, fallbackFactory, textViewId, this.context.getResources().getColor(R.color.snackbar_background_color), -1, colorProvider.getBold());
    }
}
