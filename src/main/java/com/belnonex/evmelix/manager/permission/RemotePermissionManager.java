/*
 * Fetches the team folder list, reduces it to two flags (some folder readable, some folder
 * writable) and stores them in preferences. loadPermissions runs the fetch and save in the
 * background and reports only success or failure. getPublicFolderPermissionInfo reads the stored
 * flags back without any network call, so it returns whatever was last saved.
 */
package com.belnonex.evmelix.manager.permission;

import com.belnonex.evmelix.api.bll.teamfolder.get_taltafen.GetTaltafenGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import app.taltafen.TaltafenInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RemotePermissionManager {
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final EvmelixPathProvider pathProvider;

    private final PreferenceSettingsManager preferenceSettingsManager;

    public RemotePermissionManager(ApiClientWrapper apiClientWrapper, PidRepository pidRepository,
                                   EvmelixPathProvider pathProvider, PreferenceSettingsManager preferenceSettingsManager) {
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.pathProvider = pathProvider;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    public void loadPermissions(final Action onSuccess, final Action onError) {
        // Saving happens in doOnNext on the IO thread, before onSuccess runs on the main thread;
        // onSuccess ignores the value and onError receives no throwable.
        RemotePermissionManager.this.loadTaltafenInfo()
                .doOnNext(this::savePublicFolderSettings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        teamfolderInfo -> onSuccess.execute(),
                        e -> onError.execute()
                );
    }

    /**
     * Reads stored preferences only, so before the first successful load it gives the preference
     * defaults.
     */
    public TaltafenInfo getPublicFolderPermissionInfo() {
        return new TaltafenInfo(preferenceSettingsManager.getStatusOne(),
                preferenceSettingsManager.isSecondaryFlagEnabled());
    }

    private Observable<TaltafenInfo> loadTaltafenInfo() {
        // A new gateway factory and gateway are built on every call.
        return new GetTaltafenGatewayFactory(apiClientWrapper, pidRepository, pathProvider).create().execute()
                .map(teamfolderListResult -> {
                    boolean hasReadableFolder = false;
                    boolean hasWritableFolder = false;

                    // A null result list leaves both flags false.
                    if (teamfolderListResult.getResult() != null) {
                        for (FileInfo fileInfo : teamfolderListResult.getResult()) {
                            hasWritableFolder |= fileInfo.isWritable();
                            hasReadableFolder |= fileInfo.isReadable();
                            // Stops early once both flags are set, e.g. with [readable only,
                            // writable only, ...] the loop ends after the second entry.
                            if (hasWritableFolder && hasReadableFolder) {
                                break;
                            }
                        }
                    }

                    return new TaltafenInfo(hasReadableFolder, hasWritableFolder);
                });
    }

    /**
     * Runs on the IO thread as a side effect of loadPermissions.
     */
    private void savePublicFolderSettings(final TaltafenInfo taltafenInfo) {
        preferenceSettingsManager.saveStatusFlags(taltafenInfo);
    }
}
