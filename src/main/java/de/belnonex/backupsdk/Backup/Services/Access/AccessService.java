/*
 * Works out which Android permissions a backup still lacks and asks for them. For each data
 * category that Settings turns on and whose repository reports no access, the matching permissions
 * are added to a list. An empty list resolves the promise with success at once. Otherwise the
 * device adapter is asked for the permissions, and its callback settles the same Deferred. That
 * callback gives success only when every result is granted.
 */
package de.belnonex.backupsdk.Backup.Services.Access;

import android.Manifest;
import android.content.pm.PackageManager;

import de.belnonex.backupsdk.App.IAccessCompletion;
import de.belnonex.backupsdk.App.IDeviceAdapter;
import de.belnonex.backupsdk.Backup.Models.Settings;
import de.belnonex.backupsdk.Backup.Repositories.Calendar.CalendarRepository;
import de.belnonex.backupsdk.Backup.Repositories.Calendar.ICalendarRepository;
import de.belnonex.backupsdk.Backup.Repositories.Contact.IContactRepository;
import de.belnonex.backupsdk.Backup.Repositories.Media.IMediaRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.tatarka.ipromise.Deferred;
import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

public class AccessService implements IAccessService {

    private final IDeviceAdapter deviceAdapter;
    private final IContactRepository contactRepository;
    private final ICalendarRepository calendarRepository;
    private final IMediaRepository mediaRepository;

    public AccessService(IDeviceAdapter deviceAdapter, IContactRepository contactRepository,
                         ICalendarRepository  calendarRepository, IMediaRepository mediaRepository) {
        this.deviceAdapter = deviceAdapter;
        this.contactRepository = contactRepository;
        this.calendarRepository = calendarRepository;
        this.mediaRepository = mediaRepository;
    }

    @Override
    public Promise<Result<Object, Exception>> checkAccess(Settings settings) {
        final Deferred<Result<Object, Exception>> deferred = new Deferred<>();
        List<String> permissions = new ArrayList<>();

        // Categories that are turned off, or whose repository already has access, add nothing. For
        // example, with contacts and images both on and neither repository holding access, four
        // permissions are requested.
        if (settings.contacts && !contactRepository.checkAccess()) {
            permissions.add(Manifest.permission.READ_CONTACTS);
            permissions.add(Manifest.permission.WRITE_CONTACTS);
        }
        if (settings.calendars && !calendarRepository.checkAccess()) {
            permissions.addAll(Arrays.asList(CalendarRepository.CALENDAR_PERMISSIONS));
        }
        // Audio, images and videos share one media repository, so any one of the three flags adds
        // the storage pair just once.
        if ((settings.audios || settings.images || settings.videos) && !mediaRepository.checkAccess()) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.size() == 0) {
            deferred.resolve(Result.<Object, Exception>success(new Object()));
            return deferred.promise();
        }
        // The promise returned below stays pending until the adapter calls complete(). Results are
        // matched by index to the permission array the adapter passes back, not to the list built
        // here.
        deviceAdapter.requestAccess(permissions.toArray(new String[permissions.size()]), new IAccessCompletion() {
            @Override
            public void complete(String[] permissions, int[] result) {
                // A null, empty or length-mismatched answer counts as a failed request, so results are
                // never matched to the wrong permission.
                if (permissions == null || permissions.length == 0 || permissions.length != result.length) {
                    deferred.resolve(Result.<Object, Exception>error(new Exception(new AccessServiceException("Failed to Request Access"))));
                    return;
                }

                // The loop stops at the first denial, so the Deferred is resolved only once. For
                // example, results [GRANTED, GRANTED, DENIED, GRANTED] stop at index 2 with the
                // "Not all necessary Permissions" error.
                boolean allPermissionsGranted = true;
                for (int i = 0; i<permissions.length; i++) {
                    if (result[i] != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                        deferred.resolve(Result.<Object, Exception>error(new Exception(new AccessServiceException("Not all necessary Permissions were granted"))));
                        break;
                    }
                }

                // Success is sent only when the loop finished without a denial. This keeps a
                // second resolve off a Deferred that is already settled.
                if (allPermissionsGranted) deferred.resolve(Result.<Object, Exception>success(new Object()));
            }
        });

        return deferred.promise();
    }
}
