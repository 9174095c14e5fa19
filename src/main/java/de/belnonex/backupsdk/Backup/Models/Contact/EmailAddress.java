/*
 * One email address of a contact, with its label text and numeric label type. equals and hashCode
 * cover all three fields, so Contact can compare its email list and hash it through a HashSet.
 * Strings match only exactly, and null matches only null.
 */
package de.belnonex.backupsdk.Backup.Models.Contact;

public class EmailAddress {
    public String label;
    public int labelType;
    public final String address;

    public EmailAddress(int type, String label, String address) {
        this.label = label;
        this.labelType = type;
        this.address = address;
    }

    private boolean equalsWithNullCheck(String left, String right) {
        return left != null ? left.equals(right) : right == null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EmailAddress)) {
            return false;
        }

        EmailAddress other = (EmailAddress) obj;
        return equalsWithNullCheck(this.label, other.label) && equalsWithNullCheck(this.address, other.address) && this.labelType == other.labelType;
    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + labelType;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }
}
