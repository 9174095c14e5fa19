/*
 * Container contract that SearchPresenter2 casts its container to for every visible change, from
 * result ranges and empty state to selection summaries and item menus. It extends Completion,
 * whose onComplete the presenter calls on retry.
 */
package com.belnonex.evmelix.views.filemanager.screen.search;

import display.DisplayParams;

import app.model.FileInfo2;
import app.model3.Item;
import app.permission.Completion;

import java.util.List;

public interface SearchView extends Completion
{
	void navigateBack();

	void showEntity(FileInfo2 items, DisplayParams displayParams);

	void showSelectionInfo(Item item);

	/**
	 * position and length describe the changed range reported by the search model, and items is
	 * the list passed with that update.
	 */
	void showSearchResults(List<FileInfo2> items, int position, int length);

	void showEmptyState();

	void hideLoading();

	void refreshSelection();

	void showItemMenu(FileInfo2 entity);
}
