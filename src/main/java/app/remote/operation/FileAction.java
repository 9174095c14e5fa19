/*
 * File action kinds; the static block caches all five values as Kotlin EnumEntries once at class
 * load.
 */
package app.remote.operation;

public enum FileAction {
  COPY,
  MOVE,
  IMPORT,
  SHARE,
  AUTO_UPLOAD_FOLDER_PICKER;

  // entries of this enum
  private static final kotlin.enums.EnumEntries actionOptions;

  static {
    actionOptions = kotlin.enums.EnumEntriesKt.enumEntries(FileAction.values());
  }
}
