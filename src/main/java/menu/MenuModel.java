/*
 * Holds one screen's menu: its ordered action list, an icon provider, a title provider, an
 * optional sort setting and a config object. Its static factories fill it for each screen, either
 * building the list here while reading icons and titles back from the model being filled, or
 * delegating to a builder class. The constructor installs a FallbackConfig; createWithResources
 * and createEmpty replace it with DefaultConfig, and createFolderMenu then switches to
 * ExtendedConfig. Because equals compares the config by class, the factory a model came from
 * affects equality.
 */
package menu;

import com.belnonex.evmelix.R;
import app.config3.DefaultConfig;
import app.config3.ExtendedConfig;
import app.config3.FallbackConfig;
import app.crypto.EncryptionManager;
import app.layout2.ViewMode;
import app.encrypt.filter.EncryptedHiddenCacheFilter;
import app.encrypt.filter.HiddenPathPredicate;
import app.listeners2.TrackList;
import app.keys2.CacheKey;
import app.limits2.ResourceLimits;
import ui.callbacks.ExtendedListener;
import app.model.FileInfo2;
import scoring.IconProvider;
import scoring.TitleProvider;
import app.remote.api.RemoteFileService;
import menu.resources.IconResources;
import menu.resources.TitleResources;
import app.result.Result;
import app.screen.deps.ScreenDependencies;
import com.annimon.stream.Stream;
import app.tasks.ContainsItemFilter;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import app.access.TransferState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MenuModel implements ScreenDependencies
{
  /**
   * Starts as an empty list; setItems replaces the reference without copying, so a model shares
   * whatever list it is given.
   */
  private List items = new ArrayList();
  private final IconProvider iconProvider;
  /**
   * Config object returned by getLogger; equals compares it only by class.
   */
  private ResourceLimits listener;
  /**
   * Empty until setSortSettings is called; getNavigator returns it.
   */
  private Result sortSettings = Result.empty();
  /**
   * A new TitleResources per model, so every model has the same title provider type whichever
   * factory built it.
   */
  private final TitleProvider resourceProvider = new TitleResources();

  private MenuModel() {
    this(new IconResources());
  }

  /**
   * Installs FallbackConfig first; the factories below swap in their own config afterwards.
   */
  private MenuModel(IconProvider iconProvider) {
    setListener(new FallbackConfig());
    this.iconProvider = iconProvider;
  }

  /**
   * Same as createCollectionMenuWithOptions with isFromFileSelection false, so new folder, camera
   * and upload always appear.
   */
  public static ScreenDependencies createCollectionMenu(Result settings, ViewMode viewMode, int selectedCount, boolean isCastingEnabled, boolean isSelectedFileWithScannedData) {
    return new CollectionMenuBuilder(settings).buildCollectionMenu(viewMode, selectedCount, isCastingEnabled, isSelectedFileWithScannedData, false);
  }

  /**
   * showOptionalFeatures reaches the builder as its scanned-data flag and so controls only the
   * scan-to-file action, and only when isFromFileSelection is false.
   */
  public static ScreenDependencies createCollectionMenuWithOptions(Result settings, ViewMode viewMode, int selectedCount, boolean isCastingEnabled, boolean showOptionalFeatures, boolean isFromFileSelection) {
    return new CollectionMenuBuilder(settings).buildCollectionMenu(viewMode, selectedCount, isCastingEnabled, showOptionalFeatures, isFromFileSelection);
  }

  public static ScreenDependencies createFolderMenu(boolean isFavoriteFile, boolean isPDF, boolean isAudio, boolean hasProjectileIntegration) {
    // The builder's model carries DefaultConfig from createDefault; the next statement swaps in
    // ExtendedConfig, so folder menus never equal a DefaultConfig model.
    ScreenDependencies menu = new FolderMenuBuilder().buildFolderMenu(isFavoriteFile, isPDF, isAudio, hasProjectileIntegration);
    ((MenuModel) menu).setListener(new ExtendedConfig());
    return menu;
  }

  private void setListener(ResourceLimits listener) {
    this.listener = listener;
  }

  public static ScreenDependencies createDefault() {
    return createWithResources(new IconResources());
  }

  /**
   * Every model built here ends with DefaultConfig instead of the constructor's FallbackConfig.
   */
  public static ScreenDependencies createWithResources(IconProvider resources) {
    MenuModel model = new MenuModel(resources);
    model.setListener(new DefaultConfig());
    return model;
  }

  public static ScreenDependencies empty() {
    return createEmpty();
  }

  /**
   * Goes through the no-arg constructor, so the icon provider is a new IconResources; the explicit
   * empty list gives the model a fresh list of its own.
   */
  public static MenuModel createEmpty() {
    MenuModel model = new MenuModel();
    model.setListener(new DefaultConfig());
    model.setItems(new ArrayList());
    return model;
  }

  public static BackupEvent createIconAction(MenuModel model, ActionType actionType) {
    return BackupEvent.withIcon(actionType, model.getHeaderBinding().getIcon(actionType));
  }

  public static BackupEvent createBasicAction(MenuModel model, ActionType actionType) {
    return BackupEvent.withTitle(actionType, model.getFooterBinding().getTitle(actionType));
  }

  public static BackupEvent createAction(MenuModel model, ActionType actionType) {
    return BackupEvent.withIconAndTitle(actionType, model.getHeaderBinding().getIcon(actionType), model.getFooterBinding().getTitle(actionType));
  }

  /**
   * Short list used by createFolderActions: a delete icon unless hasProgress is true, then
   * DESELECT_ALL when selectedCount is exactly 1 and SELECT_ALL for any other value, including 0.
   */
  private static List buildSelectionItems(int selectedCount, boolean hasProgress, MenuModel model) {
    List items = new ArrayList();
    if (!hasProgress) {
      items.add(createIconAction(model, ActionType.DELETE));
    }

    if (selectedCount == 1) {
      items.add(createBasicAction(model, ActionType.DESELECT_ALL));
    } else {
      items.add(createBasicAction(model, ActionType.SELECT_ALL));
    }

    return items;
  }

  public static ScreenDependencies createNewFolderMenu(boolean hasNewFolder) {
    MenuModel model = (MenuModel)createDefault();
    model.setListener(new DefaultConfig());
    if (hasNewFolder) {
      // Collections.singletonList is immutable, so later code must replace this list through
      // setItems rather than add to it. When hasNewFolder is false the model keeps its empty
      // default list.
      model.setItems(Collections.singletonList(createAction(model, ActionType.NEW_FOLDER)));
    }

    return model;
  }

  /**
   * Pause, resume and cancel appear only for a non-null, non-empty filterState, while
   * clear-history depends only on nonEmpty. For example, filterState null with nonEmpty true gives
   * just CLEAR_JOBS_HISTORY.
   */
  public static ScreenDependencies createJobMenu(TrackList filterState, boolean nonEmpty) {
    MenuModel model = createEmpty();
    List actions = new ArrayList();
    if (filterState != null && !filterState.isEmpty()) {
      boolean isPaused;
      // Pausing is offered only when the list is not ready and some job is queued or in progress.
      if (!filterState.isReady() && (filterState.contains3(TransferState.IN_QUEUE) || filterState.contains3(TransferState.IN_PROGRESS))) {
        isPaused = true;
      } else {
        isPaused = false;
      }

      ActionType pauseAction = ActionType.PAUSE_ALL_JOBS;
      // The action type stays PAUSE_ALL_JOBS in both cases; only its icon and enabled flag change,
      // so handlers see the same type whether or not it is enabled.
      BackupEvent action = BackupEvent.withIcon(pauseAction, model.getHeaderBinding().getIcon(isPaused ? pauseAction : ActionType.PAUSE_ALL_JOBS_INACTIVE));
      action.setEnabled(isPaused);
      actions.add(action);
      if (filterState.contains3(TransferState.PAUSED)) {
        actions.add(createBasicAction(model, ActionType.RESUME_ALL_JOBS));
      }

      actions.add(createBasicAction(model, ActionType.CANCEL_ALL_JOBS));
    }

    if (nonEmpty) {
      actions.add(createBasicAction(model, ActionType.CLEAR_JOBS_HISTORY));
    }

    model.setItems(actions);
    return model;
  }

  public static ScreenDependencies createInactiveShareMenu(boolean isEmpty) {
    MenuModel model = createEmpty();
    List actions = new ArrayList();
    // The delete action is added only when isEmpty is true; otherwise the model gets an empty
    // list.
    if (isEmpty) {
      actions.add(createBasicAction(model, ActionType.DELETE_INACTIVE_SHARES));
    }

    model.setItems(actions);
    model.setListener(new DefaultConfig());
    return model;
  }

  public static ScreenDependencies createAddMenu() {
    MenuModel model = createEmpty();
    List actions = new ArrayList();
    // Text-only action whose label is a fixed string resource rather than a title from the title
    // provider.
    actions.add(BackupEvent.asText(ActionType.ADD, R.string.add_button));
    model.setItems(actions);
    model.setListener(new DefaultConfig());
    return model;
  }

  public static ScreenDependencies createListMenu(ViewMode viewMode, int selectedCount, boolean isCastingEnabled) {
    return new ToolbarMenuBuilder().buildToolbarMenu(viewMode, selectedCount, isCastingEnabled);
  }

  public static ScreenDependencies createItemMenu(List files, int selectedCount, int totalCount, RemoteFileService decryptionKey, boolean prefEnabled, ContainsItemFilter hasFavoriteFile, EncryptionManager selectionCallback, ExtendedListener isExtendedSearchEnabled) {
    return new SelectionMenuBuilder(isExtendedSearchEnabled).createMenu(files, selectedCount, totalCount, decryptionKey, prefEnabled, hasFavoriteFile, selectionCallback);
  }

  /**
   * app.menu.MenuBuilder is a different class from the MenuBuilder in this package; the fully
   * qualified name selects it.
   */
  public static ScreenDependencies createFileMenu(FileInfo2 hasMoreFiles, int launchMode, RemoteFileService hideAction, boolean hasArchiveSupport, ContainsItemFilter targetScreen) {
    return new app.menu.MenuBuilder().buildMenu(hasMoreFiles, launchMode, hideAction, hasArchiveSupport, targetScreen);
  }

  /**
   * Uses app.menu.SelectionMenuBuilder, not the same-package SelectionMenuBuilder that
   * createItemMenu uses.
   */
  public static ScreenDependencies createExtendedFileMenu(FileInfo2 loadKey, int emptyFileAllowed, boolean labelRes, ContainsItemFilter fileKeys, EncryptionManager ignoreList, ExtendedListener sysPropsRes, EncryptedHiddenCacheFilter ignoredKeys) {
    return new app.menu.SelectionMenuBuilder().buildMenu(loadKey, emptyFileAllowed, labelRes, fileKeys, ignoreList, sysPropsRes, ignoredKeys);
  }

  public static ScreenDependencies createFolderItemMenu(FileInfo2 file, int viewType, RemoteFileService shouldSearchFilesOnSd, boolean target, ContainsItemFilter requestHandlers) {
    return new ItemMenuBuilder().buildMenu(file, viewType, shouldSearchFilesOnSd, target, requestHandlers);
  }

  /**
   * An empty favorites list returns the empty model with no actions. Otherwise the order is
   * download, open-with for exactly one item (icon form when currentFileSelection is true, titled
   * otherwise), remove from favorites, then a select toggle. For example, 3 favorites with
   * compactMode 3 give DESELECT_ALL, and with compactMode 5 give SELECT_ALL.
   */
  public static ScreenDependencies createFavoriteMenu(List favorites, int compactMode, boolean currentFileSelection) {
    MenuModel model = createEmpty();
    if (favorites.size() > 0) {
      List actions = new ArrayList();
      actions.add(createIconAction(model, ActionType.DOWNLOAD));
      if (favorites.size() == 1) {
        actions.add(currentFileSelection ? createIconAction(model, ActionType.OPEN_WITH) : createBasicAction(model, ActionType.OPEN_WITH));
      }

      actions.add(createBasicAction(model, ActionType.REMOVE_FROM_FAVORITE));
      if (favorites.size() == compactMode) {
        actions.add(createBasicAction(model, ActionType.DESELECT_ALL));
      } else {
        actions.add(createBasicAction(model, ActionType.SELECT_ALL));
      }

      model.setItems(actions);
      model.setListener(new DefaultConfig());
    }

    return model;
  }

  public static ScreenDependencies createSelectionMenu(List files, int selectedCount, int totalCount, RemoteFileService decryptionKey, ContainsItemFilter hasFavoriteFile, EncryptionManager selectionCallback, ExtendedListener isExtendedSearchEnabled) {
    return new BatchMenuBuilder(isExtendedSearchEnabled).createMenu(files, selectedCount, totalCount, decryptionKey, hasFavoriteFile, selectionCallback);
  }

  /**
   * Each element is cast to FileInfo2 for the offline check. Download, plus share and share
   * settings for a single file, appear only when isOfflineMode contains none of the files. Delete
   * and a select toggle, chosen as in createFavoriteMenu, always appear for a non-empty list.
   */
  public static ScreenDependencies createSharedMenu(List hasOfflineFiles, int compactMode, ContainsItemFilter isOfflineMode) {
    MenuModel model = createEmpty();
    if (hasOfflineFiles.size() > 0) {
      List actions = new ArrayList();
      boolean noneOffline;
      if (!Stream.of(hasOfflineFiles).anyMatch((param) -> isOfflineMode.contains2((FileInfo2) param))) {
        noneOffline = true;
      } else {
        noneOffline = false;
      }

      if (noneOffline) {
        actions.add(createIconAction(model, ActionType.DOWNLOAD));
        if (hasOfflineFiles.size() == 1) {
          actions.add(createIconAction(model, ActionType.SOCIAL_SHARE));
          actions.add(createBasicAction(model, ActionType.ADAPT_SHARE_SETTINGS));
        }
      }

      actions.add(createBasicAction(model, ActionType.DELETE));
      if (hasOfflineFiles.size() == compactMode) {
        actions.add(createBasicAction(model, ActionType.DESELECT_ALL));
      } else {
        actions.add(createBasicAction(model, ActionType.SELECT_ALL));
      }

      model.setItems(actions);
      model.setListener(new DefaultConfig());
    }

    return model;
  }

  /**
   * When target contains the file, the menu shrinks to info and the select toggle. Otherwise a
   * hidden-path file keeps download enabled only if it is readable, has share disabled and loses
   * copy; a hidden, readable file thus gives an enabled download, a disabled share and no COPY.
   * launchMode 1 selects DESELECT_ALL, and any other value selects SELECT_ALL.
   */
  public static ScreenDependencies createFileActions(FileInfo2 file, int launchMode, RemoteFileService isFavorite, ContainsItemFilter target) {
    MenuModel model = (MenuModel)createDefault();
    List actions = new ArrayList();
    BackupEvent downloadAction = createIconAction(model, ActionType.DOWNLOAD);
    boolean isHiddenPath = (new HiddenPathPredicate()).matches(file);
    if (isHiddenPath && !file.isReadable()) {
      downloadAction.setEnabled(false);
    }

    if (!target.contains2(file)) {
      actions.add(downloadAction);
    }

    BackupEvent shareAction = createIconAction(model, ActionType.SOCIAL_SHARE);
    if (isHiddenPath) {
      shareAction.setEnabled(false);
    }

    if (!target.contains2(file)) {
      actions.add(shareAction);
      actions.add(createBasicAction(model, ActionType.OPEN_WITH));
      if (isFavorite.isCached(file)) {
        actions.add(createBasicAction(model, ActionType.REMOVE_FROM_FAVORITE));
      } else {
        actions.add(createBasicAction(model, ActionType.FAVORITE));
      }

      actions.add(createBasicAction(model, ActionType.DELETE));
      actions.add(createBasicAction(model, ActionType.MOVE));
      actions.add(createBasicAction(model, ActionType.RENAME));
      if (!isHiddenPath) {
        actions.add(createBasicAction(model, ActionType.COPY));
      }
    }

    actions.add(createBasicAction(model, ActionType.INFO));
    if (launchMode == 1) {
      actions.add(createBasicAction(model, ActionType.DESELECT_ALL));
    } else {
      actions.add(createBasicAction(model, ActionType.SELECT_ALL));
    }

    model.setItems(actions);
    return model;
  }

  /**
   * All three checks on file run before the branch, so each one runs even when the short menu is
   * returned.
   */
  public static ScreenDependencies createFolderActions(FileInfo2 file, int launchMode, ContainsItemFilter target, EncryptionManager loadKey, ExtendedListener emptyFileAllowed, EncryptedHiddenCacheFilter fileKeys) {
    MenuModel model = (MenuModel)createDefault();
    boolean skipSaveActivity = target.contains2(file);
    boolean isDecryptionKey = fileKeys.matches(file);
    boolean hasLostFile = emptyFileAllowed.test(file);
    // A file matched by fileKeys while loadKey is disabled gets only the short selection list, and
    // the delete in it is dropped when target contains the file.
    if (isDecryptionKey && !loadKey.isEnabled()) {
      model.setItems(buildSelectionItems(launchMode, skipSaveActivity, model));
      return model;
    } else {
      List actions = new ArrayList();
      BackupEvent downloadAction = createIconAction(model, ActionType.DOWNLOAD);
      BackupEvent shareAction = createIconAction(model, ActionType.SOCIAL_SHARE);
      // A lost file keeps download and share in the menu but disabled.
      if (hasLostFile) {
        downloadAction.setEnabled(false);
        shareAction.setEnabled(false);
      }

      if (!skipSaveActivity) {
        actions.add(downloadAction);
        actions.add(shareAction);
        actions.add(createBasicAction(model, ActionType.DELETE));
        // Move, rename and info need the file's shared flag to equal hasLostFile. With hasLostFile
        // false and an unshared file all three appear, plus copy; with hasLostFile true, copy also
        // needs isDecryptionKey.
        if (matchesState(file, hasLostFile)) {
          actions.add(createBasicAction(model, ActionType.MOVE));
          actions.add(createBasicAction(model, ActionType.RENAME));
          if (isDecryptionKey || !hasLostFile) {
            actions.add(createBasicAction(model, ActionType.COPY));
          }

          actions.add(createBasicAction(model, ActionType.INFO));
        }
      }

      if (launchMode == 1) {
        actions.add(createBasicAction(model, ActionType.DESELECT_ALL));
      } else {
        actions.add(createBasicAction(model, ActionType.SELECT_ALL));
      }

      model.setItems(actions);
      return model;
    }
  }

  public static ScreenDependencies createBrowserMenu(FileInfo2 fileInfo, int selectedCount, RemoteFileService remoteFileService, ContainsItemFilter preferences) {
    // selectedCount is passed on as launchMode, so a count of exactly 1 yields DESELECT_ALL.
    return createFileActions(fileInfo, selectedCount, remoteFileService, preferences);
  }

  private static boolean matchesState(FileInfo2 file, boolean hasSharedFiles) {
    return hasSharedFiles == file.isShared();
  }

  /**
   * Stores the given reference, so later changes to that list show in getItems.
   */
  public void setItems(List list) {
    this.items = list;
  }

  /**
   * Replaces any earlier sort setting; getNavigator returns the new one.
   */
  public void setSortSettings(CacheKey key) {
    this.sortSettings = Result.of(key);
  }

  @Override
  public List getItems() {
    return this.items;
  }

  @Override
  public TitleProvider getFooterBinding() {
    return this.resourceProvider;
  }

  @Override
  public IconProvider getHeaderBinding() {
    return this.iconProvider;
  }

  @Override
  public Result getNavigator() {
    return this.sortSettings;
  }

  @Override
  public ResourceLimits getLogger() {
    return this.listener;
  }

  // Two values match when both are the same reference or are non-null instances of the same class.
  private boolean sameClass(Object first, Object o) {
        if (first == o) return true;
        return first != null && o != null && first.getClass().equals(o.getClass());
    }

  @Override
  public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuModel)) return false;
        MenuModel other = (MenuModel) o;
        // Models with equal item lists and sort settings are equal when their config and providers
        // are of the same classes, even if they are different instances.
        return sameClass(listener, other.listener) &&
                sameClass(iconProvider, other.iconProvider) &&
                sameClass(resourceProvider, other.resourceProvider) &&
                Objects.equals(items, other.items) &&
                Objects.equals(sortSettings, other.sortSettings);
    }

  @Override
  public int hashCode() {
    // Hashes the providers and config by their class, matching how equals compares them.
    return Objects.hash(new Object[]{this.listener == null ? null : this.listener.getClass(), this.iconProvider == null ? null : this.iconProvider.getClass(), this.resourceProvider == null ? null : this.resourceProvider.getClass(), this.items, this.sortSettings});
  }
}
