/*
 * Static provider methods that wire the upload and background-job graph. Database DAOs feed
 * repositories, repositories feed JobFinder resolvers, and resolvers are combined with
 * notification builders and progress listeners into notification components. Most methods build a
 * new object from their arguments on every call and keep no state, so any sharing or scoping is up
 * to the caller. Several pairs build objects of identical type from identical kinds of input, so
 * the caller picks an instance by method rather than by return type.
 */
package app.di4;

import android.content.Context;

import app.jobs.JobFinder;
import app.jobs.Resolver;

import app.backgroundjob.repository.BackgroundJobCoroutineRepository;
import app.backgroundjob.repository.BackgroundJobQueryRepository;
import app.backgroundjob.repository.CameraUploadJobDataSource;
import app.backgroundjob.repository.CameraUploadJobRepository;
import app.backgroundjob.repository.DatabaseCameraUploadJobDataSource;
import app.backgroundjob.repository.DefaultCameraUploadJobRepository;

import app.domain.repository.AutoUploadFileRepository;
import app.domain.repository.DatabaseAutoUploadRepository;
import app.domain.repository.InMemoryAutoUploadRepository;

import app.access.DownloadStatusUtils;

import app.autoupload.AutoUploadLoadedFileRepository;
import app.autoupload.DatabaseAutoUploadLoadedFileRepository;

import app.encrypt.filter.EncryptedFileFilter;

import app.factory2.FolderTaskFactory;

import app.files.ui.DefaultUriResolver;
import app.files.ui.UriResolver;

import app.fileinfo.HistoryRepositoryImpl;

import app.download5.FileOperationFactory;

import app.filepicker.notification.FilePickerWorkerJob;

import app.injection.UploadHandler;

import app.jobs.db.BackgroundJobDao;

import app.jobs.factory.UploadJobCreator;

import app.notification.progress.Listener;
import app.notification.progress.ListenerHolder;
import app.notification.progress.ProgressListenerHolder;
import app.notification.progress.ProgressUpdaterFactory;

import app.notifications2.NotificationBuilder;

import app.operation.CameraUploadJob;

import app.result.mapping.CameraUploadHandler;
import app.result.mapping.CameraUploadListenerProvider;
import app.result.mapping.ResultMapper;

import app.selection.UploadSelection;

import app.service2.ComponentIntentSupplier;
import app.service2.IntentSupplier;
import app.service2.ServiceBinder;
import app.service2.ServiceRequester;

import app.session.PreferenceAutoUploadSource;
import app.session.SessionProvider;

import app.session3.ContentSupplier;

import app.storage3.RemoteStorage;

import app.timeline.source.EntityLockManager;

import app.upload.jobs.CameraUploadJobMapper;

import app.upload.steps.CameraUploadStatusHandler;

import app.upload.worker.JobNotificationComponents;

