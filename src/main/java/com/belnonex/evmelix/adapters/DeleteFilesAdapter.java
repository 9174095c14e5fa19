/*
 * Adapter for the list of items chosen for deletion, one row per item with a display name and an
 * icon from the injected decorator. The constructor reorders the input so all folders come before
 * all files, then hands the result to ArrayAdapter with no row layout id, because getView inflates
 * its own layout and reuses recycled rows.
 */
package com.belnonex.evmelix.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeleteFilesAdapter extends ArrayAdapter<FileInfo> {

	@Inject
	IFileInfoDecorator fileInfoDecorator;

	public DeleteFilesAdapter(final Context context, final List<FileInfo> list) {
		// Grouping runs before injection because super must come first; it is static, so it needs
		// no decorator.
		super(context, 0, groupFoldersAndFiles(list));
		ApplicationComponent.from(context).inject(this);
	}

	@Override
	public View getView(final int position, View v, final ViewGroup parent) {
		// Inflates only when Android passes no recycled view; with a null root the layout's own
		// root layout params are not applied.
		if (v == null) {
			LayoutInflater vi = LayoutInflater.from(getContext());
			v = vi.inflate(R.layout.view_delete_files_item, null, false);
		}
		FileInfo fi = getItem(position);
		StylizedTextView stvFileName = (StylizedTextView) v.findViewById(R.id.stvDeleteFileName);
		stvFileName.setText(fileInfoDecorator.getDisplayName(fi));
		ImageView ivFileIcon = (ImageView) v.findViewById(R.id.ivFileIcon);
		// Folders get the fixed folder drawable resized to folder_icon_size, while files get a
		// bitmap from the decorator.
		if (fi.isDirectory()) {
			ivFileIcon.setImageResource(R.drawable.folder_icon);
			final ViewGroup.LayoutParams params = ivFileIcon.getLayoutParams();
			final int iconSize = getContext().getResources().getDimensionPixelSize(R.dimen.folder_icon_size);
			params.width = iconSize;
			params.height = iconSize;
			ivFileIcon.setLayoutParams(params);
		} else {
			ivFileIcon.setImageBitmap(fileInfoDecorator.getDefaultIcon(fi));
		}

		return v;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer)
	{
		// A null observer is ignored instead of being passed to the base class.
		if(observer != null)
		{
			super.unregisterDataSetObserver(observer);
		}
	}

	/**
	 * Stable split into two passes: [a.txt, Docs, b.jpg, Pics] becomes [Docs, Pics, a.txt, b.jpg],
	 * each group keeping its input order; a new list is returned and the input is left unchanged.
	 */
	private static List<FileInfo> groupFoldersAndFiles(final List<FileInfo> fileInfos){
		final List<FileInfo> folders = new ArrayList<>();
		final List<FileInfo> files = new ArrayList<>();
		for (FileInfo fileInfo : fileInfos){
			if (fileInfo.isDirectory()){
				folders.add(fileInfo);
			} else {
				files.add(fileInfo);
			}
		}
		final List<FileInfo> resultList = new ArrayList<>();
		resultList.addAll(folders);
		resultList.addAll(files);
		return resultList;
	}
}
