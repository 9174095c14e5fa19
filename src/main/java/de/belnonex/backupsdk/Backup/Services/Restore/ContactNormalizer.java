/*
 * Normalizes a contact read from a backup before it is restored. It cuts the birthday timestamp
 * down to its date part. For phone numbers, postal addresses and email addresses, it strips the
 * marker wrapping from each label and derives an Android contacts type constant from the stripped
 * label. process is the only entry point. The helpers change the contact's lists in place, and any
 * null list is skipped.
 */
package de.belnonex.backupsdk.Backup.Services.Restore;

import android.provider.ContactsContract.CommonDataKinds.Email;

import de.belnonex.backupsdk.Backup.Models.Contact.Contact;
import de.belnonex.backupsdk.Backup.Models.Contact.EmailAddress;
import de.belnonex.backupsdk.Backup.Models.Contact.PhoneNumber;
import de.belnonex.backupsdk.Backup.Models.Contact.PostalAddress;

import java.util.List;

import static android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM;
import static android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME;
import static android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
import static android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
import static android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_MAIN;
import static android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
import static android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
import static android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_PAGER;
import static android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_WORK;

public class ContactNormalizer implements ContactProcessor
{
    /**
     * Splits on "T" and returns the part before the first "T", so "1990-05-17T00:00:00" gives
     * "1990-05-17". A string with no "T" splits into one element, so the result is null and
     * process then sets the birthday to null.
     */
    private static String extractDate(String date) {
        String[] dateSplit = date.split("T");
        if (dateSplit.length > 1) {
            return dateSplit[0];
        }
        return null;
    }

    // Removes the "_$!<" ... ">!$_" wrapping around built-in labels
    private static String stripLabelMarkers(String rawLabel) {
        return rawLabel.replace("_$!<", "").replace(">!$_", "");
    }

    /**
     * Matches the stripped label exactly and case-sensitively. Any other text, such as a
     * user-defined label, maps to TYPE_CUSTOM, while the caller keeps the label text so the custom
     * name survives.
     */
    private static int phoneLabelType(String label) {
        switch (label) {
            case "Home": return TYPE_HOME;
            case "Mobile": return TYPE_MOBILE;
            case "Work": return TYPE_WORK;
            case "WorkFAX": return TYPE_FAX_WORK;
            case "HomeFAX": return TYPE_FAX_HOME;
            case "Pager": return TYPE_PAGER;
            case "Other": return TYPE_OTHER;
            case "Main": return TYPE_MAIN;
            default: return TYPE_CUSTOM;
        }
    }

    /**
     * Only Home, Work and Other have email types here, so a label such as "Mobile" becomes
     * Email.TYPE_CUSTOM.
     */
    private static int emailLabelType(String label) {
        switch (label) {
            case "Home": return Email.TYPE_HOME;
            case "Work": return Email.TYPE_WORK;
            case "Other": return Email.TYPE_OTHER;
            default: return Email.TYPE_CUSTOM;
        }
    }

    /**
     * Entries with a null label keep their existing labelType. The type comes from the stripped
     * label, so "_$!<Home>!$_" and "Home" both give Email.TYPE_HOME.
     */
    private static void normalizeEmailLabels(List<EmailAddress> emailAddresses) {
        for (EmailAddress emailAddress : emailAddresses) {
            if (emailAddress.label != null) {
                String strippedLabel = stripLabelMarkers(emailAddress.label);
                emailAddress.labelType = emailLabelType(strippedLabel);
                emailAddress.label = strippedLabel;
            }
        }
    }

    /**
     * Same pass as normalizeEmailLabels but with the phone mapping, so "_$!<WorkFAX>!$_" becomes
     * label "WorkFAX" with TYPE_FAX_WORK.
     */
    private static void normalizePhoneLabels(List<PhoneNumber> phoneNumbers) {
        for (PhoneNumber phoneNumber : phoneNumbers) {
            if (phoneNumber.label != null) {
                String strippedLabel = stripLabelMarkers(phoneNumber.label);
                phoneNumber.labelType = phoneLabelType(strippedLabel);
                phoneNumber.label = strippedLabel;
            }
        }
    }

    private static void normalizePostalLabels(List<PostalAddress> postalAddresses) {
        for (PostalAddress postalAddress : postalAddresses) {
            if (postalAddress.label != null) {
                String strippedLabel = stripLabelMarkers(postalAddress.label);
                postalAddress.labelType = emailLabelType(strippedLabel);
                postalAddress.label = strippedLabel;
            }
        }
    }

    /**
     * Changes the given contact in place and returns nothing; the contact itself must not be null,
     * or the first field access throws NullPointerException.
     */
    @Override
    public void process(Contact contact) {
        // Guards the call because extractDate would throw on a null birthday.
        if (contact.birthday != null && contact.birthday != "") {
            // Keep only the date part of a timestamp
            contact.birthday = extractDate(contact.birthday);
        }

        if (contact.numbers != null) {
            normalizePhoneLabels(contact.numbers);
        }

        if (contact.postalAddresses != null) {
            normalizePostalLabels(contact.postalAddresses);
        }

        if (contact.emailAddresses != null) {
            normalizeEmailLabels(contact.emailAddresses);
        }
    }
}
