/*
 * A contact's phone number with its label text and numeric label type, compared on all three
 * fields so Contact can match number lists regardless of order. Null strings equal only null, and
 * hashCode combines the same fields so equal numbers hash alike.
 */
package de.belnonex.backupsdk.Backup.Models.Contact;

public class PhoneNumber {
    public String label;
    public final String number;
    public int labelType;

    public PhoneNumber(int type, String label, String number) {
        this.label = label;
        this.number = number;
        this.labelType = type;
    }

    private boolean equalsWithNullCheck(String left, String right) {
        return left != null ? left.equals(right) : right == null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PhoneNumber)) {
            return false;
        }

        PhoneNumber other = (PhoneNumber) obj;
        return equalsWithNullCheck(this.label, other.label) && equalsWithNullCheck(this.number, other.number) && this.labelType == other.labelType;
    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (number != null ? number.hashCode() : 0);
        result = 31 * result + labelType;
        return result;
    }
}
