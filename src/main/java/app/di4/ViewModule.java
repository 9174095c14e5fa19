/*
 * Module for message display pieces: an error-text formatter, toast and snackbar builder
 * providers, an upload message manager, and three BuilderProvider variants. Four methods return
 * RequestBuilderProvider. Two create plain toast factories, one default and one bottom-aligned,
 * and two wrap another RequestBuilderProvider in a snackbar factory. Each BuilderProvider pairs
 * the builder it is given with one fixed Navigator.
 */
package app.di4;

import com.belnonex.evmelix.R;
import app.builder.RequestBuilderProvider;
import android.content.Context;
import android.view.Gravity;
import app.errors4.ApiErrorMessageResolver;
import app.errors4.ThrowableFormatter;
import app.evaluation.DefaultEvaluator;
import app.fonts.FontProvider;
import app.message.throttle.MessageErrorHandler;
import app.messages.BuilderProvider;
import app.messages.MessagePresenter;
import app.messages.MessagePresenterImpl;
import app.messages.Navigator;
import app.permission.PermissionFlow;
import app.snackbar.ResourceSnackbarBuilderFactory;
import app.snackbar.ThemedSnackbarBuilderFactory;
import app.upload5.UploadMessageManager;
import app.upload5.UploadScreenPresenter;
import toast.ToastBuilderFactory;

public class ViewModule {

    /**
     * A new ApiErrorMessageResolver bound to the given Context serves as the ThrowableFormatter.
     */
    ThrowableFormatter createTextProvider(Context context) {
        return new ApiErrorMessageResolver(context);
    }

    /**
     * Rebinding only: the upload screen presenter is returned as the PermissionFlow.
     */
    PermissionFlow provideHeaderBinding(UploadScreenPresenter uploadScreenPresenter) {
        return uploadScreenPresenter;
    }

    /**
     * Uses the no-argument ToastBuilderFactory, while createEmptyState passes Gravity.BOTTOM.
     */
    RequestBuilderProvider createLoadingState() {
        return new ToastBuilderFactory();
    }

    /**
     * Each call creates a new UploadMessageManager around the given builder provider.
     */
    UploadMessageManager createHeader(RequestBuilderProvider requestBuilderProvider) {
        return new UploadMessageManager(requestBuilderProvider);
    }

    RequestBuilderProvider createEmptyState() {
        return new ToastBuilderFactory(Gravity.BOTTOM);
    }

    MessagePresenter provideBinding(MessagePresenterImpl messagePresenterImpl) {
        return messagePresenterImpl;
    }

    /**
     * Wraps the passed provider, together with a new DefaultEvaluator and the snackbar_text view
     * id, in a ThemedSnackbarBuilderFactory.
     */
    RequestBuilderProvider createDecoratedView(RequestBuilderProvider requestBuilderProvider) {
        return new ThemedSnackbarBuilderFactory(new DefaultEvaluator(), requestBuilderProvider, R.id.snackbar_text);
    }

    /**
     * Like createDecoratedView, but the resource-based factory also takes the Context and a
     * FontProvider.
     */
    RequestBuilderProvider createRecyclerPage(Context context, RequestBuilderProvider requestBuilderProvider, FontProvider fontProvider) {
        return new ResourceSnackbarBuilderFactory(context, new DefaultEvaluator(), requestBuilderProvider, fontProvider, R.id.snackbar_text);
    }

    /**
     * The anonymous BuilderProvider captures the parameter and returns it from getBuilder on every
     * call; its navigator is always the DefaultErrorHandler singleton.
     */
    BuilderProvider createDefaultPage(RequestBuilderProvider requestBuilderProvider) {
        return new BuilderProvider() {
            @Override
            public RequestBuilderProvider getBuilder() {
                return requestBuilderProvider;
            }

            @Override
            public Navigator getNavigator() {
                return MessageErrorHandler.DefaultErrorHandler.INSTANCE;
            }
        };
    }

    /**
     * Unlike the other two variants, the navigator here is the injected UploadErrorHandler
     * instance, not a singleton.
     */
    BuilderProvider createStatefulPage(
            RequestBuilderProvider requestBuilderProvider,
            MessageErrorHandler.UploadErrorHandler errorHandler) {
        return new BuilderProvider() {
            @Override
            public RequestBuilderProvider getBuilder() {
                return requestBuilderProvider;
            }

            @Override
            public Navigator getNavigator() {
                return errorHandler;
            }
        };
    }

    /**
     * The same shape as createDefaultPage, except that the navigator is the IdleErrorHandler
     * singleton.
     */
    BuilderProvider createErrorPage(RequestBuilderProvider requestBuilderProvider) {
        return new BuilderProvider() {
            @Override
            public RequestBuilderProvider getBuilder() {
                return requestBuilderProvider;
            }

            @Override
            public Navigator getNavigator() {
                return MessageErrorHandler.IdleErrorHandler.INSTANCE;
            }
        };
    }
}
