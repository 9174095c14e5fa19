/*
 * Static setters, each writing one package-private dependency field of a DeferredTransferJob. The
 * job's constructor calls resolver.map right after injectUploadManager, so resolver must be set by
 * then.
 */
package app.download;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.clipboard.delete.PresenterContract;
import app.download5.FileOperationFactory;
import app.result.mapping.ResultMapper;
import app.upload3.FileUploader;
import errors.BadRequestErrorHandler;
import errors.InsufficientStorageErrorHandler;
import errors.ServerErrorHandler;
import errors.SessionErrorHandler;

public abstract class DeferredTransferInjector {
    public static void setRepository(DeferredTransferJob instance, ApiClientWrapper object) {
        instance.repository = object;
    }

    public static void setTransferFactory(DeferredTransferJob instance, FileOperationFactory object) {
        instance.transferFactory = object;
    }

    /**
     * errorHandler is the head of the error chain that wrapListener links together on every error.
     */
    public static void setErrorHandler(DeferredTransferJob instance, SessionErrorHandler object) {
        instance.errorHandler = object;
    }

    public static void setJobScheduler(DeferredTransferJob instance, PresenterContract object) {
        instance.jobScheduler = object;
    }

    /**
     * resultSink is the last shared handler in the chain. wrapListener points it at a
     * ChainedErrorHandler wrapping the caller's listener.
     */
    public static void setResultSink(DeferredTransferJob instance, BadRequestErrorHandler object) {
        instance.resultSink = object;
    }

    /**
     * observer sits between entryStore and resultSink in the error chain.
     */
    public static void setObserver(DeferredTransferJob instance, InsufficientStorageErrorHandler object) {
        instance.observer = object;
    }

    /**
     * entryStore is the second link, directly after errorHandler.
     */
    public static void setEntryStore(DeferredTransferJob instance, ServerErrorHandler object) {
        instance.entryStore = object;
    }

    /**
     * connector builds the FileUploader that looks up the target folder before any delegate
     * exists.
     */
    public static void setConnector(DeferredTransferJob instance, FileUploader.FileUploaderFactory object) {
        instance.connector = object;
    }

    /**
     * resolver turns the job info into the EventLogger passed to every delegate.
     */
    public static void setResolver(DeferredTransferJob instance, ResultMapper object) {
        instance.resolver = object;
    }
}
