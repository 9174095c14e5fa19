/*
 * Moves the schema from version 8 to 9. It makes sure the background job tables and their index
 * exist, then rebuilds RemoteFileInfoDatabaseEntity and favorites with SQLite's create, copy, drop
 * and rename sequence. Each rebuild fills a _new_ table column by column, drops the old table and
 * renames the new one into its place. If the file table's rebuild fails, it is replaced by an
 * empty table with the final schema instead of aborting. The favorites rebuild has no such
 * fallback, so an exception there propagates out of migrate.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RebuildTablesMigration : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Unlike the version 8 table, id here is AUTOINCREMENT. Because of IF NOT EXISTS, a table
        // that already exists keeps its earlier definition unchanged.
        database.execSQL("CREATE TABLE IF NOT EXISTS `background_job_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `job_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, FOREIGN KEY(`job_id`) REFERENCES `background_job`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // IF NOT EXISTS lets this run whether or not the 7-to-8 migration already created this
        // index.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_background_job_progress_job_id_status_id_type_id` ON `background_job_progress` (`job_id`, `status_id`, `type_id`)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `background_job` (`id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `parent_uri` TEXT, `upload_dir_path` TEXT NOT NULL, `length` INTEGER NOT NULL, PRIMARY KEY(`id`))")

        try {
            // Dropping any remaining _new_ table first lets the CREATE below succeed even if a
            // previous run stopped partway.
            database.execSQL("DROP TABLE IF EXISTS `_new_RemoteFileInfoDatabaseEntity`")
            database.execSQL("CREATE TABLE `_new_RemoteFileInfoDatabaseEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityId` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `isDirectory` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `isReadOnly` INTEGER NOT NULL, `isWritable` INTEGER NOT NULL DEFAULT 0, `isTeamfolder` INTEGER NOT NULL DEFAULT 0, `membersCount` INTEGER NOT NULL, `mHash` TEXT NOT NULL DEFAULT '', `decodedName` TEXT NOT NULL, `exportedDirectoryKey` TEXT, `parentId` INTEGER NOT NULL, `nameCollationKey` BLOB NOT NULL, `image_width` INTEGER, `image_height` INTEGER)")
            // Columns are named on both sides, so their order doesn't matter. Every listed column
            // must exist in the old table, and an old row holding null in a column now declared
            // NOT NULL makes this insert throw, which leads to the catch.
            database.execSQL("INSERT INTO `_new_RemoteFileInfoDatabaseEntity` (`membersCount`,`creationTime`,`exportedDirectoryKey`,`entityId`,`image_width`,`isWritable`,`parentId`,`isHidden`,`path`,`isReadOnly`,`image_height`,`nameCollationKey`,`decodedName`,`name`,`mHash`,`contentLength`,`id`,`lastModified`,`isTeamfolder`,`isDirectory`) SELECT `membersCount`,`creationTime`,`exportedDirectoryKey`,`entityId`,`image_width`,`isWritable`,`parentId`,`isHidden`,`path`,`isReadOnly`,`image_height`,`nameCollationKey`,`decodedName`,`name`,`mHash`,`contentLength`,`id`,`lastModified`,`isTeamfolder`,`isDirectory` FROM `RemoteFileInfoDatabaseEntity`")
            database.execSQL("DROP TABLE `RemoteFileInfoDatabaseEntity`")
            // The rename has to follow the drop, because the target name must be free.
            database.execSQL("ALTER TABLE `_new_RemoteFileInfoDatabaseEntity` RENAME TO `RemoteFileInfoDatabaseEntity`")
            // An index is dropped together with its table, so the unique (path, parentId, mHash)
            // index has to be recreated on the renamed table.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RemoteFileInfoDatabaseEntity_path_parentId_mHash` ON `RemoteFileInfoDatabaseEntity` (`path`, `parentId`, `mHash`)")
        } catch (e: Exception) {
            // Copying the rows failed: start over with an empty table
            database.execSQL("DROP TABLE IF EXISTS `_new_RemoteFileInfoDatabaseEntity`")
            // Covers both failure points: the old table may still exist, or it may already be gone
            // if the failure came after it was dropped.
            database.execSQL("DROP TABLE IF EXISTS `RemoteFileInfoDatabaseEntity`")
            // Uses the same definition as the _new_ table, so the resulting schema matches on both
            // paths; only the existing rows are lost.
            database.execSQL("CREATE TABLE `RemoteFileInfoDatabaseEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityId` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `isDirectory` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `isReadOnly` INTEGER NOT NULL, `isWritable` INTEGER NOT NULL DEFAULT 0, `isTeamfolder` INTEGER NOT NULL DEFAULT 0, `membersCount` INTEGER NOT NULL, `mHash` TEXT NOT NULL DEFAULT '', `decodedName` TEXT NOT NULL, `exportedDirectoryKey` TEXT, `parentId` INTEGER NOT NULL, `nameCollationKey` BLOB NOT NULL, `image_width` INTEGER, `image_height` INTEGER)")
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RemoteFileInfoDatabaseEntity_path_parentId_mHash` ON `RemoteFileInfoDatabaseEntity` (`path`, `parentId`, `mHash`)")
        }
        database.execSQL("DROP TABLE IF EXISTS `_new_favorites`")
        // In the new favorites table, evmelixId and name become nullable and path is the primary
        // key. Duplicate paths in the old table would make the copy fail, with no fallback.
        database.execSQL("CREATE TABLE `_new_favorites` (`evmelixId` TEXT, `path` TEXT NOT NULL, `name` TEXT, `isDirectory` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, `isReadOnly` INTEGER NOT NULL, `isWritable` INTEGER NOT NULL DEFAULT 0, `isTeamfolder` INTEGER NOT NULL DEFAULT 0, `decodedName` TEXT, `nameCollationKey` BLOB, `mHash` TEXT NOT NULL, `userId` TEXT NOT NULL DEFAULT '', `image_width` INTEGER, `image_height` INTEGER, PRIMARY KEY(`path`))")
        // userId must already exist in favorites; the 6-to-7 migration adds it.
        database.execSQL("INSERT INTO `_new_favorites` (`creationTime`,`image_width`,`isWritable`,`userId`,`path`,`isReadOnly`,`image_height`,`nameCollationKey`,`decodedName`,`name`,`mHash`,`evmelixId`,`contentLength`,`lastModified`,`isTeamfolder`,`isDirectory`) SELECT `creationTime`,`image_width`,`isWritable`,`userId`,`path`,`isReadOnly`,`image_height`,`nameCollationKey`,`decodedName`,`name`,`mHash`,`evmelixId`,`contentLength`,`lastModified`,`isTeamfolder`,`isDirectory` FROM `favorites`")
        database.execSQL("DROP TABLE `favorites`")
        database.execSQL("ALTER TABLE `_new_favorites` RENAME TO `favorites`")
    }
}
