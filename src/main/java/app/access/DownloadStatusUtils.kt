package app.access

/**
 * The kinds of background jobs; [code] is the value stored for a job in the database.
 */
enum class DownloadStatusUtils(val code: Int) {
    DOWNLOAD(1),

    ZIP_DOWNLOAD(2),

    FAVORITE(3),

    UPLOAD_WITH_AUTONAME(4),

    UPLOAD_WITH_OVERWRITE(5),

    SAFE_UPLOAD(6),

    CAMERA_UPLOAD(7),

    SYNCHRONIZE_EDITED_FILE(8),

    FILE_PICKER_UPLOAD_WITH_AUTONAME(9),

    FILE_PICKER_FOLDER_UPLOAD(10)
    ;

    /** The stored value, under the name the job repositories use. */
    val typeId: Int get() = code

    companion object {

        /**
         * Returns the type with the given [code].
         * Throws [NoSuchElementException] if no type has this code.
         */
        @JvmStatic
        fun fromCode(code: Int): DownloadStatusUtils {
            return values().first { it.code == code }
        }

        /** Every job type. */
        @JvmStatic
        fun getAllTypes(): List<DownloadStatusUtils> = values().toList()

        /** The job types that upload a file. */
        @JvmStatic
        fun uploadTypes(): Set<DownloadStatusUtils> = setOf(
            UPLOAD_WITH_AUTONAME,
            UPLOAD_WITH_OVERWRITE,
            SAFE_UPLOAD,
            CAMERA_UPLOAD,
            SYNCHRONIZE_EDITED_FILE,
            FILE_PICKER_UPLOAD_WITH_AUTONAME,
            FILE_PICKER_FOLDER_UPLOAD
        )

        /** The job types that upload photos. */
        @JvmStatic
        fun photoTypes(): Set<DownloadStatusUtils> = setOf(CAMERA_UPLOAD)

        /** The job types that upload only newly taken photos; none of the types here does. */
        @JvmStatic
        fun newPhotoTypes(): Set<DownloadStatusUtils> = emptySet()

        /** The job types written through the system file picker. */
        @JvmStatic
        fun filePickerJobs(): List<DownloadStatusUtils> = listOf(
            FILE_PICKER_UPLOAD_WITH_AUTONAME,
            FILE_PICKER_FOLDER_UPLOAD
        )

        /** The job types the download notification counts. */
        @JvmStatic
        fun defaultFilter(): List<DownloadStatusUtils> = listOf(DOWNLOAD, ZIP_DOWNLOAD)

        /** The job types kept in the camera-upload job tables (camera and file picker uploads). */
        @JvmStatic
        fun uploadJobTypes(): List<DownloadStatusUtils> = listOf(
            CAMERA_UPLOAD,
            FILE_PICKER_UPLOAD_WITH_AUTONAME,
            FILE_PICKER_FOLDER_UPLOAD
        )
    }
}
