/*
 * Stores string values under string keys and reads them back by key.
 */
package app.storage6;

public interface StringStore {
	void put(String key, String value);
	String get(String key);
}
