/*
 * Marker interface: a ProviderBinding is a Predicate that adds no members.
 */
package app.modules;

import app.filter4.Predicate;

public interface ProviderBinding extends Predicate {}
