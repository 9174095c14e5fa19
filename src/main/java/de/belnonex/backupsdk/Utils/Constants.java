/*
 * Holds the shared keys, file and folder names, date pattern and current backup version, plus the
 * version-dependent chunk size that HashUtils uses when it hashes three chunks of a file.
 */
package de.belnonex.backupsdk.Utils;

import de.belnonex.backupsdk.Backup.Models.Version;

import java.util.Date;

public class Constants
{
    public static final String processReportKey = "BackupSDK_ProcessReport";
    public static final String sharedPreferencesKey = "BackupSDK_SharedPreferences";
    public static final String fileStatusKey = "BackupSDK_FileStatus";
    public static final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
    public static final String zipExtension = ".zip";

    public static final String backupFileName = "backup.json";

    public static final String contactFileName = "contacts.json";
    public static final String calendarsFileName = "calendars.json";

    public static final String imagesFileName = "images.json";
    public static final String videosFileName = "videos.json";
    public static final String audiosFileName = "audios.json";

    // Backup Folder name prefix
    public static final String imageFolderName = "images";
    public static final String audioFolderName = "audios";
    public static final String videoFolderName = "videos";


    /**
     * The deprecated Date constructor counts years from 1900 and months from zero, so this is 1
     * January 2000 at local midnight.
     */
    public static final Date defaultModDate = new Date(100, 0, 1);

    public static final Version version = new Version(1, 1);

    // This is the default restore path where the app will write the files.
    public static final String defaultRestoreFolderName = "Restore";

    /**
     * Versions for which isHigher(Version.one) is true hash 8192-byte chunks; otherwise each chunk
     * is 2 MiB, that is 2,097,152 bytes.
     */
    public static int getHashingChunkSize(Version version) {
        if(version.isHigher(Version.one)) {
            return 8192;
        } else {
            return 1024 * 1024 * 2;
        }
    }
}
