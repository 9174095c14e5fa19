/*
 * Adds nothing to Action2 except a distinct type name.
 */
package app.pellavan;

import app.functional.Action2;

public interface ProviderModule extends Action2 {
}
