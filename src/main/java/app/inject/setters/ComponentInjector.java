/*
 * Setters filling the worker-factory fields of a DelegatingWorkerFactory. There are twelve, each
 * writes one field with no null check, and none depends on another having run first, so their
 * order does not matter. The field types are mixed: some are named as factories, others as workers
 * or worker bases, and a setter name does not always match its field or its type.
 */
package app.inject.setters;

import autoupload2.AppWorkerFactory;

import app.factory3.BackupReminderWorkerFactory;

import app.backup.scheduling.BackupWorkerFactory;

import app.upload.worker.BaseWorkerFactory;

import app.copymove.worker.BaseWorker;

import app.worker.DeleteBrokenFilesWorkerFactory;

import app.delete.DeleteWorkerFactory;

import app.store.UploadWorkerBase;

import app.restore.scheduling.RestoreBackupWorkerFactory;

import app.share.upload.UploadAndShareWorkerFactory;

import app.upload.factory.WorkerFactoryBase;

/**
 * Field setters for DelegatingWorkerFactory, one per worker factory. Each one only assigns its field, so a
 * factory left uninjected stays at whatever value the field already had.
 */
public abstract class ComponentInjector {
    public static void injectAutomaticUploadWorkerFactory(DelegatingWorkerFactory instance, AppWorkerFactory factory) { instance.automaticUploadWorkerFactory = factory; }
    public static void injectBackupRemindWorkerFactory(DelegatingWorkerFactory instance, BackupReminderWorkerFactory factory) { instance.backupRemindWorkerFactory = factory; }
    public static void injectBackupWorkerFactory(DelegatingWorkerFactory instance, BackupWorkerFactory factory) { instance.backupWorkerFactory = factory; }
    /**
     * Camera-upload job factories are accepted as BaseWorkerFactory, so any subtype of it can be
     * set here.
     */
    public static void injectCameraUploadBackgroundJobWorkerFactory(DelegatingWorkerFactory instance, BaseWorkerFactory factory) { instance.cameraUploadBackgroundJobWorkerFactory = factory; }
    /**
     * The copy-worker field is typed BaseWorker, not a factory type, so only a BaseWorker fits
     * here.
     */
    public static void injectCopyWorkerFactory(DelegatingWorkerFactory instance, BaseWorker factory) { instance.copyWorkerFactory = factory; }
    public static void injectDeleteBrokenFilesWorkerFactory(DelegatingWorkerFactory instance, DeleteBrokenFilesWorkerFactory factory) { instance.deleteBrokenFilesWorkerFactory = factory; }
    public static void injectDeleteWorkerFactory(DelegatingWorkerFactory instance, DeleteWorkerFactory factory) { instance.deleteWorkerFactory = factory; }
    /**
     * The file-picker job field takes an UploadWorkerBase.
     */
    public static void injectFilePickerBackgroundJobWorkerFactory(DelegatingWorkerFactory instance, UploadWorkerBase factory) { instance.filePickerBackgroundJobWorkerFactory = factory; }
    public static void injectRestoreWorkerFactory(DelegatingWorkerFactory instance, RestoreBackupWorkerFactory factory) { instance.restoreWorkerFactory = factory; }
    public static void injectUploadAndShareFileWorkerFactory(DelegatingWorkerFactory instance, UploadAndShareWorkerFactory factory) { instance.uploadAndShareFileWorkerFactory = factory; }
    /**
     * This setter's name ends in Worker, but it takes a WorkerFactoryBase and fills
     * uriTriggeredWorker.
     */
    public static void injectUriTriggeredWorker(DelegatingWorkerFactory instance, WorkerFactoryBase factory) { instance.uriTriggeredWorker = factory; }
    public static void injectWorkerFactory(DelegatingWorkerFactory instance, com.belnonex.evmelix.background.worker.EvmeLixWorkerFactory factory) { instance.workerFactory = factory; }
}
