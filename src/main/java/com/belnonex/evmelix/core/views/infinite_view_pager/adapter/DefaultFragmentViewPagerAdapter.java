/*
 * Adapts a list of entities to a fragment pager: the inherited items list, replaced wholesale by
 * setItems, supplies the entity at each position, and the injected factory builds a fresh fragment
 * for that entity whenever getItem asks. Index lookup uses indexOf, so it relies on equals,
 * returns the first match for duplicates and gives -1 when absent.
 */
package com.belnonex.evmelix.core.views.infinite_view_pager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belnonex.evmelix.core.views.infinite_view_pager.ViewPagerFragmentFactory;

import java.util.List;

public class DefaultFragmentViewPagerAdapter<T> extends AbstractFragmentPagerAdapter<T> {

	private final ViewPagerFragmentFactory<T> fragmentFactory;

	public DefaultFragmentViewPagerAdapter(FragmentManager fragmentManager, ViewPagerFragmentFactory<T> fragmentFactory) {
		super(fragmentManager);
		this.fragmentFactory = fragmentFactory;
	}

	@Override
	public int getEntityIndex(T entity) {
		return getItems().indexOf(entity);
	}

	@Override
	public Fragment getItem(int index) {
		return fragmentFactory.create(items.get(index));
	}

	@Override
	protected T getLinkedItem(int position) {
		return items.get(position);
	}

	@Override
	public List<T> getItems() {
		return items;
	}

	@Override
	public void setItems(List<T> items) {
		this.items = items;
	}

}
