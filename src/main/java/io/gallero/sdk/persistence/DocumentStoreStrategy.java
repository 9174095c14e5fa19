/*
 * Maps document ids and names to files under a documents root and does the file work on them:
 * creating and erasing document directories, listing stored .jpg and .pdf files, deriving page and
 * thumbnail paths, choosing collision-free names and moving documents. Every path starts from
 * getDocumentsDir, which rereads the custom root preference on each call. renameDocument and
 * migrateDocuments rely on getUniqueName, which checks candidates against all stored files. The
 * erase, migrate and naming methods log IOExceptions, while the path getters and renameDocument
 * throw them.
 */
package io.gallero.sdk.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import io.gallero.sdk.entity.Document;
import io.gallero.sdk.util.log.Logger;
import io.gallero.sdk.util.log.LoggerProvider;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class DocumentStoreStrategy {

    private static final String DOCUMENTS_DIR_NAME = "snapping_documents";
    private static final String THUMBNAIL_DIR_NAME = "thumbnail";
    private static final String NAME_FORMAT = "%s(%d)%s";
    private static final String COPY_SUFFIX = " (1).";

    private final Logger logger = LoggerProvider.getLogger();
    private final Context context;
    private final SharedPreferences preferences;

    public DocumentStoreStrategy(Context applicationContext, SharedPreferences preferences) {
        this.context = applicationContext;
        this.preferences = preferences;
    }

    /**
     * Returns true only when dir exists and lists at least one entry; null, a missing path, an
     * empty directory or a plain file (for which listFiles gives null) all yield false.
     */
    public boolean ensureDocumentDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        final File[] files = dir.listFiles();
        return !(files == null || files.length < 1);
    }

    /**
     * forceMkdir also creates missing parents and throws IOException if the directory cannot be
     * made.
     */
    public void ensureDocumentDirectory(String id) throws IOException {
        FileUtils.forceMkdir(getDocumentDir(id));
    }

    /**
     * deleteQuietly removes the document directory with its contents and ignores delete failures;
     * only an IOException from resolving the paths is logged.
     */
    public void eraseDocument(final String id, final String name) {
        try {
            final File filesFile = getDocumentFile(id, name);
            FileUtils.deleteQuietly(filesFile);
            final File filesDir = getDocumentDir(id);
            FileUtils.deleteQuietly(filesDir);
        } catch (IOException e) {
            logger.logException(e);
        }
    }

    public void eraseDocumentThumbnail(String id) {
        try {
            FileUtils.deleteQuietly(getThumbnailFile(id));
        } catch (IOException e) {
            logger.logException(e);
        }
    }

    public File getDocumentDir(final String id) throws IOException {
        return io.gallero.sdk.util.FileUtils.getFilesDirOrShowError(getDocumentsDir().getPath(), id);
    }

    public File getDocumentFile(final String id, final String name) throws IOException {
        return FileUtils.getFile(getDocumentDir(id), name);
    }

    /**
     * SnappingDocuments localstorage directory
     */
    public File getDocumentsDir() throws IOException {
        // An empty or unset CUSTOM_SDK_FILES_PATH falls back to the gallero-sdk folder under the
        // app files directory.
        final String customPath = preferences.getString("CUSTOM_SDK_FILES_PATH", "");
        if (!customPath.isEmpty()) {
            return io.gallero.sdk.util.FileUtils.getFilesDirOrShowError(customPath, DOCUMENTS_DIR_NAME);
        }

        final File filesDir = io.gallero.sdk.util.FileUtils.getAppFilesDirOrShowError(context, "gallero-sdk");
        return io.gallero.sdk.util.FileUtils.getFilesDirOrShowError(filesDir.getPath(), DOCUMENTS_DIR_NAME);
    }

    /**
     * Looks one level deep: every entry of the root is listed as a document directory, and only
     * names ending in .jpg or .pdf, case-sensitive, are kept.
     */
    public List<File> getDocumentsFiles() throws IOException {
        final ArrayList<File> files = new ArrayList<>();
        final File[] dirs = getDocumentsDir().listFiles();
        for (File dir : dirs) {
            final File[] allFiles = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.endsWith(".jpg") || filename.endsWith(".pdf");
                }

            });
            files.addAll(Arrays.asList(allFiles));
        }
        return files;
    }

    /**
     * Example: a document at docs/abc/scan.pdf with pageNumber 2 gives docs/abc/scan(2).jpg,
     * because only the extension is stripped before formatting.
     */
    public String getPageImagePath(final int pageNumber, final Document document) throws IOException {
        final String path = getDocumentFile(document.id, document.name).getPath();
        return String.format(NAME_FORMAT, FilenameUtils.removeExtension(path), pageNumber, ".jpg");
    }

    /**
     * Resolves to id/thumbnail under the root. The name has no .jpg or .pdf ending, so
     * getDocumentsFiles skips it.
     */
    public File getThumbnailFile(String id) throws IOException {
        return FileUtils.getFile(getDocumentsDir(), id, THUMBNAIL_DIR_NAME);
    }

    /**
     * Repeats until no stored file shares the candidate's base name, relisting the files on each
     * pass. Extensions are ignored, so scan.jpg blocks scan.pdf. Trace with scan.pdf and scan
     * (1).pdf stored: base scan matches, giving scan (1).pdf; that parses to base scan and index
     * 1, matches again, and gives scan (2).pdf, which is free and returned. If listing fails, the
     * current candidate is returned unchecked.
     */
    public String getUniqueName(String docName) {
        String extension = "";
        while (true) {
            extension = FilenameUtils.getExtension(docName);
            extension = TextUtils.isEmpty(extension) ? "" : "." + extension;
            final String baseName = FilenameUtils.getBaseName(docName);

            Integer addIdx = 0;
            // start and length are the indexes of the last "(" and ")". Parsing needs ")" to come
            // after "(" and "(" to sit past the first character.
            int start = baseName.lastIndexOf("(");
            int length = baseName.lastIndexOf(")");
            String baseNameString = FilenameUtils.getBaseName(docName);

            if (start > 0 && length >= 0 && length > start) {
                try {
                    addIdx = Integer.valueOf(baseName.substring(start + 1, length));
                    // Drops the space before "(" too when there is one, as in the " (n)" form this
                    // method produces, so "scan (3)" and "scan(3)" yield base "scan" and index 3;
                    // a name that starts with "(" has no base before it and is kept whole.
                    baseNameString = baseName.substring(0, baseName.charAt(start - 1) == ' ' ? start - 1 : start);
                } catch (NumberFormatException err) {
                    // not a numeric suffix, keep the whole base name
                }
            }

            boolean nameIsFree = true;

            try {
                for (File document : getDocumentsFiles()) {
                    if (FilenameUtils.getBaseName(document.getName()).equals(baseName)) {
                        addIdx++;
                        docName = baseNameString + " (" + addIdx + ")" + extension;
                        nameIsFree = false;
                        break;
                    }
                }

                if (nameIsFree) {
                    return docName;
                }
            } catch (IOException e) {
                logger.logException(e);
                return docName;
            }
        }
    }

    /**
     * Move all documents to another directory and avoid name colliding within this.
     */
    public void migrateDocuments(String dest, List<Document> sources) {
        // An IOException skips only the current document and is logged. A new name from the
        // collision branch lives only in the local name variable; the Document in sources keeps
        // its old one.
        final boolean destInitialized = !TextUtils.isEmpty(dest);
        for (final Document document : sources) {
            try {
                String name = document.name;
                final String id = document.id;
                // An empty dest names each document's own directory instead of a shared target;
                // a document already in the destination stays there as it is.
                final File destDirFile = destInitialized ? new File(dest) : getDocumentDir(id);
                if (destDirFile.equals(getDocumentDir(id))) {
                    continue;
                }
                if (FileUtils.getFile(destDirFile, name).exists()) {
                    final String extension = FilenameUtils.getExtension(name);
                    // The " (1)." suffix goes through getUniqueName, so the file gets a higher index
                    // when that name is taken; renameDocument keeps this name, which is free.
                    final String uniqueName = getUniqueName(FilenameUtils.getBaseName(name) + COPY_SUFFIX + extension);
                    renameDocument(id, name, uniqueName);
                    name = uniqueName;
                }
                // With true, moveFileToDirectory creates a missing destination directory; it
                // throws if that directory already holds a file with this name.
                FileUtils.moveFileToDirectory(getDocumentFile(id, name), destDirFile, true);
            } catch (IOException e) {
                logger.logException(e);
            }
        }
    }

    /**
     * The requested name goes through getUniqueName, so the file may land under a numbered
     * variant. A failed rename returns false from File.renameTo rather than throwing.
     */
    public boolean renameDocument(final String id, final String oldName, final String name) throws IOException {
        final File newFile = getDocumentFile(id, getUniqueName(name));
        final File oldFile = getDocumentFile(id, oldName);
        return oldFile.renameTo(newFile);
    }

}
