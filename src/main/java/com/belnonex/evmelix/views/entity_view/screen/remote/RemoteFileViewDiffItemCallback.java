/*
 * Tells DiffUtil how FileInfo rows in a list changed, matching identity by hash code and then
 * checking visible content against four fields.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.belnonex.evmelix.core.api.dal.FileInfo;

public class RemoteFileViewDiffItemCallback extends DiffUtil.ItemCallback<FileInfo>
{
	@Override
	public boolean areItemsTheSame(@NonNull FileInfo oldItem,
			@NonNull FileInfo newItem)
	{
		// Two entries count as the same item exactly when their hashCode values match.
		return oldItem.hashCode() == newItem.hashCode();
	}
	
	@Override
	public boolean areContentsTheSame(
			@NonNull FileInfo oldItem, @NonNull FileInfo newItem)
	{
		// DiffUtil asks this only for pairs already judged to be the same item, and the old item's
		// decoded name must not be null.
		return oldItem.getLastModified() == newItem.getLastModified()
			&& oldItem.getContentLength() == newItem.getContentLength()
			&& oldItem.hasSharedLink() == newItem.hasSharedLink()
			&& oldItem.getDecodedName().equals(newItem.getDecodedName());
	}
}
