/*
 * Kinds of file operation, including share-link handling, plus a DEFAULT value.
 */
package app.fileops;

public enum FileAction {

	COPY, DELETE, MOVE, RENAME, LOAD_SHARE_LINK, CREATE_SHARE_LINK, DELETE_SHARE_LINK, DELETE_SHARE_LINKS, UPLOAD,
	DEFAULT
}
