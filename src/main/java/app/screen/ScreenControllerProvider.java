/*
 * Dagger factory that assembles a new CoreComponent from four injected providers, resolved anew on
 * each get call. Each field is tied to a type by its position, not by its name. The one held as
 * screenProvider supplies the ActionMenuBuilder, repositoryProvider the PictureRepository,
 * dispatcherProvider the PermissionsController, and navigatorProvider the RequestBuilderProvider.
 */
package app.screen;

import app.builder.RequestBuilderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import menu.ActionMenuBuilder;

import factory.PermissionsController;

import app.di.core.PictureRepository;

public final class ScreenControllerProvider implements Factory {
    private final Provider screenProvider;
    private final Provider repositoryProvider;
    private final Provider dispatcherProvider;
    private final Provider navigatorProvider;

    public ScreenControllerProvider(Provider screenProvider, Provider repositoryProvider,
            Provider dispatcherProvider, Provider navigatorProvider) {
        this.screenProvider = screenProvider;
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static ScreenControllerProvider create(Provider screenProvider,
            Provider repositoryProvider, Provider dispatcherProvider,
            Provider navigatorProvider) {
        // Arguments pass through in constructor order, and no provider is called until get.
        return new ScreenControllerProvider(screenProvider, repositoryProvider, dispatcherProvider, navigatorProvider);
    }

    public static CoreComponent createScreen(ActionMenuBuilder navigator,
            PictureRepository pictures, PermissionsController dispatcher,
            RequestBuilderProvider builderProvider) {
        // CoreComponent receives the menu builder first, then pictures, permissions and the
        // request builder provider, in this exact order.
        return new CoreComponent(navigator, pictures, dispatcher, builderProvider);
    }

    @Override
    public CoreComponent get() {
        // Each provider is queried once per call, in field order. A provider returning another
        // type fails its cast with ClassCastException before anything is constructed.
        return createScreen(
                (ActionMenuBuilder) screenProvider.get(),
                (PictureRepository) repositoryProvider.get(),
                (PermissionsController) dispatcherProvider.get(),
                (RequestBuilderProvider) navigatorProvider.get());
    }
}
