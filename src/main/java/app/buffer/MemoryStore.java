/*
 * Holds items in an in-memory list: save appends rather than replaces, and getAll returns the live
 * list itself.
 */
package app.buffer;

import app.remote.api.ItemStore;

import java.util.ArrayList;
import java.util.List;

public class MemoryStore implements ItemStore {

	private final List items = new ArrayList();

	@Override
	public void clear() {
		items.clear();
	}

	@Override
	public List getAll() {
		return items;
	}

	@Override
	public void save(List all) {
		items.addAll(all);
	}
}