import app.fileinfo3.UploadHistoryRepository;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.util.List;
import java.util.concurrent.Executors;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class AppModule2 {
  /**
   * Bundles the notification builder, job resolver and progress listener into one
   * JobNotificationComponents. createDownloadTaskFactory builds the same type from the same three
   * kinds of input.
   */
  static JobNotificationComponents createUploadComponents(NotificationBuilder createSelectionNotification, Resolver folderCreator, Listener factory) {
    return new JobNotificationComponents(createSelectionNotification, folderCreator, factory);
  }

    /**
     * The ProgressUpdaterFactory is passed third and the UploadSelection fourth, which is the
     * reverse of this method's parameter order.
     */
    static ListenerHolder createUploadTaskFactory(NotificationBuilder builder, Resolver folderTaskFactory, UploadSelection uploadSelection, ProgressUpdaterFactory handler) {
        return new ProgressListenerHolder(builder, folderTaskFactory, handler, uploadSelection);
    }

    /**
     * Builds the same object as createUploadTaskFactory, with the same swapped order of the last
     * two arguments. Each call returns a separate holder.
     */
    static ListenerHolder createUploadTask(NotificationBuilder builder, Resolver folderTaskFactory, UploadSelection uploadSelection, ProgressUpdaterFactory handler) {
        return new ProgressListenerHolder(builder, folderTaskFactory, handler, uploadSelection);
    }

    /**
     * Every call creates a fresh InMemoryAutoUploadRepository, so repositories built by separate
     * calls share no in-memory contents.
     */
    static AutoUploadFileRepository createFileDao(EvmelixDatabase evmelixDatabase) {
        return new DatabaseAutoUploadRepository(evmelixDatabase.autoUploadFolderDao(), new InMemoryAutoUploadRepository());
    }

    /**
     * This method and createFileSource wrap the same DAO and mapper, one as the query repository
     * and one as the data source. createRepository combines the two.
     */
    static BackgroundJobCoroutineRepository createFileRepository(BackgroundJobDao backgroundJobDao, CameraUploadJobMapper mapper) {
        return new BackgroundJobQueryRepository(backgroundJobDao, mapper);
    }

    static SessionProvider createSettingsStore(PreferenceSettingsManager preferenceSettings) {
        return new PreferenceAutoUploadSource(preferenceSettings);
    }

    static CameraUploadJobDataSource createFileSource(BackgroundJobDao backgroundJobDao, CameraUploadJobMapper mapper) {
        return new DatabaseCameraUploadJobDataSource(backgroundJobDao, mapper);
    }

    static AutoUploadLoadedFileRepository createTransferDao(EvmelixDatabase evmelixDatabase) {
        return new DatabaseAutoUploadLoadedFileRepository(evmelixDatabase.autoUploadLoadedFileDao());
    }

    /**
     * The first argument is the PreferenceSettingsManager itself, not a SessionProvider. The
     * second is the job data source that createFileSource builds.
     */
    static CameraUploadStatusHandler createSettingsRepository(PreferenceSettingsManager sessionProvider,
                                                              CameraUploadJobDataSource listener) {
        return new CameraUploadStatusHandler(sessionProvider, listener);
    }

    /**
     * Combines remote storage, the loaded-file repository from createTransferDao and the
     * encrypted-file filter. createUploadService wraps the result.
     */
    static CameraUploadHandler createSyncService(RemoteStorage remoteStorage, AutoUploadLoadedFileRepository transactions, EncryptedFileFilter stepDetector) {
        return new CameraUploadHandler(remoteStorage, transactions, stepDetector);
    }

    /**
     * The JobFinder only covers the job types listed by DownloadStatusUtils.uploadJobTypes(). It
     * reads jobs through the repository passed in; createRepository builds one.
     */
    static Resolver createScheduler(CameraUploadJobRepository queries) {
        return new JobFinder(DownloadStatusUtils.uploadJobTypes(), queries);
    }

    /**
     * Returns an unmodifiable two-element list with the camera job first and the file-picker job
     * second. ImmutableLists throws a NullPointerException if either job is null.
     */
    static List createList(CameraUploadJob autoUploadJob, FilePickerWorkerJob folderCreationAutoUploadJob) {
        return ObjectLists.listOf(autoUploadJob, folderCreationAutoUploadJob);
    }

    /**
     * Combines the results of createFileRepository and createFileSource, which both sit over the
     * same BackgroundJobDao.
     */
    static CameraUploadJobRepository createRepository(BackgroundJobCoroutineRepository repository,
                                                                    CameraUploadJobDataSource repositoryQueries) {
        return new DefaultCameraUploadJobRepository(repository, repositoryQueries);
    }

    /**
     * The supplier is given ProgressDisplayViewService as its target class. createProgressDisplay
     * pairs the supplier with a context.
     */
    static IntentSupplier createNotifier(Context context) {
        return new ComponentIntentSupplier(context, ProgressDisplayViewService.class);
    }

    static ServiceRequester createProgressDisplay(Context context, IntentSupplier intentSupplier) {
        return new ServiceBinder(context, intentSupplier);
    }

    /**
     * Returns the implementation unchanged, so the interface and the implementation resolve to one
     * object.
     */
    static UploadHistoryRepository bindClient(HistoryRepositoryImpl repositoryImpl) {
        return repositoryImpl;
    }

    /**
     * Limited to the single FILE_PICKER_UPLOAD_WITH_AUTONAME type, unlike the full set of types
     * that createScheduler uses.
     */
    static Resolver createAutonameScheduler(CameraUploadJobRepository queries) {
        return new JobFinder(ListUtils.listOf(DownloadStatusUtils.FILE_PICKER_UPLOAD_WITH_AUTONAME), queries);
    }

    /**
     * Returns the listener the holder already has instead of building one. createDownloadConfig
     * does the same with another holder.
     */
    static Listener createUploadConfig(ListenerHolder notificationProxy) {
        return notificationProxy.getListener();
    }

    static Listener createDownloadConfig(ListenerHolder downloadProxy) {
        return downloadProxy.getListener();
    }

    /**
     * Returns whatever the supplier currently holds; nothing is built here.
     */
    static UploadHandler createWorker(ContentSupplier folderTaskFactory) {
        return folderTaskFactory.getContent();
    }

    /**
     * Backed by a single thread, so tasks scheduled here run one at a time in submission order.
     * Each call creates a new executor.
     */
    static Scheduler createIoScheduler() {
        return Schedulers.from(Executors.newSingleThreadExecutor());
    }

    static ResultMapper createUploadService(CameraUploadHandler resultMapper) {
        return new CameraUploadListenerProvider(resultMapper);
    }

    static FolderTaskFactory createPicker(Context context, FileOperationFactory fileOperationFactory) {
        return new UploadJobCreator(context, fileOperationFactory);
    }

    static EntityLockManager createClock() {
        return new EntityLockManager();
    }

    static UriResolver createPermissions(Context context) {
        return new DefaultUriResolver(context);
    }

    /**
     * Backed by a scheduled pool with a core size of 10 threads. Each call creates a separate
     * pool.
     */
    static Scheduler createScheduledExecutor() {
        return Schedulers.from(Executors.newScheduledThreadPool(10));
    }

    /**
     * Same construction as createUploadComponents. The two differ only in the resolver and
     * listener the caller passes.
     */
    static JobNotificationComponents createDownloadTaskFactory(NotificationBuilder notificationBuilder, Resolver folderCreations, Listener listenerProviderDownloadJob) {
        return new JobNotificationComponents(notificationBuilder, folderCreations, listenerProviderDownloadJob);
    }
}
