/*
 * Declares the calls a restore screen makes on its presenter, the streams it reads back, and
 * FailedState, the immutable settings snapshot those streams emit.
 */
package app.backup5;

public interface BackupRestoreView
{

	/**
	 * Immutable snapshot of the restore settings. Every change builds a new instance, and the
	 * constructor takes the nine values in the order the fields are declared.
	 */
	class FailedState
	{
		public final boolean running;

		public final BackupSummary backup;

		public final boolean restoreContacts;

		public final boolean restoreCalendars;

		public final boolean restoreVideos;

		public final boolean restoreImages;

		public final boolean restoreAudios;

		public final boolean failedPreviously;

		public final boolean cellularAllowed;

		public FailedState(
			boolean running,
			BackupSummary backup,
			boolean restoreContacts,
			boolean restoreCalendars,
			boolean restoreVideos,
			boolean restoreImages,
			boolean restoreAudios,
			boolean failedPreviously,
			boolean cellularAllowed
		)
		{
			this.running = running;
			this.backup = backup;
			this.restoreContacts = restoreContacts;
			this.restoreCalendars = restoreCalendars;
			this.restoreVideos = restoreVideos;
			this.restoreImages = restoreImages;
			this.restoreAudios = restoreAudios;
			this.failedPreviously = failedPreviously;
			this.cellularAllowed = cellularAllowed;
		}
	}

	io.reactivex.rxjava3.core.Observable stateStream();

	void setDeleteExisting(boolean restoreContacts);

	void setRestorePhotos(boolean restorePhotos);

	void setRestoreVideos(boolean restoreVideos);

	void setRestoreContacts(boolean restoreContacts);

	void setRestoreCalendars(boolean restoreCalendars);

	void restartRestore();

	void setBackup(BackupSummary backup);

	void setCellularAllowed(boolean cellularAllowed);

	/**
	 * Kept apart from stateStream so that a failure never replaces the current settings snapshot.
	 */
	io.reactivex.rxjava3.core.Observable errorStream();

	void onStart();

	void onStop();
}
