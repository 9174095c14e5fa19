/*
 * Navigation row kinds; a type code is ordinal plus 1000, so DEFAULT is 1000 and BACKUP 1003.
 */
package backup.ui;

public enum NavigationItemType
{
    DEFAULT,
    QUOTA,
    UPLOAD,
    BACKUP;

    public final int getTypeCode() {
        return ordinal() + 1000;
    }
}
