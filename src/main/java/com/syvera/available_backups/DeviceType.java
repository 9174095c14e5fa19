/*
 * Distinguishes a phone from a tablet.
 */
package com.syvera.available_backups;

public enum DeviceType {
    PHONE,
    TABLET
}
