/*
 * Static setters that write a CopyShareLinkBroadcastReceiver's remote storage, shared-file
 * repository and notification host fields directly, one field per method. Nothing checks order or
 * null, so each field holds whatever value was last passed in.
 */
package app.widget.upload;

import app.notify.manager.NotificationHost;
import app.storage3.RemoteStorage;

import com.belnonex.evmelix.widget.actions.share.CopyShareLinkBroadcastReceiver;

import files.sharing.LibrarySnapshotSource;

public abstract class CopyShareLinkReceiverInjector {

    /**
     * Overwrites any earlier value, and nothing stops a second call.
     */
    public static void injectCachedRemoteFileMgr(CopyShareLinkBroadcastReceiver broadcastReceiver, RemoteStorage cachedRemoteFileMgr) {
        broadcastReceiver.cachedRemoteFileMgr = cachedRemoteFileMgr;
    }

    public static void injectSharedFileRepository(CopyShareLinkBroadcastReceiver broadcastReceiver, LibrarySnapshotSource sharedFileRepository) {
        broadcastReceiver.sharedFileRepository = sharedFileRepository;
    }

    public static void injectNotificationManager(CopyShareLinkBroadcastReceiver broadcastReceiver, NotificationHost notificationManager) {
        broadcastReceiver.notificationManager = notificationManager;
    }
}
