/*
 * Hosts a RemotePickerScreen2 inside a navigation leaf view and forwards lifecycle, toolbar,
 * title, refresh and orientation calls to it. What the picker publishes depends on the current
 * encryption state. The screen reaches the host presenter only through PickerPresenterDelegate,
 * which remembers the latest Item and, while a key is not imported or is incorrect, replaces that
 * Item's menu with an empty one. Encryption states arrive from browserPresenter between
 * onViewStart and onViewStop; any other state asks the screen to rebuild its Item. The sorting
 * controller's stream events drive validation of the current path and the display of its result or
 * error.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote_picker;

import app.view.ResultView;
import listeners.IntListener;
import app.util3.TypeCasts;
import app.di2.AppComponent;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.model.FileInfo2;
import app.common.BackgroundExecutor;
import app.filter7.ConfigProvider;
import flags.Flag;
import files.FileItemFormatter;
import app.events5.EmptyStreamListener;
import app.events5.StreamListener;
import toolbar.items.BackupEvent;
import menu.MenuModel;
import availability.NetworkAvailability;
import app.lifecycle2.Transformer;
import app.backup7.Refreshable;
import app.upload8.RemoteFileRequest;
import app.result.Result;
import navigation.ViewContainer;
import navigation.PermissionListener;
import app.storage3.RemoteStorage;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;
import app.toolbar2.ToolbarItemFilter;
import app.model3.Item;

import android.content.Context;
import android.view.ViewGroup;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoView;
import com.belnonex.evmelix.encryption.presentation.EncryptionViewState;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.core.view.LeafNavigationView;

import javax.inject.Inject;

public class RemotePickerContainerView extends LeafNavigationView implements PermissionListener, ToolbarItemFilter, Flag,
        Refreshable, IntListener {
    /**
     * Field-injected during construction by AppComponent; the package-private access lets
     * RemotePickerContainerInjector set these fields too.
     */
    @Inject NetworkAvailability networkMonitor;
    @Inject RemoteStorage capabilityProvider;
    @Inject ConfigProvider pathValidator;
    @Inject ResultView browserPresenter;
    @Inject FileItemFormatter preferenceStore;
    @Inject PreferenceSettingsManager settingsManager;

    private final EncryptionInfoView encryptionInfoView;
    private final SortingRemotePickerPresenter navigator;
    private final RemotePickerContainer presenter;
    private final RemotePickerScreen2 pickerScreen;
    /**
     * Holds the encryption-state subscription; it is cleared on stop and on destroy, and clear
     * keeps the container usable, so a later start can add to it again.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Null until the first state arrives; isEncryptionRequired treats null as not required, so
     * Items pass through the delegate unchanged until then.
     */
    private EncryptionViewState encryptionState;
    /**
     * Last Item the screen tried to show, kept so publishState can reuse its label and selection
     * flag.
     */
    private Item pendingState;

    /**
     * Registered on the sorting controller only between onViewStart and onViewStop.
     */
    private final StreamListener pickerListener = new EmptyStreamListener() {
        @Override
        public void onError(final Throwable t) {
            browserPresenter.showError(t);
        }

        @Override
        public void onFinish() {
            // Unlike validateSelection, this skips the network check and passes true as the second
            // argument of showResult.
            final String path = pickerScreen.getPath();
            final boolean availability = pathValidator.test(path);
            browserPresenter.showResult(availability, true, path);
        }

        @Override
        public void onReset() {
            // A reset re-runs the same check as before start, including the offline error.
            validateSelection();
        }
    };

    RemotePickerContainerView(
            final Context context,
            final Object viewParams,
            final ViewContainer parentContainer,
            final NavigationView navigationView,
            final String rootPath,
            final RemoteFileRequest dataSource,
            final Transformer pathMapper,
            final EntityViewComponentsBuilder componentsBuilder,
            final SortingRemotePickerPresenter sortingController,
            final RemotePickerActionDispatcher analytics) {
        super(context, viewParams, parentContainer, navigationView);
        inflate(context, R.layout.content_evmelix, this);
        // Injection must come before the screen is built below, because the injected
        // settingsManager is passed to its constructor; if it came later, the screen would receive
        // null.
        AppComponent.from(context).injectRemotePickerList(this);
        encryptionInfoView = findViewById(R.id.encryption_info_layout);
        navigator = sortingController;
        // The context itself must implement RemotePickerContainer, or this cast fails; the screen
        // only reaches it through the delegate built below.
        presenter = (RemotePickerContainer) TypeCasts.castOrThrow(context, RemotePickerContainer.class);
        // Receives the delegate rather than presenter, and is then added at index 0 of
        // card_container, ahead of any children the layout already placed there.
        pickerScreen = new RemotePickerScreen2(
                context,
                viewParams,
                parentContainer,
                new PickerPresenterDelegate(presenter),
                navigationView,
                rootPath,
                dataSource,
                pathMapper,
                componentsBuilder,
                sortingController,
                analytics,
                settingsManager
        );
        ((ViewGroup) findViewById(R.id.card_container)).addView(pickerScreen, 0);
    }

    @Override
    public boolean accepts(final BackupEvent event) {
        return pickerScreen.accepts(event);
    }

    @Override public CharSequence getDisplayTitle() {
        return pickerScreen.getDisplayTitle();
    }

    @Override public void refresh() {
        pickerScreen.refresh();
    }

    @Override protected void onBeforeStart() {
        super.onBeforeStart();
        // Shows the path check, or an offline error, before the view starts.
        validateSelection();
    }

    @Override protected void onViewStart() {
        super.onViewStart();
        // Each start re-subscribes to the encryption state; the matching clear is in onViewStop.
        observeEncryptionState();
        navigator.addListener(pickerListener);
        pickerScreen.onStart();
    }

    @Override protected void onViewStop() {
        // Stop runs in reverse order of start: the screen first, then the listener, then the
        // encryption subscription.
        pickerScreen.onStop();
        navigator.removeListener(pickerListener);
        this.subscriptions.clear();
        super.onViewStop();
    }

    @Override public void onChanged(int position) {
        pickerScreen.onOrientationChanged(position);
    }

    @Override public void onCreate() {
        super.onCreate();
        pickerScreen.onCreate();
    }

    @Override
    public void onDestroy() {
        browserPresenter.onDestroy();
        this.subscriptions.clear();
        pickerScreen.onDestroy();
        super.onDestroy();
    }

    @Override public boolean isActive() {
        return pickerScreen.isActive();
    }

    private void publishState() {
        // With a pending Item, e.g. label "Docs" and selected true, the result is that label, an
        // empty menu and true; without one, it is the default remote-files title, an empty menu
        // and false.
        if (pendingState != null) {
            presenter.showItems(
                    new Item(pendingState.label, MenuModel.createEmpty(), pendingState.selected)
            );
        } else {
            presenter.showItems(
                    new Item(new EvmeLixRemoteFilesViewTitleFactory().create(getContext()), MenuModel.createEmpty(), false)
            );
        }
    }

    private void onEncryptionStateChanged(EncryptionViewState state) {
        // Stored first so the delegate's showItems sees this state when the rebuilt Item comes
        // back.
        encryptionState = state;
        encryptionInfoView.render(state);
        // Key not imported or incorrect: republish with the menu stripped. Any other state: the
        // screen rebuilds its Item, which then passes the delegate unchanged.
        if (isEncryptionRequired(state)) {
            publishState();
        } else {
            pickerScreen.onLoadCompleted();
        }
    }

    private void validateSelection() {
        // When offline, the error is reported without testing the path.
        if (networkMonitor.isAvailable()) {
            final String path = pickerScreen.getPath();
            final boolean availability = pathValidator.test(path);
            browserPresenter.showResult(availability, false, path);
        } else {
            browserPresenter.showError(new NoInternetConnectionException());
        }
    }

    private boolean isEncryptionRequired(EncryptionViewState state) {
        // Only these two states block; null or any other state gives false.
        return state instanceof EncryptionViewState.KeyNotImportedState
                || state instanceof EncryptionViewState.IncorrectKeyState;
    }

    /**
     * State changes are handled on the main thread (BackgroundExecutor posts to the main looper).
     */
    private void observeEncryptionState() {
        this.subscriptions.add(
                browserPresenter.getState()
                                .observeOn(BackgroundExecutor.scheduler())
                                .subscribe(state -> onEncryptionStateChanged((EncryptionViewState) state))
        );
    }

    /**
     * Wraps the host presenter handed to the screen; every call passes straight through except
     * showItems.
     */
    private class PickerPresenterDelegate implements RemotePickerContainer {

        private final RemotePickerContainer delegate;

        private PickerPresenterDelegate(RemotePickerContainer delegate) {
            this.delegate = delegate;
        }

        @Override public void onSelectionConfirmed(String s, Result result) {delegate.onSelectionConfirmed(s, result);}

        @Override public void onPathChanged(String s) {delegate.onPathChanged(s);}

        @Override public void showItems(Item state) {
            // Recorded even when forwarded, so a later blocking state can republish it with an
            // empty menu.
            pendingState = state;
            if (isEncryptionRequired(encryptionState)) {
                publishState();
            } else {
                delegate.showItems(state);
            }
        }

        @Override public void onCancelled() {delegate.onCancelled();}

        @Override public void onLoadError() {delegate.onLoadError();}

        @Override public void onItemSelected(FileInfo2 entity) {delegate.onItemSelected(entity);}

        @Override public void setPath(String rootPath) {delegate.setPath(rootPath);}
    }
}
