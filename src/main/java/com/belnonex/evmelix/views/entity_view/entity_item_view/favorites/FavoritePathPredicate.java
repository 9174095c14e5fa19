/*
 * Tells whether a file's path appears among the paths of a list of favorite folders; an empty list
 * always yields false.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.favorites;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

import java.util.List;

public class FavoritePathPredicate implements Predicate<List<? extends FileInfo>> {
	private final FileInfo fileInfo;

	public FavoritePathPredicate(FileInfo fileInfo) {
		this.fileInfo = fileInfo;
	}

	@Override
	public boolean satisfied(List<? extends FileInfo> favoriteFolders) {
		// Every folder is mapped to its path and the paths are compared with equals.
		return Stream.of(favoriteFolders).map(FileInfo::getPath).toList().contains(fileInfo.getPath());
	}
}
