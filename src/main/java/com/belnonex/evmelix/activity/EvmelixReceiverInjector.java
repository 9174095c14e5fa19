/*
 * Static setters that write the receiver activity's package-private dependency fields, one field
 * per setter. Sharing the activity's package is what lets them reach those fields. Each setter
 * only assigns the value it is given and checks nothing. The activity reads these fields only in
 * code that runs after its injection call in onCreate.
 */
package com.belnonex.evmelix.activity;

import app.factory.CombinedAccessRestriction;
import app.injection.UploadHandler;
import app.messages.BuilderProvider;
import app.migration.EncryptionKeyInitializer;
import app.migration.MigrationRunner;
import app.remote.api.LogSink;
import app.share.ShareIntentChecker;
import app.util3.FeatureFlags;
import errorhandling.ErrorMessageMapper;
import factory2.FileImportSource;
import share.upload.UploadIntentMapper;

import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFactory;

public abstract class EvmelixReceiverInjector {

    public static void setActionComponent(EvmelixReceiverActivity evmelixReceiverActivity, BuilderProvider builderProvider) {
        evmelixReceiverActivity.actionComponent = builderProvider;
    }

    /**
     * startSharing calls runMigrations on this value before it reads any shared content.
     */
    public static void setAppInitializer(EvmelixReceiverActivity evmelixReceiverActivity, MigrationRunner migrationRunner) {
        evmelixReceiverActivity.appInitializer = migrationRunner;
    }

    public static void setAccountStore(EvmelixReceiverActivity evmelixReceiverActivity, UploadHandler uploadHandler) {
        evmelixReceiverActivity.accountStore = uploadHandler;
    }

    public static void setErrorMapper(EvmelixReceiverActivity evmelixReceiverActivity, ErrorMessageMapper errorMessageMapper) {
        evmelixReceiverActivity.errorMapper = errorMessageMapper;
    }

    public static void setFileBrowserPresenter(EvmelixReceiverActivity evmelixReceiverActivity, RemoteScreenFactory remoteScreenFactory) {
        evmelixReceiverActivity.fileBrowserPresenter = remoteScreenFactory;
    }

    public static void setFileImportSource(EvmelixReceiverActivity evmelixReceiverActivity, FileImportSource fileImportSource) {
        evmelixReceiverActivity.fileImportSource = fileImportSource;
    }

    /**
     * onCreate subscribes to this value's flags right after injection, so it must be set by then.
     */
    public static void setLoginStateProvider(EvmelixReceiverActivity evmelixReceiverActivity, FeatureFlags featureFlags) {
        evmelixReceiverActivity.loginStateProvider = featureFlags;
    }

    public static void setLoginStatus(EvmelixReceiverActivity evmelixReceiverActivity, CombinedAccessRestriction combinedAccessRestriction) {
        evmelixReceiverActivity.loginStatus = combinedAccessRestriction;
    }

    /**
     * startSharing and handleIntent both consult this checker to decide whether the launching
     * intent is a share.
     */
    public static void setShareIntentChecker(EvmelixReceiverActivity evmelixReceiverActivity, ShareIntentChecker shareIntentChecker) {
        evmelixReceiverActivity.shareIntentChecker = shareIntentChecker;
    }

    public static void setShareIntentResolver(EvmelixReceiverActivity evmelixReceiverActivity, UploadIntentMapper uploadIntentMapper) {
        evmelixReceiverActivity.shareIntentResolver = uploadIntentMapper;
    }

    /**
     * importEncryptionKey is called on this value right after the migrations in startSharing.
     */
    public static void setSyncManager(EvmelixReceiverActivity evmelixReceiverActivity, EncryptionKeyInitializer encryptionKeyInitializer) {
        evmelixReceiverActivity.syncManager = encryptionKeyInitializer;
    }

    /**
     * startImport writes the import params to this sink before it opens the operations screen.
     */
    public static void setUploadQueue(EvmelixReceiverActivity evmelixReceiverActivity, LogSink logSink) {
        evmelixReceiverActivity.uploadQueue = logSink;
    }
}
