/*
 * Decides where the backup container screen should go and publishes that choice as State values on
 * a BehaviorSubject seeded with a default state. onStart subscribes to a features request combined
 * with whether the backup SDK is in a progress state, and onStop clears that subscription. A
 * features error becomes an ErrorState. Otherwise, backup being disabled leads to an
 * upgrade-account placeholder, and backup being enabled leads to either the backup-and-restore
 * screen or a no-settings placeholder, depending on the progress state and stored backup settings.
 */
package com.belnonex.evmelix.views.backup.container_screen;

import androidx.core.util.Pair;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.bll.features.FeaturesGatewayFactory;
import com.belnonex.evmelix.core.api.dal.Features;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

public class BackupScreenModel implements BackupScreen.Model {

    private final BackupSdkModel backupSdkModel;
    private final FeaturesGatewayFactory featuresGatewayFactory;
    private final PreferenceSettingsManager preferenceSettingsManager;
    /**
     * A BehaviorSubject replays its latest State to each new subscriber, so a presenter that
     * subscribes after a result was published still receives it.
     */
    private final BehaviorSubject<State> state;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final Logger logger;

    @Inject
    BackupScreenModel(BackupSdkModel backupSdkModel,
                      FeaturesGatewayFactory featuresGatewayFactory,
                      PreferenceSettingsManager preferenceSettingsManager,
                      Logger logger) {
        this.backupSdkModel = backupSdkModel;
        this.featuresGatewayFactory = featuresGatewayFactory;
        this.preferenceSettingsManager = preferenceSettingsManager;
        this.state = BehaviorSubject.createDefault(State.Companion.createDefault());
        this.logger = logger;
    }

    @Override
    public Observable<State> stateObservable() {
        return state;
    }

    @Override
    public void onStart() {
        compositeDisposable.add(observeBackupAvailability());
    }

    @Override
    public void onStop() {
        // Disposes the features subscription but keeps the container reusable; the subject and its
        // last published state outlive the stop.
        compositeDisposable.clear();
    }

    private Disposable observeBackupAvailability() {
        return featuresGatewayFactory.create()
                .execute()
                .withLatestFrom(
                        backupSdkModel
                                .getStateFlowable()
                                .map(BackupSdkModel.State::isProgressState)
                                .toObservable(),
                        Pair::new
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (pair) -> {
                            DomainGatewayResult<Features> featuresResult = pair.first;
                            boolean isBackupProgressState = pair.second;
                            // An error carried inside the result becomes an ErrorState for the
                            // presenter. An error signalled by the stream itself only reaches the
                            // logger.
                            if (featuresResult.getError() == null) {
                                Boolean backupAndRestoreEnabled = featuresResult.getResult().getBackupAndRestoreEnabled();
                                handleAccountTariff(backupAndRestoreEnabled, isBackupProgressState);
                            } else {
                                state.onNext(new ErrorState(featuresResult.getError()));
                            }
                        },
                        logger::printStackTrace
                );
    }

    /**
     * Trace: enabled with progress gives BackupAndRestore; enabled with no progress and no stored
     * settings gives the NoBackupSettings placeholder; enabled with no progress and settings
     * present gives BackupAndRestore; disabled gives the UpgradeAccount placeholder whatever the
     * progress flag is.
     */
    private void handleAccountTariff(Boolean isBackupAvailable, boolean hasNonCancelState) {
        if (isBackupAvailable) {
            boolean hasAnySettingsOfBackup = preferenceSettingsManager.isBackupSettingsPresent();
            state.onNext(new State(
                    Optional.of(getScreenToNavigate(hasAnySettingsOfBackup, hasNonCancelState))
            ));
        } else {
            state.onNext(new State(
                    Optional.of(new BackupScreen.ScreenToNavigate.Placeholder(new BackupPlaceholderType.UpgradeAccount()))
            ));
        }
    }

    private BackupScreen.ScreenToNavigate getScreenToNavigate(boolean hasAnySettingsOfBackup, boolean hasNonCancelState) {
        // A backup in progress wins over the settings check, so backup-and-restore is shown even
        // when no backup settings are stored.
        if (hasNonCancelState) {
            return new BackupScreen.ScreenToNavigate.BackupAndRestore();
        } else {
            if (!hasAnySettingsOfBackup) {
                return new BackupScreen.ScreenToNavigate.Placeholder(
                        new BackupPlaceholderType.NoBackupSettings(
                                false
                        )
                );
            } else {
                return new BackupScreen.ScreenToNavigate.BackupAndRestore();
            }
        }
    }
}
