/*
 * Rebuilds the RemoteFileInfoDatabaseEntity table for the step from schema 10 to 11. It uses the
 * create-copy-drop-rename sequence that SQLite needs to change existing column definitions, then
 * recreates the table's unique index and runs a follow-up spec.
 */
package app.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.migrations.EmptyModuleA

class Migration10To11 : Migration(10, 11) {
    /**
     * onPostMigrate is called only after the table has been renamed and indexed.
     */
    private val followUpCallback: AutoMigrationSpec = EmptyModuleA()
    /**
     * All 19 columns are copied by name in matching order, so the old table must contain each of
     * them. Dropping the old table also drops its indexes, so the index is rebuilt on the renamed
     * table. Creating it fails if rows already repeat a (path, parentId, mHash) triple.
     */
    public override fun migrate(db: SupportSQLiteDatabase) { db.execSQL("CREATE TABLE IF NOT EXISTS `_new_RemoteFileInfoDatabaseEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityId` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `isDirectory` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, `isReadOnly` INTEGER NOT NULL, `isWritable` INTEGER NOT NULL DEFAULT 0, `isTeamfolder` INTEGER NOT NULL DEFAULT 0, `membersCount` INTEGER NOT NULL, `mHash` TEXT NOT NULL DEFAULT '', `decodedName` TEXT NOT NULL, `exportedDirectoryKey` TEXT, `parentId` INTEGER NOT NULL, `nameCollationKey` BLOB NOT NULL, `image_width` INTEGER, `image_height` INTEGER)"); db.execSQL("INSERT INTO `_new_RemoteFileInfoDatabaseEntity` (`id`,`entityId`,`path`,`name`,`isDirectory`,`lastModified`,`creationTime`,`contentLength`,`isReadOnly`,`isWritable`,`isTeamfolder`,`membersCount`,`mHash`,`decodedName`,`exportedDirectoryKey`,`parentId`,`nameCollationKey`,`image_width`,`image_height`) SELECT `id`,`entityId`,`path`,`name`,`isDirectory`,`lastModified`,`creationTime`,`contentLength`,`isReadOnly`,`isWritable`,`isTeamfolder`,`membersCount`,`mHash`,`decodedName`,`exportedDirectoryKey`,`parentId`,`nameCollationKey`,`image_width`,`image_height` FROM `RemoteFileInfoDatabaseEntity`"); db.execSQL("DROP TABLE `RemoteFileInfoDatabaseEntity`"); db.execSQL("ALTER TABLE `_new_RemoteFileInfoDatabaseEntity` RENAME TO `RemoteFileInfoDatabaseEntity`"); db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RemoteFileInfoDatabaseEntity_path_parentId_mHash` ON `RemoteFileInfoDatabaseEntity` (`path`, `parentId`, `mHash`)"); followUpCallback.onPostMigrate(db)
    }
}
