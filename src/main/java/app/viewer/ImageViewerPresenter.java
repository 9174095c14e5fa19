/*
 * Presents one page of the image viewer on top of ViewerPresenterBase and handles the share,
 * download, delete and rotate toolbar actions for the image at the view's current position.
 * ActionHandler takes in the actions and refuses all of them while the network check reports
 * offline. Share loads details in the background; they are shown at once if the presenter is
 * visible, or kept in pendingItem until the next start(). Delete goes through a guard or a
 * confirmation sheet and then TaskManager, and sharingListener removes the page or reports the
 * error. A rotation replaces the list entry and casts again.
 */
package app.viewer;

import com.belnonex.evmelix.R;
import android.app.Activity;
import android.net.Uri;

import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import app.auth.OAuthTokenStorage;
import localization.BaseSpyableActivity;
import app.files.ui2.FileActionController;
import app.files.ui2.FileListView;
import app.cache2.BitmapPool;
import app.functional.impl.EmptyListener;
import app.camera.upload2.CameraUploadActivationController;
import app.clipboard.delete.ResultListener;
import app.clipboard.delete.PresenterContract;
import app.di2.AppComponent;
import app.dialog2.ActionSheetDialog;
import app.delete.DeleteError;
import files.sharing.LibrarySnapshotSource;
import app.operations.FileOperationGuard;
import com.belnonex.evmelix.api.bll.file.image.rotate.RotateDirection;
import app.lists.FileDownloadUseCase;
import app.model.BrowseSection;
import app.model.FileInfo2;
import app.model.RemoteFileItem;
import app.network.NetworkChecker;
import task.runner.SafeTaskRunner;
import app.tasks.TaskManager;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import app.toolbar.presenter.ToolbarPresenter;
import app.toolbar.presenter.ToolbarPresenterFactory;
import app.toolbar2.ToolbarItemFilter;
import ui.callbacks.ExtendedListener;
import app.result.Result;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageViewerPresenter extends ViewerPresenterBase {
  /**
   * Held per instance; it is true between start() and stop().
   */
  private boolean visible;

  LibrarySnapshotSource resolver;

  CameraUploadActivationController downloader;

  SafeTaskRunner sharer;

  PresenterContract deleter;

  FileDownloadUseCase cacheHandler;

  NetworkChecker settings;

  /**
   * Set by requestDelete and read later by startDelete and removeCurrentItem, so the item deleted
   * is the one chosen when delete was asked for, even if the page changes meanwhile.
   */
  private FileInfo2 currentItem;

  ExtendedListener imageLoader;

  ThumbnailSize imageView;

  ToolbarPresenterFactory repository;

  BitmapPool fileCreator;

  OAuthTokenStorage settingsSource;

  /**
   * Created in the constructor for the given section; its toolbar feeds both imageAdapter and the
   * delete sheet.
   */
  private final ToolbarPresenter itemRepository;

  private final FileActionController imageAdapter;

  private final FileOperationGuard actionHandler;

  /**
   * Details loaded by share that are still waiting to be shown; showDetails resets it to empty.
   */
  private Result pendingItem = Result.empty();

  /**
   * Given to imageAdapter as its CAB listener between start() and stop(); it exposes only the
   * current item as a list of at most one, and getCount reports 1 regardless.
   */
  private final FileListView navigationView = new FileListView() {
    @Override
    public List getItems2() {
      List items = new ArrayList();
      Result current = getCurrentItem();
      if (current.isPresent()) {
        FileInfo2 value = (FileInfo2) current.get();
        items.add(value);
      }
      return items;
    }

    @Override
    public void setItems(List items) {
    }

    @Override
    public int getCount() {
      return 1;
    }

    @Override
    public String getTitle() {
      return "";
    }

    @Override
    public Result getSortOrder() {
      return Result.empty();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
  };

  /**
   * Callback for the delete task started in startDelete.
   */
  private final ResultListener sharingListener = new ResultListener() {
    @Override
    public void onFinished() {
      ((ViewerView) getData()).hideProgress();
      // On success the deleted page leaves the list, or the viewer closes if it was the last page.
      removeCurrentItem();
    }

    @Override
    public void onResult(DeleteError error, String message) {
      // NOT_FOUND_ON_SERVER is handled like success and removes the page locally; ACCESS_DENIED
      // and OTHER show a message; progress is hidden in every case.
      switch (error) {
        case NOT_FOUND_ON_SERVER:
          onDeleteRequested();
          break;
        case ACCESS_DENIED:
          ((ViewerView) getData())
              .showMessage(String.format("%s %s", getActivity().getString(R.string.access_denied),
              getActivity().getString(R.string.write_permission_msg)));
          break;
        case OTHER:
          ((ViewerView) getData()).showMessage(String.format("%s%s", getActivity().getString(R.string.cant_delete), message));
          break;
        default:
          break;
      }
      ((ViewerView) getData()).hideProgress();
    }
  };

  public ImageViewerPresenter(
      Activity activity,
      BrowseSection section) {
    super(activity);
    // Injection must finish first, because the next line reads the injected repository.
    injection.Injector.component(activity).inject(this);
    itemRepository = repository.create(section);
    // getActivity() must be a BaseSpyableActivity, or this cast throws ClassCastException.
    FileActionController fileActionCon = new FileActionController((BaseSpyableActivity) getActivity(), itemRepository.getToolbar());
    imageAdapter = fileActionCon;
    actionHandler = new FileOperationGuard(activity);
  }

  /**
   * Does nothing without a current item. Restricted items go through the guard, which calls
   * onDeleteConfirmed; all others get an ActionSheetDialog that runs startDelete.
   */
  private void requestDelete() {
    Result current = getCurrentItem();
    if (current.isPresent()) {
      currentItem = (FileInfo2) current.get();
      List selection = Collections.singletonList(currentItem);
      if (actionHandler.containsRestrictedItem(ActionType.DELETE, selection)) {
        actionHandler.checkAndConfirm(ActionType.DELETE, selection, this::onDeleteConfirmed);
      } else {
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), itemRepository.getToolbar(), selection, sharer, this::startDelete, EmptyListener.INSTANCE);
        dialog.show();
      }
    }
  }

  private void onDeleteRequested() {
    removeCurrentItem();
  }

  /**
   * getItem returns null past the end of the list, so with 5 items position 5 gives an empty
   * Result.
   */
  private Result getCurrentItem() {
    int position = ((ViewerView) getData()).getCurrentPosition();
    return Result.ofNullable(getItem(position));
  }

  /**
   * For restricted items the upload is deactivated before the delete starts.
   */
  private void onDeleteConfirmed() {
    downloader.deactivateUpload();
    startDelete();
  }

  /**
   * Progress is hidden even while stopped; the details are stored first so that start() can show
   * them if they cannot be shown now.
   */
  private void onDetailsLoaded(RemoteFileItem item) {
    ((ViewerView) getData()).hideProgress();
    pendingItem = Result.of(item);
    if (visible) {
      showDetails(item);
    }
  }

  /**
   * While stopped the error only hides progress and shows no message.
   */
  private void onShareError(Throwable error) {
    ((ViewerView) getData()).hideProgress();
    if (visible) {
      ((ViewerView) getData()).showMessage(getActivity().getString(R.string.error_generic_message));
    }
  }

  /**
   * position was captured when the rotation began, so the result replaces that entry even if the
   * user paged away; cast() then sends the current image again.
   */
  private void onItemUpdated(int position, FileInfo2 updated) {
    items.set(position, updated);
    ((ViewerView) getData()).updateItem(position, updated);
    cast();
  }

  private void onRotateError(Throwable error) {
    ((ViewerView) getData()).hideProgress();
    ((ViewerView) getData())
        .showMessage(getActivity().getResources().getString(R.string.error_during_rotating_image));
  }

  /**
   * Acts on currentItem as stored by requestDelete, not on whatever page is shown now.
   */
  private void startDelete() {
    ((ViewerView) getData()).showProgress();
    TaskManager.getInstance().deleteFile(deleter, currentItem, sharingListener);
  }

  /**
   * With one item left the viewer closes instead of emptying the list. Otherwise the index is
   * taken before removal: removing index 3 shows index 2, and removing index 0 stays at 0, which
   * now holds the next item.
   */
  private void removeCurrentItem() {
    if (items.size() == 1) {
      ((ViewerView) getData()).closeViewer();
      return;
    }
    int index = items.indexOf(currentItem) - 1;
    if (index < 0) {
      index = 0;
    }
    items.remove(currentItem);
    navigateTo(index);
  }

  private void rotateLeft() {
    rotate(RotateDirection.ROTATE_LEFT);
  }

  private void rotateRight() {
    rotate(RotateDirection.ROTATE_RIGHT);
  }

  /**
   * Loads on the io scheduler and handles the result on the main thread. The subscription is not
   * disposed in stop(), so the callbacks may arrive while stopped and check visible.
   */
  private void onShare() {
    Result current = getCurrentItem();
    if (current.isPresent()) {
      FileInfo2 item = (FileInfo2) current.get();
      ((ViewerView) getData()).showProgress();
      resolver
          .loadByItem(item)
          .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
          .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(
          details -> onDetailsLoaded((RemoteFileItem) details),
          error -> onShareError((Throwable) error));
    }
  }

  /**
   * The page position is read before the asynchronous download so that onItemUpdated writes back
   * to the page that was rotated.
   */
  private void rotate(RotateDirection rotation) {
    int position = ((ViewerView) getData()).getCurrentPosition();
    Result current = getCurrentItem();
    if (current.isPresent()) {
      ((ViewerView) getData()).showProgress();
      FileInfo2 item = (FileInfo2) current.get();
      cacheHandler
          .downloadFile(item, rotation)
          .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
          .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(
          rotated -> onItemUpdated(position, rotated),
          error -> onRotateError(error));
    }
  }

  private void showDetails(RemoteFileItem item) {
    ((ViewerView) getData()).showDetails(item);
    pendingItem = Result.empty();
  }

  /**
   * The base start runs first to wire casting; details stored while stopped are shown here and
   * then cleared.
   */
  @Override
  public void start() {
    super.start();
    imageAdapter.resumeLifecycle();
    imageAdapter.setCabListener(navigationView);
    visible = true;
    pendingItem.ifPresent(item -> showDetails((RemoteFileItem) item));
  }

  /**
   * Undoes start() in reverse order; the null listener detaches navigationView from imageAdapter.
   */
  @Override
  public void stop() {
    imageAdapter.pauseLifecycle();
    imageAdapter.setCabListener(null);
    visible = false;
    super.stop();
  }

  /**
   * The base method records the selection and casts first; the navigation controls then follow
   * imageLoader's test on the selected item, and positions past the end skip that test.
   */
  @Override
  public void onPageSelected(int position, NavigationDirection direction) {
    super.onPageSelected(position, direction);
    if (position < items.size()) {
      boolean imageViewerPreview = imageLoader.test((FileInfo2) items.get(position));
      ((ViewerView) getData()).setNavigationVisible(imageViewerPreview);
    }
  }

  @Override
  protected String getTitle() {
    if (getCurrentItem().isPresent()) {
      return ((FileInfo2) getCurrentItem().get()).getName();
    } else {
      return "";
    }
  }

  @Override
  public ToolbarItemFilter createActionHandler() {
    return new ActionHandler();
  }

  /**
   * cast() calls this only after canCast() finds a non-EMPTY image Uri, which requires a current
   * item, so get() has a value here. The neighbours are null at the ends of the list; on the first
   * page, for example, previousItem is null.
   */
  @Override
  protected String buildCastMetadata() {
    FileInfo2 current = (FileInfo2) getCurrentItem().get();
    boolean hasNext = hasNext();
    FileInfo2 nextItem = null;
    if (hasNext) {
      nextItem = getItem(((ViewerView) getData()).getCurrentPosition() + 1);
    }

    FileInfo2 previousItem = null;
    if (hasPrevious()) {
      previousItem = getItem(((ViewerView) getData()).getCurrentPosition() - 1);
    }

    ThumbnailUrlBuilder gardaro = new ThumbnailUrlBuilder(current, nextItem, previousItem,
        settingsSource.getAccessToken());
    return gardaro.getUrl();
  }

  /**
   * The file is sized to imageView's width and height. Uri.EMPTY with no current item is what
   * canCast checks by reference.
   */
  @Override
  protected Uri getImageUri() {
    if (!getCurrentItem().isPresent()) {
      return Uri.EMPTY;
    }
    File file = fileCreator.getFile((FileInfo2) getCurrentItem().get(), imageView.getWidth(), imageView.getHeight());
    return Uri.fromFile(file);
  }

  /**
   * Returns true for the five handled action types. When offline every action is refused with a
   * message before its type is checked.
   */
  private class ActionHandler implements ToolbarItemFilter {
    @Override
    public boolean accepts(BackupEvent action) {
      if (!settings.isConnected()) {
        ((ViewerView) getData()).showMessage(getActivity().getString(R.string.offline_mode_msg_online_operation_offline));
        return false;
      }
      switch (action.getType()) {
        case SOCIAL_SHARE:
          onShare();
          return true;
        case DOWNLOAD:
          imageAdapter.performActionFromMenu(action);
          return true;
        case DELETE:
          requestDelete();
          return true;
        case ROTATE_LEFT:
          rotateLeft();
          return true;
        case ROTATE_RIGHT:
          rotateRight();
          return true;
        default:
          return false;
      }
    }
  }
}
