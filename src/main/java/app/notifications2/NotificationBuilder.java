/*
 * Exposes an id and a channel id, and builds a notification per job progress plus a group
 * notification from the latest progress.
 */
package app.notifications2;

import android.app.Notification;

import app.jobs.JobProgressBundle;

public interface NotificationBuilder {
	int getId();
	int getChannelId();
	Notification buildNotification(JobProgressBundle progress);
	Notification buildGroupNotification(JobProgressBundle mostRecentProgress);
}
