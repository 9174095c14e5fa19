/*
 * Label and availability of a share destination, as read by ShareAction.
 */
package app.share2;

public interface ShareTarget {

    String getLabel();

    boolean isAvailable();
}
