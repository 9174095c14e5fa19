/*
 * Abstract type with no members.
 */
package app.share3;

public abstract class ShareLinkBase {

}
