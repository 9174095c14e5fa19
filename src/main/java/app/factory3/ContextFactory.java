package app.factory3;

import android.content.Context;

/**
 * Provider that creates a fresh ToolIcons from the context provider on each get().
 */
public final class ContextFactory implements Ap.e_2 {
    private final Qr.a_2 contextProvider;

    public ContextFactory(Qr.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Qr.a_2 contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static ToolIcons newInstance(Context context) {
        return new ToolIcons(context);
    }

    @Override
    public ToolIcons get() {
        // Fails with ClassCastException if the provider does not yield a Context.
        return newInstance((Context) contextProvider.get());
    }
}
