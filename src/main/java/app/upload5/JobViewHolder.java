/*
 * Binds a DownloadTask and a click listener into its item view, which must be a JobItemView or the
 * casts throw ClassCastException.
 */
package app.upload5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.download6.DownloadTask;
import app.jobs.JobClickListener;

public class JobViewHolder extends RecyclerView.ViewHolder {
    public JobViewHolder(View itemView) {
        super(itemView);
    }

    public void bindJob(DownloadTask jobWrapper, JobClickListener listener) {
        ((JobItemView) itemView).setJobWrapper(jobWrapper);
        ((JobItemView) itemView).setJobListItemViewClickListener(listener);
    }
}
