/*
 * Holds one job list row and binds a job wrapper and a click listener to it.
 */
package com.belnonex.evmelix.views.uploadstatus;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;
import com.belnonex.evmelix.views.uploadstatus.adapter.JobListItemViewClickListener;

public class JobItemViewHolder extends RecyclerView.ViewHolder {

  public JobItemViewHolder(@NonNull final View itemView) {
    super(itemView);
  }

  /**
   * The casts assume the holder was built around a JobListItemView, and any other view makes bind
   * throw ClassCastException. Each bind sets the listener again.
   */
  public void bind(@NonNull final JobWrapper jobWrapper, @NonNull final JobListItemViewClickListener jobListItemViewClickListener) {
    ((JobListItemView) itemView).setJobWrapper(jobWrapper);
    ((JobListItemView) itemView).setJobListItemViewClickListener(jobListItemViewClickListener);
  }
}
