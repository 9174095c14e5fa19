/*
 * Checks whether one slash-separated path lies inside another by splitting both on "/" and
 * comparing segments. The second path must be a segment-wise prefix of the first. Equal paths
 * count as inside. A separate case accepts a one-segment root that ends in ":".
 */
package com.belnonex.evmelix.utils;

public class UriPathUtils {

    public static boolean firstPathIsSubfolderOfSecond(String firstPath, String secondPath) {
        String[] firstPathSplitBySeparator = firstPath.split("/");
        String[] secondPathSplitBySeparator = secondPath.split("/");

        // A first path with fewer segments cannot be inside the second.
        if (firstPathSplitBySeparator.length < secondPathSplitBySeparator.length) {
            return false;
        }

        if (secondFolderIsRoot(firstPathSplitBySeparator, secondPathSplitBySeparator)) {
            return true;
        }

        // Example: "a/b/c" against "a/b" matches both segments and returns true, while "a/bc"
        // against "a/b" fails at "bc" against "b".
        for (int i = 0; i < secondPathSplitBySeparator.length; i++) {
            if (!firstPathSplitBySeparator[i].equals(secondPathSplitBySeparator[i])) {
                return false;
            }
        }

        return true;
    }

    private static boolean secondFolderIsRoot(String[] firstPath, String[] secondPath) {
        boolean secondIsRoot = false;
        boolean firstPathIsSubfolderOfRoot = false;


        // String.split drops trailing empty strings, so "primary:" splits on ":" into one part and
        // counts as a root, while "primary:Docs" gives two parts and does not.
        if (secondPath.length == 1 && secondPath[0].contains(":") && secondPath[0].split(":").length == 1) {
            secondIsRoot = true;
        }

        // This test compares string prefixes, not whole segments, so any first segment that begins
        // with the root text passes.
        if (firstPath[0].startsWith(secondPath[0])) {
            firstPathIsSubfolderOfRoot = true;
        }

        return secondIsRoot && firstPathIsSubfolderOfRoot;

    }
}
