/*
 * Lists the kinds of contact link: email, phone, web page, or invalid.
 */
package app.contact.link;

public enum LinkType {
    EMAIL,
    PHONE,
    WEB_PAGE,
    INVALID
}
