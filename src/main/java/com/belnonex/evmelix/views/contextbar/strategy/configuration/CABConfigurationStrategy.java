/*
 * Builds the configuration a contextual action bar reads: an ordered list of toolbar items, an
 * optional popup header, a pair of mappers from item type to image and text resources, and a mode
 * strategy. Each instance comes from one of the static methods here. Some of them fill the item
 * list themselves from the selection size, clipboard state, encryption and favorites data; the
 * others delegate to a per-screen factory class and sometimes replace the mode strategy
 * afterwards. Items are created through the instance's own mappers, so the strategy must exist
 * before its items can be built, and setToolbarItems is called last to publish the finished list.
 */
package com.belnonex.evmelix.views.contextbar.strategy.configuration;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.upload.JobLoadingStatus;
import com.belnonex.evmelix.core.upload.interfaces.IJobsBundle;
import com.belnonex.evmelix.core.utils.file_view_display_params.DisplayMode;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.strategy.mode.ICABModeStrategy;
import com.belnonex.evmelix.core.views.contextbar.strategy.popup_header.PopupHeaderBundle;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.core.views.contextbar.toolbar.interfaces.ToolbarImageMapper;
import com.belnonex.evmelix.core.views.contextbar.toolbar.interfaces.ToolbarTextMapper;
import com.belnonex.evmelix.core.views.pictureviewer.PictureSourceType;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.picture_viewer.loadablepreview.SlideshowState;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.publicfolder.PublicFolderSelectModeSingleFileConfigurationStrategyFactory;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.publicfolder.PublicFolderSelectModeSingleFolderConfigurationStrategyFactory;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.toolbar_mappers.HiDirveToolbarImageMapper;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.toolbar_mappers.EvmeLixToolbarTextMapper;
import com.belnonex.evmelix.views.contextbar.strategy.mode.DefaultModeStrategy;
import com.belnonex.evmelix.views.contextbar.strategy.mode.GalleryViewModeStrategy;
import com.belnonex.evmelix.views.contextbar.strategy.mode.MediaPlayerModeStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CABConfigurationStrategy implements ICABConfigurationStrategy {

    /**
     * Both mappers are created per instance and never reassigned, so every strategy resolves item
     * types to the same image and text resources. equals and hashCode compare them only by runtime
     * class.
     */
    private final ToolbarImageMapper imageMapper = new HiDirveToolbarImageMapper();
    private final ToolbarTextMapper textMapper = new EvmeLixToolbarTextMapper();

    /**
     * Starts as an empty mutable list, so a strategy that no builder fills still reports no items
     * rather than null. setToolbarItems replaces this reference with the caller's list without
     * copying it.
     */
    private List<ToolbarItem> toolbarItems = new ArrayList<>();
    /**
     * Stays absent until setPopupHeaderBundle is called, and none of the static methods in this
     * class call it.
     */
    private Optional<PopupHeaderBundle> popupHeaderBundle = Optional.absent();
    /**
     * Chosen by the constructor and then overwritten by the builders. Only code inside this class
     * can change it, because its setter is private.
     */
    private ICABModeStrategy cabModeStrategy;

    /**
     * Private, so instances come only from this class's static methods. The
     * GalleryViewModeStrategy set here is replaced by both methods that construct directly,
     * createSelectModeCommonConfigurationStrategy and emptyNavigationBarStrategy, and each of them
     * sets DefaultModeStrategy.
     */
    private CABConfigurationStrategy() {
        setCabModeStrategy(new GalleryViewModeStrategy());
    }

    @Override
    public List<ToolbarItem> getToolbarItems() {
        // Returns the live list, not a copy, so changes a caller makes show up in this strategy
        // and in its equals and hashCode. For the clipboard strategy the list is a singleton list
        // that rejects changes.
        return toolbarItems;
    }

    @Override
    public Optional<PopupHeaderBundle> getPopupHeaderBundle() {
        return popupHeaderBundle;
    }

    /**
     * Wraps the bundle so getPopupHeaderBundle stops reporting absent, replacing any earlier
     * bundle.
     */
    public void setPopupHeaderBundle(PopupHeaderBundle popupHeaderBundle) {
        this.popupHeaderBundle = Optional.of(popupHeaderBundle);
    }

    /**
     * Stores the given list as is. Builders call this after filling their local list, so the order
     * in which they added items is the order callers read back.
     */
    public void setToolbarItems(List<ToolbarItem> toolbarItems) {
        this.toolbarItems = toolbarItems;
    }

    @Override
    public ToolbarImageMapper getImageMapper() {
        return imageMapper;
    }

    @Override
    public ToolbarTextMapper getTextMapper() {
        return textMapper;
    }

    @Override
    public ICABModeStrategy getCABModeStrategy() {
        return cabModeStrategy;
    }

    /**
     * Private, so mode changes happen only inside the static builders. The casts in
     * mediaPlayerTopNavigationStrategy and the picture viewer builders exist to reach this setter
     * on an instance that a factory returns.
     */
    private void setCabModeStrategy(ICABModeStrategy cabModeStrategy) {
        this.cabModeStrategy = cabModeStrategy;
    }

    /**
     * Compares the mode strategy and mappers through classesEquals, so two separately built
     * strategies with matching items count as equal without depending on how those helper classes
     * define equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CABConfigurationStrategy)) {
            return false;
        }
        CABConfigurationStrategy that = (CABConfigurationStrategy) o;
        // List equality here goes element by element in order, so the same items in a different
        // order make two strategies unequal.
        return
                classesEquals( cabModeStrategy, that.cabModeStrategy ) &&
                classesEquals( imageMapper, that.imageMapper ) &&
                classesEquals( textMapper, that.textMapper ) &&
                Objects.equals( toolbarItems, that.toolbarItems ) &&
                Objects.equals( popupHeaderBundle, that.popupHeaderBundle )
                ;
    }

    /**
     * Hashes the mode strategy and mappers by their class, matching how equals compares them.
     */
    @Override
    public int hashCode() {
        // cabModeStrategy is guarded for null because its declaration does not force a value,
        // while both mappers are final and set when the instance is created.
        return Objects.hash( cabModeStrategy == null ? null : cabModeStrategy.getClass(), imageMapper.getClass(), textMapper.getClass(), toolbarItems, popupHeaderBundle );
    }

    /**
     * The identity check comes first, so two nulls count as equal and exactly one null counts as
     * unequal. Otherwise only the concrete classes matter, so an instance of a subclass differs
     * from an instance of its parent class.
     */
    private boolean classesEquals(Object left, Object right){
        if( left == right ){ return true; }
        if( left == null ||  right == null ) { return false; }
        return left.getClass().equals( right.getClass() );
    }

    //region Helpers

    public static ToolbarItem createItemForPopup(CABConfigurationStrategy contextBarStrategy, ToolbarItemType type) {
        // Popup entries are resolved through the strategy's text mapper, createItemForToolbar uses
        // the image mapper and createItemForFab uses both. The strategy argument serves only as
        // the source of these mappers.
        return ToolbarItem.createItemForPopup(type, contextBarStrategy.getTextMapper().findTextResId(type));
    }

    public static ToolbarItem createItemForToolbar(CABConfigurationStrategy contextBarStrategy, ToolbarItemType type) {
        return ToolbarItem.createItemForToolbar(type, contextBarStrategy.getImageMapper().findImageResId(type));
    }

    public static ToolbarItem createItemForFab(CABConfigurationStrategy contextBarStrategy, ToolbarItemType type) {
        return ToolbarItem.createItemForFab(type,
                contextBarStrategy.getImageMapper().findImageResId(type),
                contextBarStrategy.getTextMapper().findTextResId(type));
    }

    public static ICABConfigurationStrategy mediaPlayerTopNavigationStrategy(boolean isInFavorites,
                                                                             boolean isFileSharable,
                                                                             boolean isRenamable,
                                                                             boolean isRecentFile) {
        // The cast throws ClassCastException unless the factory returns a
        // CABConfigurationStrategy. The mode is then replaced with MediaPlayerModeStrategy,
        // overriding whatever the factory chose.
        ICABConfigurationStrategy strategy = new MediaPlayerTopNavigationStrategyFactory().create(isInFavorites, isFileSharable, isRenamable, isRecentFile);
        ((CABConfigurationStrategy)strategy).setCabModeStrategy(new MediaPlayerModeStrategy());
        return strategy;
    }

    public static ICABConfigurationStrategy createSelectModeCommonConfigurationStrategy(){
        // Leaves the item list empty and the header absent. Callers that need items cast the
        // result back to CABConfigurationStrategy and fill it.
        CABConfigurationStrategy strategy =  new CABConfigurationStrategy();
        strategy.setCabModeStrategy( new DefaultModeStrategy() );
        return strategy;
    }

    public static ICABConfigurationStrategy createPictureViewerConfigurationStrategy(final SlideshowState slideshowState,
                                                                                     final boolean shouldShowEncryptButton,
                                                                                     final FileInfo fileInfo,
                                                                                     final PictureSourceType sourceType,
                                                                                     final boolean isInFavorites,
                                                                                     final boolean shouldShowRotate,
                                                                                     final boolean isXsec,
                                                                                     final ClipboardProcessingPredicate toBePasteFileInfoPredicate) {
        // Forwards the slideshow state along with the other arguments, then forces
        // GalleryViewModeStrategy on the result whatever the factory chose.
        ICABConfigurationStrategy strategy = new PictureViewerConfigurationStrategyFactory().create(slideshowState,
                shouldShowEncryptButton,
                fileInfo,
                sourceType,
                shouldShowRotate,
                isInFavorites,
                isXsec,
                toBePasteFileInfoPredicate);
        ((CABConfigurationStrategy) strategy).setCabModeStrategy(new GalleryViewModeStrategy());
        return strategy;
    }

    public static ICABConfigurationStrategy createPictureViewerConfigurationStrategy(final boolean shouldShowEncryptButton,
                                                                                     final FileInfo fileInfo,
                                                                                     final PictureSourceType sourceType,
                                                                                     final boolean isInFavorites,
                                                                                     final boolean shouldShowRotate,
                                                                                     final boolean isXsec,
                                                                                     final ClipboardProcessingPredicate predicate) {
        // Works like the overload above but passes no slideshow state to the factory, and it also
        // ends in gallery mode.
        ICABConfigurationStrategy strategy = new PictureViewerConfigurationStrategyFactory().create(shouldShowEncryptButton,
                fileInfo,
                sourceType,
                shouldShowRotate,
                isInFavorites,
                isXsec,
                predicate);
        ((CABConfigurationStrategy) strategy).setCabModeStrategy(new GalleryViewModeStrategy());
        return strategy;
    }

    public static ICABConfigurationStrategy createSelectModeShareStrategy(final List<FileInfo> selectedInfos,
                                                                          int entriesCount,
                                                                          ClipboardProcessingPredicate toBePasteFileInfoPredicate) {
        // An empty selection returns this strategy unchanged, with no items and
        // DefaultModeStrategy.
        CABConfigurationStrategy strategy = emptyNavigationBarStrategy();

        if (selectedInfos.size() > 0) {
            List<ToolbarItem> toolbarItems = new ArrayList<>();
            // If any selected entry satisfies the paste predicate, the download and single-item
            // actions are dropped for the whole selection, but the select toggle below is still
            // added.
            boolean containsNotDownloadableItems = Stream.of( selectedInfos )
                    .anyMatch( toBePasteFileInfoPredicate::satisfied );

            if (!containsNotDownloadableItems) {
                toolbarItems.add( createItemForToolbar( strategy, ToolbarItemType.DOWNLOAD) );

                // The social share, delete and share-settings actions apply to exactly one
                // selected entry, so they appear only when the size is 1.
                if (selectedInfos.size() == 1) {
                    toolbarItems.add(createItemForToolbar( strategy,  ToolbarItemType.SOCIAL_SHARE));
                    toolbarItems.add(createItemForPopup( strategy, ToolbarItemType.DELETE));
                    toolbarItems.add(createItemForPopup( strategy, ToolbarItemType.ADAPT_SHARE_SETTINGS));
                }
            }

            // When every entry is already selected the toggle offers deselection. Example: 3 of 5
            // selected with no entry matching the predicate gives DOWNLOAD then SELECT_ALL; 1 of 1
            // gives DOWNLOAD, SOCIAL_SHARE, DELETE, ADAPT_SHARE_SETTINGS, DESELECT_ALL.
            if (selectedInfos.size() == entriesCount) {
                toolbarItems.add(createItemForPopup( strategy, ToolbarItemType.DESELECT_ALL));
            } else {
                toolbarItems.add(createItemForPopup( strategy, ToolbarItemType.SELECT_ALL));
            }

            strategy.setToolbarItems(toolbarItems);
            strategy.setCabModeStrategy(new DefaultModeStrategy());
        }

        return strategy;
    }

    public static ICABConfigurationStrategy createUploadTabConfigurationStrategy(IJobsBundle uploadJobsList,
                                                                                 boolean downloadSessionClearable) {
        CABConfigurationStrategy strategy = emptyNavigationBarStrategy();

        List<ToolbarItem> toolbarItems = new ArrayList<>();
        // A null or empty job bundle skips all job actions, leaving at most the history-clearing
        // entry.
        if (uploadJobsList != null && !uploadJobsList.isEmpty()) {
            // Pausing counts as available only when no ongoing job is unpausable and at least one
            // job is queued or in progress. A single unpausable ongoing job disables it for the
            // whole list.
            boolean hasActiveJobs = (!uploadJobsList.hasUnpausableOngoingJob() && (uploadJobsList.hasWrappersWithStatus(JobLoadingStatus.IN_QUEUE) || uploadJobsList.hasWrappersWithStatus(JobLoadingStatus.IN_PROGRESS)));
            // The item keeps the PAUSE_ALL_JOBS type in both cases and only its icon switches to
            // the inactive image. setIsActive below records the same flag, so the type alone does
            // not tell whether pausing is available.
            ToolbarItem pauseAllItem = ToolbarItem.createItemForToolbar(ToolbarItemType.PAUSE_ALL_JOBS,
                    strategy.getImageMapper().findImageResId(hasActiveJobs ? ToolbarItemType.PAUSE_ALL_JOBS
                                                                           : ToolbarItemType.PAUSE_ALL_JOBS_INACTIVE));

            pauseAllItem.setIsActive(hasActiveJobs);
            toolbarItems.add(pauseAllItem);

            // Example: one paused job and one in-progress job with nothing unpausable give an
            // active pause icon, RESUME_ALL_JOBS and CANCEL_ALL_JOBS. With only paused jobs the
            // pause icon is inactive, but resume and cancel remain.
            if (uploadJobsList.hasWrappersWithStatus(JobLoadingStatus.PAUSED)) {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.RESUME_ALL_JOBS));
            }
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.CANCEL_ALL_JOBS));
        }

        // This does not depend on the job list, so a null or empty bundle with a clearable session
        // still gives a one-entry menu. The mode stays the DefaultModeStrategy from
        // emptyNavigationBarStrategy.
        if (downloadSessionClearable) {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.CLEAR_JOBS_HISTORY));
        }
        strategy.setToolbarItems(toolbarItems);
        return strategy;
    }

    public static ICABConfigurationStrategy createSelectModeFavoritesConfigurationStrategy(List<FileInfo> selectedInfos,
                                                                                           int entriesCount,
                                                                                           boolean shouldUseFreeSpaceForOpenWith) {
        CABConfigurationStrategy strategy = emptyNavigationBarStrategy();

        if (selectedInfos.size() > 0) {
            List<ToolbarItem> toolbarItems = new ArrayList<>();

            // A favorites selection always offers download and removal. Unlike the share builder,
            // it applies no paste-predicate check.
            toolbarItems.add(createItemForToolbar(strategy,ToolbarItemType.DOWNLOAD));
            if(selectedInfos.size() == 1){
                // The flag decides only placement: OPEN_WITH becomes a toolbar icon when there is
                // free space and a popup entry otherwise. It is added only for a single selection.
                ToolbarItem item = shouldUseFreeSpaceForOpenWith ? createItemForToolbar(strategy, ToolbarItemType.OPEN_WITH) : createItemForPopup(strategy, ToolbarItemType.OPEN_WITH);
                toolbarItems.add(item);
            }

            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.REMOVE_FROM_FAVORITE));

            // Example: 2 of 2 favorites selected gives DOWNLOAD, REMOVE_FROM_FAVORITE,
            // DESELECT_ALL.
            if (selectedInfos.size() == entriesCount) {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.DESELECT_ALL));
            } else {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.SELECT_ALL));
            }

            strategy.setToolbarItems(toolbarItems);
            strategy.setCabModeStrategy( new DefaultModeStrategy() );
        }

        return strategy;
    }

    public static ICABConfigurationStrategy createAddModeConfigurationStrategy() {
        CABConfigurationStrategy strategy = emptyNavigationBarStrategy();
        List<ToolbarItem> toolbarItems = new ArrayList<>();
        // Takes its label straight from the add_button string resource rather than resolving ADD
        // through the mappers.
        toolbarItems.add(ToolbarItem.createStringItemForToolbar(ToolbarItemType.ADD, R.string.add_button));
        strategy.setToolbarItems(toolbarItems);
        strategy.setCabModeStrategy( new DefaultModeStrategy() );
        return strategy;
    }

    //endregion

    //region Top Navigation bar strategies

    public static ICABConfigurationStrategy fileTopNavigationBarStrategy(DisplayMode displayMode,
                                                                         int entriesCount,
                                                                         boolean isTrash,
                                                                         boolean isSearchMode) {
       // These top-navigation builders only delegate to their factory classes and return whatever
       // those build, without touching the mode strategy.
       return new FileTopNavigationBarStrategyFactory().create(displayMode, entriesCount, isTrash, isSearchMode);
    }

    public static ICABConfigurationStrategy teamFolderTopNavigationBarStrategy(DisplayMode displayMode,
                                                                               int entriesCount,
                                                                               boolean isTrash,
                                                                               boolean isSearchMode,
                                                                               boolean isReadOnly) {
        return new PublicFolderTopNavigationBarStrategyFactory().create(displayMode, entriesCount, isTrash, isSearchMode, isReadOnly);
    }

    public static ICABConfigurationStrategy rootTeamFolderNavigationBarStrategy(DisplayMode displayMode,
                                                                                int entriesCount,
                                                                                boolean isSearchMode) {
        return new RootTeamFolderReadOnlyNavigationBarStrategyFactory().create(displayMode, entriesCount, isSearchMode);
    }

    /**
     * Share, favorites and backup screens get no top-bar actions, and each call returns a new
     * empty strategy with DefaultModeStrategy.
     */
    public static ICABConfigurationStrategy shareTopNavigationBarStrategy() {
        return emptyNavigationBarStrategy();
    }

    public static ICABConfigurationStrategy favoritesTopNavigationBarStrategy() {
        return emptyNavigationBarStrategy();
    }

    public static ICABConfigurationStrategy backupTopNavigationBarStrategy() {
        return emptyNavigationBarStrategy();
    }

    public static ICABConfigurationStrategy backupSettingsNavigationBarStrategy() {
        ICABConfigurationStrategy initial = emptyNavigationBarStrategy();
        // The anonymous MenuBuilder subclass names the single START_BACKUP action in configure,
        // and build produces the returned strategy from the empty one passed in.
        return new MenuBuilder((CABConfigurationStrategy) initial) {
            @Override
            protected void configure() {
                toolbarText(ToolbarItemType.START_BACKUP);
            }
        }.build();
    }

    public static ICABConfigurationStrategy backupDetailsNavigationBarStrategy() {
        ICABConfigurationStrategy initial = emptyNavigationBarStrategy();
        return new MenuBuilder((CABConfigurationStrategy) initial) {
            @Override
            protected void configure() {
                // Follows the same pattern as the backup settings bar, with RESTORE_BACKUP as the
                // only action.
                toolbarText(ToolbarItemType.RESTORE_BACKUP);
            }
        }.build();
    }

    /**
     * Returns the concrete type so the builders in this class can call setToolbarItems and
     * setCabModeStrategy without casting. Each call gets its own new list, so no two strategies
     * share item storage.
     */
    public static CABConfigurationStrategy emptyNavigationBarStrategy() {
        CABConfigurationStrategy strategy = new CABConfigurationStrategy();
        strategy.setCabModeStrategy( new DefaultModeStrategy() );
        strategy.setToolbarItems(new ArrayList<>());
        return strategy;
    }

    //endregion

    public static ICABConfigurationStrategy createClipboardConfigurationStrategy(final boolean showNewFolder) {
        // Starts from the common select-mode strategy, which already uses DefaultModeStrategy, so
        // without showNewFolder the result has no items at all.
        CABConfigurationStrategy strategy = (CABConfigurationStrategy) createSelectModeCommonConfigurationStrategy();
        strategy.setCabModeStrategy( new DefaultModeStrategy() );

        if (showNewFolder) {
            // The single NEW_FOLDER item is a floating action button. singletonList is fixed-size,
            // so any later attempt to add to this strategy's list throws
            // UnsupportedOperationException.
            strategy.setToolbarItems(Collections.singletonList(createItemForFab(strategy, ToolbarItemType.NEW_FOLDER)));
        }
        return strategy;
    }


    public static ICABConfigurationStrategy createSelectModeMultipleItemsConfigurationStrategy(List<FileInfo> selectedFileInfoList,
                                                                                               int containerSize,
                                                                                               int totalItemInSearch,
                                                                                               int deselectedItemsCount,
                                                                                               IFavoritesController favoritesController,
                                                                                               IFileInfoDecorator fileInfoDecorator,
                                                                                               ClipboardProcessingPredicate toBePasteFileInfoPredicate,
                                                                                               EncryptionManager encryptionManager
    ) {
        // The factory builds multi-item selection menus entirely, and all arguments are forwarded
        // unchanged.
        return new SelectModeMultipleItemsConfigurationStrategyFactory().create(
                selectedFileInfoList,
                containerSize,
                totalItemInSearch,
                deselectedItemsCount,
                favoritesController,
                fileInfoDecorator,
                toBePasteFileInfoPredicate,
                encryptionManager
        );
    }

    public static ICABConfigurationStrategy createSelectModeSingleFileConfigurationStrategy(FileInfo selectedInfo,
                                                                                            int containerSize,
                                                                                            IFavoritesController favoritesController,
                                                                                            boolean shouldShowRotate,
                                                                                            Predicate<String> isExternalEncryptedFolderPredicate,
                                                                                            ClipboardProcessingPredicate toBePasteFileInfoPredicate) {
        // The common select-mode base supplies DefaultModeStrategy, which this builder keeps.
        CABConfigurationStrategy strategy = (CABConfigurationStrategy) createSelectModeCommonConfigurationStrategy();
        List<ToolbarItem> toolbarItems = new ArrayList<>();
        ToolbarItem downloadItem = createItemForToolbar(strategy, ToolbarItemType.DOWNLOAD);
        // With rotation shown, a directory's download item stays in the list but is marked
        // inactive rather than removed.
        if (shouldShowRotate && selectedInfo.isDirectory()){
            downloadItem.setIsActive( false );
        }
        // A selected entry that satisfies the paste predicate loses download, share, open-with,
        // favorites, delete, move, rename and copy, leaving only INFO and the select toggle.
        if(!toBePasteFileInfoPredicate.satisfied( selectedInfo )){
            toolbarItems.add( downloadItem );
        }

        ToolbarItem shareItem = createItemForToolbar(strategy, ToolbarItemType.SOCIAL_SHARE);
        // Sharing is disabled, not hidden, when rotation is shown or the full path lies in an
        // external encrypted folder.
        if (shouldShowRotate || isExternalEncryptedFolderPredicate.satisfied(selectedInfo.getFullPath()))
            shareItem.setIsActive(false);
        if(!toBePasteFileInfoPredicate.satisfied( selectedInfo )){
            toolbarItems.add(shareItem);
            toolbarItems.add(createItemForPopup(strategy,ToolbarItemType.OPEN_WITH));

            // The favorites entry follows the controller's current state, so exactly one of
            // REMOVE_FROM_FAVORITE and FAVORITE appears.
            if (favoritesController.isInFavorites(selectedInfo)) {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.REMOVE_FROM_FAVORITE));
            } else {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.FAVORITE));
            }
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.DELETE));
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.MOVE));
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.RENAME));
            // COPY is withheld while rotation is shown.
            if (!shouldShowRotate) {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.COPY));
            }
        }
        toolbarItems.add(createItemForPopup(strategy,ToolbarItemType.INFO));

        // A container of one item means the selected file is everything, so DESELECT_ALL is
        // offered. Example: a container of 4, not pasting, not a favorite and no rotation gives
        // DOWNLOAD, SOCIAL_SHARE, OPEN_WITH, FAVORITE, DELETE, MOVE, RENAME, COPY, INFO,
        // SELECT_ALL.
        if (containerSize == 1) {
            toolbarItems.add(createItemForPopup(strategy,ToolbarItemType.DESELECT_ALL));
        } else {
            toolbarItems.add(createItemForPopup(strategy,ToolbarItemType.SELECT_ALL));
        }
        strategy.setToolbarItems(toolbarItems);

        return strategy;
    }

    public static ICABConfigurationStrategy createSelectModeSingleFolderConfigurationStrategy(FileInfo selectedInfo,
                                                                                              int containerSize,
                                                                                              Predicate<String> mountedPathPredicate,
                                                                                              IFileInfoDecorator fileInfoDecorator,
                                                                                              ClipboardProcessingPredicate toBePasteFileInfoPredicate,
                                                                                              Predicate<String> isRecyclePredicate,
                                                                                              EncryptionManager encryptionManager) {
        CABConfigurationStrategy strategy = (CABConfigurationStrategy) createSelectModeCommonConfigurationStrategy();

        // Computed once and reused by both the reduced menu and the full menu.
        boolean isPasteMode = toBePasteFileInfoPredicate.satisfied(selectedInfo);
        boolean isDecorated = true;
        // A top-level encrypted folder is treated as undecorated only when the encryption manager
        // holds no key. Every other folder takes the full path below.
        if (fileInfoDecorator.isTopLevelEncryptedFolder( selectedInfo )) {
            if (!encryptionManager.hasAtLeastOneKey())
                isDecorated = false;
        }

        if(!isDecorated){
            // Returns early with the reduced menu, so none of the download, share or encryption
            // checks below run for a folder without an imported key.
            List<ToolbarItem> toolbarItems = createItemsForNoUserKeyImportedCase(containerSize, isPasteMode, strategy);
            strategy.setToolbarItems(toolbarItems);
            return strategy;
        }

        List<ToolbarItem> toolbarItems = new ArrayList<>();
        ToolbarItem downloadItem = createItemForToolbar(strategy, ToolbarItemType.DOWNLOAD);
        ToolbarItem shareItem = createItemForToolbar(strategy, ToolbarItemType.SOCIAL_SHARE);
        // Download and share stay in the list but become inactive for encrypted content or a
        // mounted full path.
        if (fileInfoDecorator.isFileContentEncrypted(selectedInfo) || mountedPathPredicate.satisfied(selectedInfo.getFullPath())) {
            downloadItem.setIsActive(false);
            shareItem.setIsActive(false);
        }

        // In paste mode the folder keeps only the select toggle.
        if(!isPasteMode){
            toolbarItems.add( downloadItem );
            toolbarItems.add(shareItem);

            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.DELETE));
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.MOVE));
            // Because && binds tighter than ||, RENAME is added when the path is neither recycle
            // nor mounted, or whenever the folder's content is encrypted regardless of path.
            // Example: an encrypted-content folder under the recycle path still gets RENAME.
            if (!isRecyclePredicate.satisfied(selectedInfo.getPath()) && !mountedPathPredicate.satisfied(selectedInfo.getPath()) || fileInfoDecorator.isFileContentEncrypted(selectedInfo)) {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.RENAME));
            }
            // COPY is offered for a top-level encrypted folder or a folder outside encryption. An
            // encrypted folder nested below the top level gets none.
            if (fileInfoDecorator.isTopLevelEncryptedFolder( selectedInfo ) || !fileInfoDecorator.isEncryptedFolder( selectedInfo )){
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.COPY));
            }
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.INFO));
        }
        // Same rule as the file builder: a container of one means its only entry is already
        // selected.
        if (containerSize == 1) {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.DESELECT_ALL));
            } else {
                toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.SELECT_ALL));
            }
        strategy.setToolbarItems(toolbarItems);
        return strategy;
    }

    public static ICABConfigurationStrategy createSelectModeSinglePictureConfigurationStrategy(FileInfo selectedInfo,
                                                                                               int containerSize,
                                                                                               IFavoritesController favoritesController,
                                                                                               boolean canOpenWithExternalApps,
                                                                                               ClipboardProcessingPredicate toBePasteFileInfoPredicate) {
        // Single-picture selections are built entirely by their factory, with every argument
        // forwarded.
        return new SelectModeSinglePictureConfigurationStrategyFactory().create(selectedInfo, containerSize, favoritesController, canOpenWithExternalApps, toBePasteFileInfoPredicate);
    }

    public static ICABConfigurationStrategy createPublicFolderSelectModeMultipleItemsConfigurationStrategy(List<FileInfo> selectedFileInfoList,
                                                                                                           int containerSize,
                                                                                                           int deselectedItemsCount,
                                                                                                           IFavoritesController favoritesController,
                                                                                                           IFileInfoDecorator fileInfoDecorator,
                                                                                                           boolean isReadOnly,
                                                                                                           ClipboardProcessingPredicate toBePasteFileInfoPredicate,
                                                                                                           EncryptionManager encryptionManager) {
        // The team-folder variants leave all item selection to their factories and add the
        // read-only flag to what the personal-space builders take.
        return new PublicFolderSelectModeMultipleItemsConfigurationStrategyFactory().create(
                selectedFileInfoList,
                containerSize,
                deselectedItemsCount,
                favoritesController,
                fileInfoDecorator,
                isReadOnly,
                toBePasteFileInfoPredicate,
                encryptionManager
        );
    }

    public static ICABConfigurationStrategy createPublicFolderSelectModeSingleFileConfigurationStrategy(final FileInfo fileInfo,
                                                                                                        final int containerSize,
                                                                                                        final IFavoritesController favoritesController,
                                                                                                        final boolean isReadOnly,
                                                                                                        final boolean shouldShowRotate,
                                                                                                        Predicate<String> isExternalEncryptedFolderPredicate,
                                                                                                        final IFileInfoDecorator fileInfoDecorator,
                                                                                                        final ClipboardProcessingPredicate toBePasteFileInfoPredicate,
                                                                                                        final Predicate<String> isTrashOrRootFolderPredicate) {
        return new PublicFolderSelectModeSingleFileConfigurationStrategyFactory().create(
                fileInfo,
                containerSize,
                favoritesController,
                fileInfoDecorator,
                isReadOnly,
                shouldShowRotate,
                isExternalEncryptedFolderPredicate,
                toBePasteFileInfoPredicate,
                isTrashOrRootFolderPredicate);
    }

    public static ICABConfigurationStrategy createPublicFolderSelectModeSingleFolderConfigurationStrategy(FileInfo selectedInfo,
                                                                                                          int containerSize,
                                                                                                          boolean isReadOnly,
                                                                                                          boolean isNotEmpty,
                                                                                                          Predicate<String> mountedPathPredicate,
                                                                                                          IFileInfoDecorator fileInfoDecorator,
                                                                                                          ClipboardProcessingPredicate toBePasteFileInfoPredicate,
                                                                                                          Predicate<String> isTrashOrRootFolderPredicate,
                                                                                                          EncryptionManager encryptionManager) {
        // isNotEmpty and isTrashOrRootFolderPredicate are taken only by this team-folder variant
        // and are passed on with the rest.
        return new PublicFolderSelectModeSingleFolderConfigurationStrategyFactory().create(
                selectedInfo,
                containerSize,
                isReadOnly,
                isNotEmpty,
                fileInfoDecorator,
                mountedPathPredicate,
                toBePasteFileInfoPredicate,
                isTrashOrRootFolderPredicate,
                encryptionManager
        );
    }

    public static ICABConfigurationStrategy createPublicFolderSelectModeSinglePictureConfigurationStrategy(FileInfo fileInfo,
                                                                                                           int containerSize,
                                                                                                           IFavoritesController favoritesController,
                                                                                                           boolean isReadOnly,
                                                                                                           boolean canBeOpenedWithOtherApps,
                                                                                                           IFileInfoDecorator fileInfoDecorator,
                                                                                                           ClipboardProcessingPredicate toBePasteFileInfoPredicate) {
        return new PublicFolderSelectModeSinglePictureConfigurationStrategyFactory().create(
                fileInfo,
                containerSize,
                favoritesController,
                isReadOnly,
                canBeOpenedWithOtherApps,
                fileInfoDecorator,
                toBePasteFileInfoPredicate
        );
    }

    /**
     * Called only for a top-level encrypted folder with no key. DELETE becomes a toolbar icon
     * instead of a popup entry, so outside paste mode the bar holds delete and the select toggle.
     * Example: not pasting with a container of 3 gives DELETE then SELECT_ALL.
     */
    private static List<ToolbarItem> createItemsForNoUserKeyImportedCase(int containerSize, boolean isPasteMode, CABConfigurationStrategy strategy) {
        List<ToolbarItem> toolbarItems = new ArrayList<>();

        if(!isPasteMode){
            toolbarItems.add(createItemForToolbar(strategy, ToolbarItemType.DELETE));
        }
        if (containerSize == 1) {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.DESELECT_ALL));
        } else {
            toolbarItems.add(createItemForPopup(strategy, ToolbarItemType.SELECT_ALL));
        }

        return toolbarItems;
    }
}
