/*
 * Fetches team folder entries through a gateway, reduces them to readable and writable flags, and
 * stores those flags in settings; getTaltafenInfo later rebuilds the info from settings without
 * fetching. loadInfo runs the fetch off the main thread and saves each result before switching to
 * the main thread. It then releases the success releasable once per result, or the error
 * releasable once on failure.
 */
package app.taltafen;

import app.lifecycle2.Releasable;
import app.model.FileInfo2;
import app.remote.api.ServiceLocator;
import app.galvatia.TaltafenGatewayFactory;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.util.List;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import session.Result;

import settings.keys.PathProvider;

public class TaltafenInfoLoader {

    private final ApiClientWrapper apiClientWrapper;
    private final ServiceLocator serviceLocator;
    private final PathProvider pathProvider;
    private final PreferenceSettingsManager settingsManager;

    public TaltafenInfoLoader(
            ApiClientWrapper apiClientWrapper,
            ServiceLocator serviceLocator,
            PathProvider pathProvider,
            PreferenceSettingsManager settingsManager) {
        this.apiClientWrapper = apiClientWrapper;
        this.serviceLocator = serviceLocator;
        this.pathProvider = pathProvider;
        this.settingsManager = settingsManager;
    }

    private void onInfoReceived(TaltafenInfo taltafenInfo) {
        saveTaltafenInfo(taltafenInfo);
    }

    /**
     * The info is ignored; releasing is the only effect.
     */
    private static void notifySuccess(Releasable releasable, TaltafenInfo taltafenInfo) {
        releasable.release();
    }

    private static void notifyError(Releasable releasable, Throwable throwable) {
        releasable.release();
    }

    /**
     * A flag is true when at least one entry has it; a null value or an empty list gives both
     * false. For example, one readable-only entry and one writable-only entry give (true, true).
     */
    private static TaltafenInfo computeInfo(Result entries) {
        boolean hasReadable = false;
        boolean hasWritable = false;

        if (entries.getValue() != null)
            for (FileInfo2 fileInfo : (List<FileInfo2>) entries.getValue()) {
                hasWritable = hasWritable || fileInfo.isWritable();
                hasReadable = hasReadable || fileInfo.isReadable();
            }
        return new TaltafenInfo(hasReadable, hasWritable);
    }

    private Observable<TaltafenInfo> buildInfoStream() {
        return new TaltafenGatewayFactory(apiClientWrapper, serviceLocator, pathProvider).createGateway()
                .produce()
                .map(result -> computeInfo((Result) result));
    }

    private void saveTaltafenInfo(TaltafenInfo taltafenInfo) {
        settingsManager.saveStatusFlags(taltafenInfo);
    }

    public TaltafenInfo getTaltafenInfo() {
        // The argument order decides which stored flag is read as readable and which as writable.
        return new TaltafenInfo(settingsManager.getStatusOne(), settingsManager.isSecondaryFlagEnabled());
    }

    public void loadInfo(Releasable successReleasable, Releasable errorReleasable) {
        // doOnNext sits before observeOn, so saving runs upstream of the switch to the main
        // thread; subscribeOn starts the gateway's work on the io scheduler.
        buildInfoStream().doOnNext(this::onInfoReceived).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                (taltafenInfo) -> notifySuccess(successReleasable, taltafenInfo),
                (throwable) -> notifyError(errorReleasable, throwable));

    }
}
