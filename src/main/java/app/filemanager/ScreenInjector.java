/*
 * Static setters that assign FileManagerScreen's package-private dependency fields from outside
 * the class, each storing only its argument. The screen's constructor reads networkStatus,
 * actionHandler and refreshHandler right after its injection call, so those three must be set by
 * then.
 */
package app.filemanager;

import app.remote.api.RemoteFileService;
import app.service2.ServiceRequester;
import app.upload5.UploadMessageManager;
import cleanup.CleanupHelper;
import ui.callback.SelectionCallback;

public abstract class ScreenInjector {
  public static void setActionHandler(FileManagerScreen instance, SelectionCallback actionHandler) {
    instance.actionHandler = actionHandler;
  }

  public static void setNetworkStatus(FileManagerScreen instance, RemoteFileService networkStatus) {
    instance.networkStatus = networkStatus;
  }

  public static void setProgressBus(FileManagerScreen instance, ServiceRequester progressBus) {
    instance.progressBus = progressBus;
  }

  public static void setRefreshHandler(FileManagerScreen instance, CleanupHelper refreshHandler) {
    instance.refreshHandler = refreshHandler;
  }

  public static void setProgressListener(FileManagerScreen instance, UploadMessageManager progressListener) {
    instance.progressListener = progressListener;
  }
}
