package app.locale;

/**
 * The signed-in account as the upload paths need it: its name names the account's upload folder.
 */
public interface AccountInfo {
    String getName();
}
