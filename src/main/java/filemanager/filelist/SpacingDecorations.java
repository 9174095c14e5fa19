/*
 * Builds two GridSpacingItemDecoration instances that differ only in their first int argument.
 * Both get the same float and the same AtomicInteger.
 */
package filemanager.filelist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicInteger;

public final class SpacingDecorations {
	private final RecyclerView.ItemDecoration firstDecoration;
	private final RecyclerView.ItemDecoration secondDecoration;
	/**
	 * One counter object shared by both decorations, starting at -1.
	 */
	private final AtomicInteger sharedIndex = new AtomicInteger(-1);

	public SpacingDecorations(int i, int i2, float f) {
		firstDecoration = new GridSpacingItemDecoration(i, f, sharedIndex);
		secondDecoration = new GridSpacingItemDecoration(i2, f, sharedIndex);
	}

	public final RecyclerView.ItemDecoration getSecondDecoration() {
		return secondDecoration;
	}

	public final RecyclerView.ItemDecoration getFirstDecoration() {
		return firstDecoration;
	}
}
