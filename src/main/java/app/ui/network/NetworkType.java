/*
 * The two network choices offered in the network dialog.
 */
package app.ui.network;

public enum NetworkType {

    WIFI, WIFI_AND_MOBILE
}
