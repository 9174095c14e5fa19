/*
 * Holds the link type and URL text that UrlFileParser extracts.
 */
package app.contact.link

data class UrlFileParseResult(val type: LinkType, val url: String)
