/*
 * Builds the FileToDatabaseMigration for dependency injection by handing a Context, a
 * RemoteFileInfoDao and a ShareLinkRepository to MigrationModule. The fields hold only providers,
 * so nothing is resolved until get() runs. get() then pulls one value from each of the three
 * providers and passes them to the static provideFileToDatabaseMigration. Code outside the factory
 * can call that static method too, to run the same module method with the same null check.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import app.remotefile.db.RemoteFileInfoDao;
import app.sharelink.ShareLinkRepository;
import com.belnonex.evmelix.migration.file_to_database_migration.FileToDatabaseMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MigrationModule_ProvideFileToDatabaseMigrationFactory implements Factory<FileToDatabaseMigration> {
    private final MigrationModule module;
    private final Provider<Context> contextProvider;
    private final Provider<RemoteFileInfoDao> remoteFileInfoDatabaseEntityDaoProvider;
    private final Provider<ShareLinkRepository> shareLinkDatabaseEntityDaoProvider;

    public MigrationModule_ProvideFileToDatabaseMigrationFactory(MigrationModule migrationModule, Provider<Context> contextProvider, Provider<RemoteFileInfoDao> remoteFileInfoDatabaseEntityDaoProvider, Provider<ShareLinkRepository> shareLinkDatabaseEntityDaoProvider) {
        this.module = migrationModule;
        this.contextProvider = contextProvider;
        this.remoteFileInfoDatabaseEntityDaoProvider = remoteFileInfoDatabaseEntityDaoProvider;
        this.shareLinkDatabaseEntityDaoProvider = shareLinkDatabaseEntityDaoProvider;
    }

    @Override // javax.inject.Provider
    public FileToDatabaseMigration get() {
        // Each call fetches fresh values from all three providers and runs the module method
        // again. The factory stores no result, so any reuse of the migration object must come from
        // whatever wraps this factory.
        return provideFileToDatabaseMigration(this.module, this.contextProvider.get(), this.remoteFileInfoDatabaseEntityDaoProvider.get(), this.shareLinkDatabaseEntityDaoProvider.get());
    }

    public static MigrationModule_ProvideFileToDatabaseMigrationFactory create(MigrationModule migrationModule, Provider<Context> contextProvider, Provider<RemoteFileInfoDao> remoteFileInfoDatabaseEntityDaoProvider, Provider<ShareLinkRepository> shareLinkDatabaseEntityDaoProvider) {
        return new MigrationModule_ProvideFileToDatabaseMigrationFactory(migrationModule, contextProvider, remoteFileInfoDatabaseEntityDaoProvider, shareLinkDatabaseEntityDaoProvider);
    }

    public static FileToDatabaseMigration provideFileToDatabaseMigration(MigrationModule migrationModule, Context context, RemoteFileInfoDao remoteFileInfoDatabaseEntityDao, ShareLinkRepository shareLinkDatabaseEntityDao) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a missing migration fails here and not at the injection site.
        return Preconditions.checkNotNullFromProvides(migrationModule.provideFileToDatabaseMigration(context, remoteFileInfoDatabaseEntityDao, shareLinkDatabaseEntityDao));
    }
}
