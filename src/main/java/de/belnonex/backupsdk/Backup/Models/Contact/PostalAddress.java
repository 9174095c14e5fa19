/*
 * A contact's postal address: a label, a numeric label type, and five final address parts fixed at
 * construction. equals and hashCode cover all seven fields, letting Contact compare its address
 * list by mutual containsAll and hash it through a HashSet. Strings must match exactly, null
 * equals only null, and the label type compares as a plain int.
 */
package de.belnonex.backupsdk.Backup.Models.Contact;

public class PostalAddress {
    public String label;
    public int labelType;
    public final String postCode;
    public final String street;
    public final String city;
    public final String country;
    public final String region;

    public PostalAddress(int type, String label, String postCode, String street, String city, String country, String region) {
        this.label = label;
        this.labelType = type;
        this.postCode = postCode;
        this.street = street;
        this.city = city;
        this.country = country;
        this.region = region;
    }

    private boolean equalsWithNullCheck(String left, String right) {
        return left != null ? left.equals(right) : right == null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PostalAddress)) {
            return false;
        }

        PostalAddress other = (PostalAddress) obj;
        // Every part counts: two addresses that differ only in region or label type are different,
        // and an empty string does not match null.
        return equalsWithNullCheck(this.label, other.label) &&
                equalsWithNullCheck(this.postCode, other.postCode) &&
                equalsWithNullCheck(this.street, other.street) &&
                equalsWithNullCheck(this.city, other.city) &&
                equalsWithNullCheck(this.country, other.country) &&
                equalsWithNullCheck(this.region, other.region) &&
                this.labelType == other.labelType;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal addresses hash alike.
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + labelType;
        result = 31 * result + (postCode != null ? postCode.hashCode() : 0);
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        return result;
    }
}
