package de.belnonex.backupsdk.Utils;

import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Path helpers; separators are always "/" here.
 */
public class PathUtils
{
    /**
     * Concatenates paths considering and ignoring trailing and leading slashes
     *
     * @param paths list of paths to be combined
     * @return concatenated full path
     */
    public static String combine(String ...paths)
    {
        if (paths.length == 0) {
            return "";
        } else if (paths.length == 1) {
            return paths[0];
        }

        File combined = new File(paths[0]);

        int i = 1;

        while(i < paths.length) {
            combined = new File(combined, paths[i]);

            i++;
        }

        return combined.getPath();
    }

    /**
     * Gets the name of the file from a given path
     *
     * @param filePath path to the file
     * @return the filename
     */
    public static String getFileName(String filePath) {
        File file = new File(filePath);

        return file.getName();
    }

    /**
     * Gets the path of the provided file path without its extension
     *
     * @param filePath path to the file
     * @return the path of the provided file path without the file's extension
     */
    public static String stripFileExtension(String filePath) {
        if (filePath == null) {
            return null;
        }
        int index = indexOfExtension(filePath);
        if (index == -1) {
            return filePath;
        } else {
            return filePath.substring(0, index);
        }
    }

    /**
     * Creates the remote zip file name for a given file, placed in a folder of the same name.
     */
    public static String createRemoteZipFullName(String fullName) {
        // Places the zip in a folder named after the item, e.g. "x" becomes "x/x.zip".
        return combine(fullName, fullName + Constants.zipExtension);
    }

    /**
     * Returns -1 when there is no dot after the last "/", so the caller keeps the whole path.
     */
    private static int indexOfExtension(String filename) {
        if (filename == null) {
            return -1;
        }
        int extensionPos = filename.lastIndexOf('.');
        int lastSeparator = indexOfLastSeparator(filename);
        return lastSeparator > extensionPos ? -1 : extensionPos;
    }
    private static int indexOfLastSeparator(String filename) {
        if (filename == null) {
            return -1;
        }
        return filename.lastIndexOf("/");
    }

    /**
    *   Gets the extension of the provided file path
    * 	@param fileName Name of the file to get the extension from
    *   @return File extension not including the dot
    */
    public static String getFileExtension(String fileName)
    {
        String filename = getFileName(fileName);
        String extension;

        int i = 0;

        i = filename.lastIndexOf('.');

        if (i > 0 && i < filename.length() - 1) {
            extension = filename.substring(i + 1).toLowerCase();
        } else {
            extension = "";
        }

        return extension;
    }

    /**
     * Adds a numerical postfix to the filename
     * @param filePath path to the file
     * @param i postfix to add to the filename
     * @return file path with added numerical identifier
     */
    public static String addPostfixToFileName(String filePath, int i) {
        String fileExtension = getFileExtension(filePath);
        String filePathWithoutExtension = PathUtils.stripFileExtension(filePath);

        return filePathWithoutExtension + "_" +
                i + (fileExtension.isEmpty() ? "" : "." + fileExtension);
    }

    /**
    *   Gets the mime type of the provided file path
    * 	@param fileName Name of the file to get the mime type from
    *   @return Mime type of the provided file path
    */
    static public String getMimeType(String fileName)
    {
        // Can return null when MimeTypeMap knows no type for the extension.
        String extension = getFileExtension(fileName);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Sanitizes a path for safe file system operations by resolving duplicated slashes
     * and replacing potentially problematic special characters with underscores.
     *
     * @param path The file system path to be sanitized.
     * @return The sanitized path with resolved slashes and ensured validity of the filename.
     *
     */
    public static String sanitizePath(String path)
    {
        // Collapses runs of "/" first, then replaces \ : * ? " < > | with "_"; e.g. "a//b:c"
        // becomes "a/b_c".
        return path.replaceAll("/+", "/").replaceAll("[\\\\:*?\"<>|]", "_");
    }
}
