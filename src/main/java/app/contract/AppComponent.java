/*
 * Marker interface that names the app component as a Producer and adds no members of its own.
 */
package app.contract;

import app.functional.Producer;

public interface AppComponent extends Producer {
}
