/*
 * Wraps a backup model, built directly or parsed from JSON, and answers per-category questions
 * about it: whether audio, calendars, contacts, images or videos are present, and how many items
 * and bytes each holds. A category counts as present only when its metadata is non-null and its
 * count is at least 1; otherwise its count and byte getters return 0. Equality and hash code
 * depend on the wrapped backup alone.
 */
package app.backup5;

import de.belnonex.backupsdk.Backup.Models.Backup;

import java.io.Serializable;
import java.io.StringReader;
import java.util.Objects;

public class BackupSummary implements Serializable
{
	public final Backup backup;

	public BackupSummary(Backup backup)
	{
		this.backup = backup;
	}

	public BackupSummary(String json)
	{
		Backup instance = Backup.deserialize(new StringReader(json));
		backup = instance;
	}

	public int audioCount()
	{
		// hasAudio guards against null metadata, so a missing category returns 0 instead of
		// throwing.
		return hasAudio() ? backup.audiosMetaData.count : 0;
	}

	public long audioBytes()
	{
		return hasAudio() ? backup.audiosMetaData.bytes : 0;
	}

	public int calendarCount()
	{
		return hasCalendars() ? backup.calendarsMetaData.count : 0;
	}

	public long calendarBytes()
	{
		return hasCalendars() ? backup.calendarsMetaData.bytes : 0;
	}

	public int contactCount()
	{
		return hasContacts() ? backup.contactsMetaData.count : 0;
	}

	public long contactBytes()
	{
		return hasContacts() ? backup.contactsMetaData.bytes : 0;
	}

	public int imageCount()
	{
		return hasImages() ? backup.imagesMetaData.count : 0;
	}

	public long imageBytes()
	{
		return hasImages() ? backup.imagesMetaData.bytes : 0;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 7;
		// A null backup hashes as 31 * 7 + 0 = 217, which matches Objects.equals treating two null
		// backups as equal.
		result = prime * result + (backup == null ? 0 : backup.hashCode());
		return result;
	}

	public long totalBytes()
	{
		// Unlike the per-category getters, this only null-checks the metadata, so a category with
		// count 0 still adds its bytes. For example, images 100, videos null and audio 50 give
		// 150.
		long count = 0;
		count += backup.imagesMetaData != null ? backup.imagesMetaData.bytes : 0;
		count += backup.videosMetaData != null ? backup.videosMetaData.bytes : 0;
		count += backup.audiosMetaData != null ? backup.audiosMetaData.bytes : 0;
		count += backup.contactsMetaData != null ? backup.contactsMetaData.bytes : 0;
		count += backup.calendarsMetaData != null ? backup.calendarsMetaData.bytes : 0;
		return count;
	}

	public int videoCount()
	{
		return hasVideos() ? backup.videosMetaData.count : 0;
	}

	public long videoBytes()
	{
		return hasVideos() ? backup.videosMetaData.bytes : 0;
	}

	public boolean hasAudio()
	{
		// Requiring count >= 1 makes a present but empty category count as absent.
		return backup.audiosMetaData != null && backup.audiosMetaData.count >= 1;
	}

	public boolean hasCalendars()
	{
		return backup.calendarsMetaData != null && backup.calendarsMetaData.count >= 1;
	}

	public boolean hasContacts()
	{
		return backup.contactsMetaData != null && backup.contactsMetaData.count >= 1;
	}

	public boolean hasImages()
	{
		return backup.imagesMetaData != null && backup.imagesMetaData.count >= 1;
	}

	public boolean hasVideos()
	{
		return backup.videosMetaData != null && backup.videosMetaData.count >= 1;
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other)
			return true;
		else if (!(other instanceof BackupSummary))
			return false;

		BackupSummary o = (BackupSummary) other;

		// Objects.equals makes the comparison null-safe on both sides.
		return Objects.equals(backup, o.backup);
	}

}
