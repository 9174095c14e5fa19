/*
 * Three source kinds, including NOT_DEFINED; the static block caches them as Kotlin EnumEntries at
 * class load.
 */
package app.remote.operation;

public enum SourceType {
  REMOTE_FILES,
  TEAM_FOLDERS,
  NOT_DEFINED;

  // entries of this enum
  private static final kotlin.enums.EnumEntries sourceOptions;

  static {
    sourceOptions = kotlin.enums.EnumEntriesKt.enumEntries(SourceType.values());
  }
}
