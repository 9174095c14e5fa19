/*
 * Names of the two legacy tables in the old database.
 */
package com.belnonex.evmelix.migration.file_to_database_migration;

class OldDatabaseConfig {
    static final String UPLOAD_HISTORY_TABLE_NAME = "UploadHistoryFile";
    static final String FAVORITES_TABLE_NAME = "favorites";
}
