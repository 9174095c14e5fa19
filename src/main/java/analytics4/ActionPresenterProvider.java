package analytics4;

import Ap.e_2;

import android.content.Context;

import ui.callback.SelectionCallback;

/**
 * Provider that builds an AnalyticsEventSender from a selection callback provider and a context
 * provider.
 */
public final class ActionPresenterProvider implements e_2
{
    private final Qr.a_2 cameraProvider;

    private final Qr.a_2 contextProvider;

    public ActionPresenterProvider(Qr.a_2 cameraProvider, Qr.a_2 contextProvider)
    {
        this.cameraProvider = cameraProvider;
        this.contextProvider = contextProvider;
    }

    public static ActionPresenterProvider create(Qr.a_2 cameraProvider, Qr.a_2 contextProvider)
    {
        return new ActionPresenterProvider(cameraProvider, contextProvider);
    }

    /**
     * Static builder that callers can use without provider indirection.
     */
    public static AnalyticsEventSender createPresenter(SelectionCallback selectionCallback, Context context)
    {
        return new AnalyticsEventSender(selectionCallback, context);
    }

    @Override
    public AnalyticsEventSender get()
    {
        // The first provider must yield a SelectionCallback and the second a Context, or the casts
        // fail.
        return createPresenter((SelectionCallback)cameraProvider.get(), (Context)contextProvider.get());
    }
}
