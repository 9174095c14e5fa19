/*
 * A contact's web address with its label, compared on both strings exactly, with null matching
 * only null. hashCode combines the same two fields, so Contact can hash its url list through a
 * HashSet.
 */
package de.belnonex.backupsdk.Backup.Models.Contact;

public class Url {
    public String label;
    public String url;

    public Url(String label, String url) {
        this.label = label;
        this.url = url;
    }

    private boolean equalsWithNullCheck(String left, String right) {
        return left != null ? left.equals(right) : right == null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Url)) {
            return false;
        }

        Url other = (Url) obj;
        return equalsWithNullCheck(this.label, other.label) && equalsWithNullCheck(this.url, other.url);
    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }
}
