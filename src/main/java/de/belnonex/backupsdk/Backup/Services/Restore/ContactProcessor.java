/*
 * Hook that processes one contact; ContactNormalizer implements it by changing the contact in
 * place.
 */
package de.belnonex.backupsdk.Backup.Services.Restore;

import de.belnonex.backupsdk.Backup.Models.Contact.Contact;

public interface ContactProcessor
{
    void process(Contact contact);
}
