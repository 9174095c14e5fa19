/*
 * Creates a new ToastBuilder on each create() call, all sharing one gravity, which defaults to
 * Gravity.TOP.
 */
package toast;

import android.view.Gravity;
import app.builder.RequestBuilder;
import app.builder.RequestBuilderProvider;

public class ToastBuilderFactory implements RequestBuilderProvider {

    private final int gravity;

    public ToastBuilderFactory() {
        this(Gravity.TOP);
    }

    public ToastBuilderFactory(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public RequestBuilder create() {
        return new ToastBuilder(gravity);
    }
}
