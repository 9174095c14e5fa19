/*
 * Rebuilds the ShareLinkDatabaseEntity table for the step from schema 12 to 13: it creates a
 * replacement table, copies the rows, drops the old table and renames the new one, then hands the
 * database to a follow-up spec.
 */
package app.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.migrations.EmptyModuleB

class Migration12To13 : Migration(12, 13) {
    /**
     * Runs onPostMigrate only after the rename has finished.
     */
    private val followUpCallback: AutoMigrationSpec = EmptyModuleB()
    /**
     * The 20 columns are listed in the same order in INSERT and SELECT, so each value lands in the
     * column of the same name, and the old table must have all of them. Unlike the 10-to-11 step,
     * no index is recreated, so any index on the old table is gone afterward.
     */
    public override fun migrate(db: SupportSQLiteDatabase) { db.execSQL("CREATE TABLE IF NOT EXISTS `_new_ShareLinkDatabaseEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdTimestamp` INTEGER NOT NULL, `timeToLive` INTEGER NOT NULL, `lastModifiedTimestamp` INTEGER NOT NULL, `downloadMaxCount` INTEGER NOT NULL, `downloadsCount` INTEGER NOT NULL, `downloadUri` TEXT NOT NULL, `path` TEXT NOT NULL, `entityId` TEXT NOT NULL, `password` TEXT NOT NULL, `status` INTEGER NOT NULL, `writable` INTEGER NOT NULL, `fileType` INTEGER NOT NULL, `pid` TEXT NOT NULL, `valid_until` INTEGER NOT NULL, `readable` INTEGER NOT NULL, `remaining` INTEGER NOT NULL, `has_password` INTEGER NOT NULL, `parentRemoteFileInfoId` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL)"); db.execSQL("INSERT INTO `_new_ShareLinkDatabaseEntity` (`id`,`createdTimestamp`,`timeToLive`,`lastModifiedTimestamp`,`downloadMaxCount`,`downloadsCount`,`downloadUri`,`path`,`entityId`,`password`,`status`,`writable`,`fileType`,`pid`,`valid_until`,`readable`,`remaining`,`has_password`,`parentRemoteFileInfoId`,`fileSize`) SELECT `id`,`createdTimestamp`,`timeToLive`,`lastModifiedTimestamp`,`downloadMaxCount`,`downloadsCount`,`downloadUri`,`path`,`entityId`,`password`,`status`,`writable`,`fileType`,`pid`,`valid_until`,`readable`,`remaining`,`has_password`,`parentRemoteFileInfoId`,`fileSize` FROM `ShareLinkDatabaseEntity`"); db.execSQL("DROP TABLE `ShareLinkDatabaseEntity`"); db.execSQL("ALTER TABLE `_new_ShareLinkDatabaseEntity` RENAME TO `ShareLinkDatabaseEntity`"); followUpCallback.onPostMigrate(db)
    }
}
