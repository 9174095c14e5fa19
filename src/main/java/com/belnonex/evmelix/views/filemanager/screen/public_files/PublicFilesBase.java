/*
 * Declares an empty abstract base class with no members.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files;

public abstract class PublicFilesBase {
}
