/*
 * A NetworkAvailability subtype that declares no members of its own.
 */
package app.network;

import availability.NetworkAvailability;

public interface NetworkChecker extends NetworkAvailability {
}
