/*
 * Empty Throwable subclass whose type alone identifies the failure.
 */
package com.syvera.automatic_backup;

public class NoGooglePlayServicesException extends Throwable {
}
