/*
 * Defines the document-provider roots. Each root pairs a root ID, a function that picks its folder
 * path from a PathProvider, a string resource used as its summary, and its root flags.
 * toRootProjection turns a root into the values that CursorRowWriter places in a cursor row. The
 * companion lists the two roots exposed by default and maps a root ID back to its folder path.
 */
package documents.roots

import android.content.res.Resources
import android.provider.DocumentsContract
import app.filepicker.normalizeFlags
import app.filepicker.orFlag
import com.belnonex.evmelix.R
import settings.keys.PathProvider

enum class DocumentRoot(
    private val rootId: String,
    val pathResolver: (PathProvider) -> String,
    private val titleResId: Int,
    private val flags: Int
) {
    /**
     * The remote and common roots both combine FLAG_SUPPORTS_CREATE with FLAG_SUPPORTS_SEARCH
     * through the normalizeFlags and orFlag helpers.
     */
    REMOTE_ROOT(
        rootId = "REMOTE_FILES_ROOT_ID",
        pathResolver = UserFolderPathResolver,
        titleResId = R.string.remote_repository_root_title,
        flags = DocumentsContract.Root.FLAG_SUPPORTS_CREATE.normalizeFlags().orFlag(
            DocumentsContract.Root.FLAG_SUPPORTS_SEARCH
        )
    ),

    COMMON_ROOT(
        rootId = "COMMON_FILES_ROOT_ID",
        pathResolver = TeamFolderPathResolver,
        titleResId = R.string.common_repository_root_title,
        flags = DocumentsContract.Root.FLAG_SUPPORTS_CREATE.normalizeFlags().orFlag(
            DocumentsContract.Root.FLAG_SUPPORTS_SEARCH
        )
    ),

    /**
     * This root has no summary resource and no flags, and getDefaultRoots leaves it out, so in
     * this code it is reached only through resolvePath.
     */
    LOCAL_STORAGE_ROOT(
        rootId = "LOCAL_STORAGE_ROOT_ID",
        pathResolver = FileManagerPathResolver,
        titleResId = 0,
        flags = 0
    );

    /**
     * Every root gets the application name as its title and the app icon. The root's own string
     * resource becomes the summary, and its resolved folder path becomes the document ID.
     */
    fun toRootProjection(
        pathProvider: PathProvider,
        resources: Resources
    ): RootProjectionFilePicker = RootProjectionFilePicker(
        rootId = rootId,
        title = resources.getString(R.string.application_name),
        icon = R.drawable.app_icon,
        documentId = pathResolver(pathProvider),
        flags = flags,
        summary = resources.getString(titleResId),
        mimeTypes = "*/*"
    )

    private object UserFolderPathResolver : (PathProvider) -> String {
        override fun invoke(pathProvider: PathProvider): String = pathProvider.getCurrentUserFolderPath()
    }

    private object TeamFolderPathResolver : (PathProvider) -> String {
        override fun invoke(pathProvider: PathProvider): String = pathProvider.getTeamfolderPath()
    }

    private object FileManagerPathResolver : (PathProvider) -> String {
        override fun invoke(pathProvider: PathProvider): String = pathProvider.getFileManagerIntegrationPath()
    }

    companion object {
        fun getDefaultRoots(): List<DocumentRoot> = listOf(REMOTE_ROOT, COMMON_ROOT)

        /**
         * Searches all entries, including LOCAL_STORAGE_ROOT, by exact root ID. An unknown ID
         * returns an empty string instead of throwing.
         */
        fun resolvePath(pathProvider: PathProvider, rootId: String): String {
            return entries.firstOrNull { it.rootId == rootId }
                ?.let { root -> root.pathResolver(pathProvider) }
                ?: ""
        }
    }
}
