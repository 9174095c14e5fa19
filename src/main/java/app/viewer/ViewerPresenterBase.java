/*
 * Base presenter for the paged viewer. It keeps the list of FileInfo2 shown by ViewerView, loads
 * it around a starting file through a neighbours use case, and tracks the selected page. It also
 * drives casting: while a cast connection is up and the subclass supplies an image Uri, each page
 * change, player-ready event or route callback builds a URL through buildCastMetadata and loads it
 * into the cast playback. start() and stop() attach and detach that wiring, and subclasses supply
 * the title, image Uri, metadata and toolbar actions.
 */
package app.viewer;

import app.activity.ActivityHolder;
import app.cast.CastCallback;
import app.cast.CastController;
import app.cast.CastPresenter;
import app.cast.CastRouteMonitor;
import app.cast.NullRouteListener;
import app.cast2.ImageMediaItem;
import app.di2.AppComponent;
import app.log.Log2;
import app.media4.MediaType2;
import app.media4.NeighborsUseCase;
import app.media4.NeighborsUseCaseSelector;
import app.model.FileInfo2;
import app.model.OpenFileConfig;
import app.remote.api.RemoteFileService;
import app.media.player.FileSourcePresenter;
import app.toolbar2.ToolbarItemFilter;
import java.util.Optional;
import cast.player.CastPlayer;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class ViewerPresenterBase extends ActivityHolder {
  CastPlayer castManager;

  RemoteFileService itemFilter;

  NeighborsUseCaseSelector thumbnails;

  FileSourcePresenter controls;

  /**
   * Subclasses edit this list directly. The view only receives copies through navigateTo, or
   * single entries through updateItem.
   */
  protected final List items = new ArrayList();

  /**
   * Updated on each page change; when the list reloads, onItemsLoaded uses it to keep the same
   * item showing.
   */
  private FileInfo2 selectedItem;

  private final CompositeDisposable disposables = new CompositeDisposable();

  private final Handler handler = new Handler();

  /**
   * Given when playback is opened or attached; on release it empties castState, so the next
   * castUrl opens new playback.
   */
  private final CastPlayer.ReleaseCallback castListener = () -> onFocusLost();

  private final CastPlayer.StateListener castStateListener = new CastPlayer.StateListener() {
    @Override
    public void onReady() {
      cast();
    }

    @Override
    public void onStateChanged(CastPlayer.PlayerState state) {
    }
  };

  private final CastCallback castCallback = new CastCallback() {
    @Override
    public void onChromecast() {
      cast();
    }

    // Hands the existing playback controls back to the player and forgets them, so the next cast
    // opens fresh playback.
    @Override
    public void onRegular() {
      if (castState.isPresent()) {
        castManager.attach((CastPlayer.PlaybackControls) castState.get(), castListener);
        castState = Optional.empty();
      }
    }
  };

  private final CastPresenter castController;

  /**
   * Holds the open CastPlayer.PlaybackControls, or is empty when none is open.
   */
  private Optional castState = Optional.empty();

  /**
   * Makes repeated start() calls register the cast callbacks and state listener only once; stop()
   * clears it.
   */
  private boolean castStarted = false;

  public ViewerPresenterBase(Activity activity) {
    AppComponent appComponent = AppComponent.from(activity);
    appComponent.inject(this);
    setActivity(activity);
    setData((ViewerView) activity);
    // castManager is set by the inject call above, so this line must come after it.
    castController = new CastController(new CastRouteMonitor(castManager), new NullRouteListener());
  }

  private void onFocusLost() {
    Log2.debug("CHROMECAST_picture", "onLostFocus");
    castState = Optional.empty();
  }

  /**
   * The index is ignored; only ids are compared.
   */
  private boolean isSameItemAt(FileInfo2 current, int index, FileInfo2 destination) {
    return isSameId(destination, current);
  }

  /**
   * Falls back to the config's file when nothing is selected yet. If that item's id sits at index
   * 4 of the new list the view opens at 4; if it is missing, at 0.
   */
  private void onItemsLoaded(OpenFileConfig config, List filtered) {
    items.clear();
    items.addAll(filtered);
    FileInfo2 file = selectedItem;
    FileInfo2 current = file == null ? config.getFileInfo() : file;
    // Show the page of the current item, or the first page if it is not in the list
    navigateTo(com.annimon.stream.Stream.of((List<Object>) filtered).indexed().filter(pair -> isSameItemAt(current, pair.getFirst(), (FileInfo2) pair.getSecond()))
        .map(pair -> pair.getFirst()).findFirst().orElse(0));
    ((ViewerView) getData()).showContent();
  }

  private void logError(Throwable error) {
    Log2.errorWithException(getClass().getSimpleName(), error);
  }

  /**
   * True for an empty list; false as soon as one item is not cached.
   */
  public boolean areAllItemsValid() {
    Iterator iterator = items.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        return true;
      }
      FileInfo2 next = (FileInfo2) iterator.next();
      if (!itemFilter.isCached(next)) {
        break;
      }
    }
    return false;
  }

  /**
   * Playback is opened once, lazily; later calls reuse it and load each new item with autoplay set
   * to true.
   */
  private void castUrl(String url) {
    Log2.debug("CHROMECAST_picture", "castOnChromecast url: " + url);
    if (!castState.isPresent()) {
      CastPlayer.PlaybackControls player = castManager.openPlayback(castListener);
      this.castState = Optional.of(player);
    }
    ImageMediaItem item = new ImageMediaItem(url, getImageUri(), getTitle());
    ((CastPlayer.PlaybackControls) castState.get()).load(item, true);
  }

  private boolean isSameId(FileInfo2 left, FileInfo2 right) {
    return Objects.equals(left.getId(), right.getId());
  }

  /**
   * The comparison is by reference, which works because getImageUri returns the Uri.EMPTY constant
   * itself when there is nothing to show.
   */
  private boolean canCast() {
    boolean result;
    if (castManager.getState().connection == CastPlayer.ConnectionState.CONNECTED
        && getImageUri() != Uri.EMPTY) {
      result = true;
    } else {
      result = false;
    }
    return result;
  }

  public void start() {
    if (!castStarted) {
      castController.setCallback(castCallback);
      castController.onCreate();
      castController.onAppear();
      castManager.addStateListener(castStateListener);
      castStarted = true;
    }
  }

  /**
   * Unlike start(), the teardown runs on every call regardless of castStarted; pending handler
   * messages are dropped as well.
   */
  public void stop() {
    handler.removeCallbacksAndMessages(null);
    castController.setCallback(null);
    castController.onDisappear();
    castController.onDestroy();
    castManager.removeStateListener(castStateListener);
    castStarted = false;
  }

  public void onSettingsChanged(androidx.documentfile.provider.DocumentFile settings) {
  }

  /**
   * A position past the end clears the selection; cast() runs either way and does nothing unless
   * canCast() passes.
   */
  public void onPageSelected(int position, NavigationDirection direction) {
    if (!items.isEmpty() && items.size() > position) {
      FileInfo2 item = (FileInfo2) items.get(position);
      selectedItem = item;
    } else {
      selectedItem = null;
    }
    cast();
  }

  /**
   * Clearing first disposes any earlier load so it cannot overwrite this one. The use case is
   * chosen by source mode, and on error the list falls back to just the config's file, so
   * onItemsLoaded still runs.
   */
  public void loadThumbnail(OpenFileConfig config) {
    disposables.clear();
    disposables.add(((io.reactivex.rxjava3.core.Observable) thumbnails
        .execute(config.getSourceMode())
        .execute(new NeighborsUseCase.Input(config.getFileInfo(), config.getSortType(), MediaType2.IMAGE)))
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .onErrorReturnItem(Collections.singletonList(config.getFileInfo()))
        .subscribe(
        items -> onItemsLoaded(config, (List) items),
        error -> logError((Throwable) error)));
  }

  /**
   * A copy is sent, so later edits to items do not reach the view until the next call.
   */
  protected final void navigateTo(int position) {
    List copy = new ArrayList(items);
    ((ViewerView) getData()).setItems(position, copy);
  }

  /**
   * The queue is cleared before the metadata URL is built and loaded.
   */
  protected void cast() {
    if (canCast()) {
      controls.clearQueue();
      String metadata = buildCastMetadata();
      castUrl(metadata);
    }
  }

  protected abstract String buildCastMetadata();

  /**
   * Returns null for a position at or past the end.
   */
  public FileInfo2 getItem(int position) {
    if (position < items.size()) {
      return (FileInfo2) items.get(position);
    }
    return null;
  }

  public int getItemCount() {
    return items.size();
  }

  /**
   * With 5 items, position 4 gives 5, which is not below 5, so there is no next item.
   */
  protected boolean hasNext() {
    int next = ((ViewerView) getData()).getCurrentPosition() + 1;
    return next < items.size();
  }

  protected boolean hasPrevious() {
    return ((ViewerView) getData()).getCurrentPosition() > 0;
  }

  protected abstract String getTitle();

  protected abstract Uri getImageUri();

  public abstract ToolbarItemFilter createActionHandler();
}
