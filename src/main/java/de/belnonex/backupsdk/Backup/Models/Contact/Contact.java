/*
 * Models a contact that Gson fills from JSON, with value equality for comparing contacts. Scalar
 * fields must match exactly, with null equal only to null. Each list is compared as a set through
 * mutual containsAll, which relies on the element classes' own equals. hashCode hashes each list
 * through a HashSet so equal contacts hash alike. Three of the lists also accept alternate JSON
 * keys.
 */
package de.belnonex.backupsdk.Backup.Models.Contact;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.List;

public class Contact {
    public String firstName;
    public String middleName;
    public String lastName;
    public String company;
    public String birthday;
    public List<PhoneNumber> numbers;
    /**
     * Gson reads "emails" as well as "emailAddresses", but always writes "emailAddresses"; the two
     * annotations below work the same way.
     */
    @SerializedName(value = "emailAddresses", alternate = {"emails"})
    public List<EmailAddress> emailAddresses;
    @SerializedName(value = "postalAddresses", alternate = {"addresses"})
    public List<PostalAddress> postalAddresses;
    @SerializedName(value = "url", alternate = {"homepages"})
    public List<Url> url;
    public String note;
    public List<InstantMessageAddress> instantMessageAddress;

    public Contact(String firstName, String middleName, String lastName, String company, String birthday, List<PhoneNumber> numbers, List<EmailAddress> emailAddresses, List<PostalAddress> postalAddresses, List<Url> url, String note, List<InstantMessageAddress> instantMessageAddress) {
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.company = company;
        this.birthday = birthday;
        this.numbers = numbers;
        this.emailAddresses = emailAddresses;
        this.postalAddresses = postalAddresses;
        this.url = url;
        this.note = note;
        this.instantMessageAddress = instantMessageAddress;
    }

    private boolean equalsWithNullCheck(String left, String right) {
        // Unlike the calendar classes, null and the empty string are different here.
        return left != null ? left.equals(right) : right == null;
    }

    private <T> boolean equalsListWithNullCheck(List<T> left, List<T> right) {
        // Mutual containment ignores order and duplicate counts, so [a, a, b] equals [b, a], but a
        // null list never equals an empty one.
        return left != null ? right != null && left.containsAll(right) && right.containsAll(left) : right == null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Contact)) {
            return false;
        }

        Contact other = (Contact) obj;
        return equalsWithNullCheck(this.firstName, other.firstName) &&
                equalsWithNullCheck(this.middleName, other.middleName) &&
                equalsWithNullCheck(this.lastName, other.lastName) &&
                equalsWithNullCheck(this.birthday, other.birthday) &&
                equalsWithNullCheck(this.company, other.company) &&
                equalsListWithNullCheck(this.numbers, other.numbers) &&
                equalsListWithNullCheck(this.emailAddresses, other.emailAddresses) &&
                equalsListWithNullCheck(this.postalAddresses, other.postalAddresses) &&
                equalsListWithNullCheck(this.url, other.url) &&
                equalsWithNullCheck(this.note, other.note) &&
                equalsListWithNullCheck(this.instantMessageAddress, other.instantMessageAddress);
    }

    /**
     * The hash treats the lists as sets, ignoring order and duplicate counts, so two contacts
     * equal by equals hash the same.
     */
    @Override
    public int hashCode() {
        int result = firstName != null ? firstName.hashCode() : 0;
        result = 31 * result + (middleName != null ? middleName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (company != null ? company.hashCode() : 0);
        result = 31 * result + (birthday != null ? birthday.hashCode() : 0);
        result = 31 * result + (numbers != null ? new HashSet<>(numbers).hashCode() : 0);
        result = 31 * result + (emailAddresses != null ? new HashSet<>(emailAddresses).hashCode() : 0);
        result = 31 * result + (postalAddresses != null ? new HashSet<>(postalAddresses).hashCode() : 0);
        result = 31 * result + (url != null ? new HashSet<>(url).hashCode() : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (instantMessageAddress != null ? new HashSet<>(instantMessageAddress).hashCode() : 0);
        return result;
    }
    
    public boolean isEmpty() {
        // Only all-null counts as empty; an empty string or an empty list makes the contact
        // non-empty.
        return firstName == null &&
               middleName == null &&
               lastName == null &&
               company == null &&
               birthday == null &&
               numbers == null &&
               emailAddresses == null &&
               postalAddresses == null &&
               url == null &&
               note == null &&
               instantMessageAddress == null;
    }

    /**
     * Leaves every field null, so isEmpty returns true until fields are set.
     */
    public Contact() {
    }
}
