package screens;

import navigation.PermissionListener;

/**
 * A file list screen shown as a page of the view pager: a navigation view with a title for its
 * tab (navigation.PermissionListener).
 */
public interface FileScreen extends PermissionListener {
}
