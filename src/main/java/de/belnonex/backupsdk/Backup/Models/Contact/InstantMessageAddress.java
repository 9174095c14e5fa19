/*
 * A contact's instant-messaging handle, with value equality over username and messenger name.
 * Contact compares its list of these by mutual containsAll and hashes it through a HashSet, which
 * depends on equals and hashCode here agreeing. Null matches only null.
 */
package de.belnonex.backupsdk.Backup.Models.Contact;

public class InstantMessageAddress {
    public String username;
    public String messengerName;

    public InstantMessageAddress(String username, String messengerName) {
        this.username = username;
        this.messengerName = messengerName;
    }

    private boolean equalsWithNullCheck(String left, String right) {
        return left != null ? left.equals(right) : right == null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InstantMessageAddress)) {
            return false;
        }

        InstantMessageAddress other = (InstantMessageAddress) obj;
        return equalsWithNullCheck(this.username, other.username) && equalsWithNullCheck(this.messengerName, other.messengerName);
    }

    @Override
    public int hashCode() {
        int result = username != null ? username.hashCode() : 0;
        result = 31 * result + (messengerName != null ? messengerName.hashCode() : 0);
        return result;
    }
}
