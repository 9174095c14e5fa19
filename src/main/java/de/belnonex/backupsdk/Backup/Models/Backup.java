package de.belnonex.backupsdk.Backup.Models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import de.belnonex.backupsdk.Backup.Models.Calendar.CalendarEntry;
import de.belnonex.backupsdk.Backup.Models.Contact.Contact;
import de.belnonex.backupsdk.Utils.JsonUtils;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import de.belnonex.backupsdk.Utils.Constants;

public class Backup implements JsonUtils.StreamSerializable, JsonUtils.Deserializable {

	/**
	 * Enum for supported device types.
	 */
	public enum DeviceType { na, phone, tablet, pc }

	/**
	 * Enum for supported device families.
	 */
	public enum DeviceFamily { android, macos, ios, windows }

	/**
	 * The backup model version.
	 */
	public int backupModelVersion = 1;

	/**
	 * The name of the backup, if any.
	 */
	public String name;

	/**
	 * The version of the backup.
	 */
	public final Version version;

	/**
	 * Final and set only by a constructor; it decides whether deserialize resets the device type.
	 */
	public final DeviceFamily osFamily;

	/**
	 * The name of the device.
	 */
	public String deviceName;

	/**
	 * The type of the device.
	 */
	public DeviceType deviceType;

	/**
	 * The unique identifier of the device.
	 */
	public String deviceID;

	/**
	 * The instant when the backup/restore process has been started.
	 */
	public Date startDate;

	/**
	 * The preview info
	 */
	public transient BackupPreviewInfo previewInfo;

	/**
	 * The instant when the backup has been changed.
	 * Initial value is <strong>null</strong>.
	 */
	public Date modificationDate;

	/**
	 * The instant when the backup/restore process has finished.
	 * Initial value is <strong>null</strong>.
	 */
	public Date finishDate;

	/**
	 * The meta data for contacts of the backup/restore process.
	 * <strong>null</strong> if no meta data were processed for contacts.
	 */
	public ItemsMetaData<Contact> contactsMetaData;

	/**
	 * The meta data for calendar entries of the backup/restore process.
	 * <strong>null</strong> if no meta data were processed for calendar entries.
	 */
	public ItemsMetaData<CalendarEntry> calendarsMetaData;

	/**
	 * The meta data for images of the backup/restore process.
	 * <strong>null</strong> if no meta data were processed for images.
	 */
	public MediaMetaData imagesMetaData;

	/**
	 * The meta data for audios of the backup/restore process.
	 * <strong>null</strong> if no meta data were processed for audios.
	 */
	public MediaMetaData audiosMetaData;

	/**
	 * The meta data for videos of the backup/restore process.
	 * <strong>null</strong> if no meta data were processed for videos.
	 */
	public MediaMetaData videosMetaData;

	/**
	 * The backup/restore task list to process.
	 */
	private transient Backup taskListToProcess;

	/**
	 * Cached result of {@link #versionsOfMediaItems()}.
	 */
	private transient Version[] mediaVersions;

	/**
	 * Creates a new backup object which holds all the data required for the backup/restore process for the current running OS family.
	 *
	 * @param startDate The instant when the backup/restore process has been started.
	 */
	public Backup(final Date startDate) {
		// This constructor always assumes the Android family. The version is always the current
		// constant, whatever data later fills the object.
		this.osFamily 			= DeviceFamily.android;
		this.startDate          = startDate;
		this.version            = Constants.version;
	}

	public Backup(final Date startDate, final DeviceFamily osFamily) {
		this.osFamily 			= osFamily;
        this.startDate          = startDate;
        this.version            = Constants.version;
    }

    // region: Serialization

	/**
	 * Custom-configured Gson instance which writes only count and bytes of the meta data.
	 */
	private static Gson backupCustomGson = null;

	/**
	 * Gets the custom-configured {@link Gson} instance for serialization.
	 * @return   The lazily created {@code backupCustomGson}.
	 */
	private static Gson getBackupGson() {
		// Lazily built and not synchronized, so concurrent first calls may each build their own
		// instance; each one is configured identically.
		if (backupCustomGson == null) {
			final Type contactsType = new TypeToken<ItemsMetaData<Contact>>(){}.getType();
			final Type calendarsType = new TypeToken<ItemsMetaData<CalendarEntry>>(){}.getType();

			// The meta-data adapters write only count and bytes, so item lists are dropped on
			// output. Both serializer and deserializer are registered for Version.
			backupCustomGson = new GsonBuilder()
					.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
					.registerTypeAdapter(calendarsType, new ItemsMetaDataSerializer<CalendarEntry>(calendarsType).nullSafe())
					.registerTypeAdapter(contactsType, new ItemsMetaDataSerializer<Contact>(contactsType).nullSafe())
					.registerTypeAdapter(MediaMetaData.class, new MediaMetaDataSerializer().nullSafe())
					.registerTypeAdapter(Version.class, new Version.VersionSerializer())
					.registerTypeAdapter(Version.class, new Version.VersionDeserializer())
					.create();
		}
		return backupCustomGson;
	}

	/**
	 * Serializes a Backup object to json and writes it into a Stream.
	 *
	 * @param stream   The output stream to write the result to.
	 */
	@Override
	public void serialize(final Writer stream) {
		getBackupGson().toJson(this, stream);
	}

	/**
	 * Deserializes a json string from a Stream and returns the converted Backup object.
	 *
	 * @param stream   The input stream to read from.
	 * @return         The deserialized backup object.
	 */
	public static Backup deserialize(final Reader stream) {
		// Throws if Gson returns null, which happens for empty input.
		Backup backup = getBackupGson().fromJson(stream, Backup.class);
		// Device type is reset to na for Windows-family backups, whatever was stored.
		if (backup.osFamily == DeviceFamily.windows) {
			backup.deviceType = DeviceType.na;
		}
		return backup;
	}

	// TypeAdapter to serialize ItemsMetaData objects (e.g. for Contacts)
	private static class ItemsMetaDataSerializer<T> extends TypeAdapter<ItemsMetaData<T>> {

		private final Type itemsMetaDataType;

		private ItemsMetaDataSerializer(final Type itemsMetaDataType) {
			this.itemsMetaDataType = itemsMetaDataType;
		}

		@Override
		public ItemsMetaData<T> read(JsonReader in) {
			return JsonUtils.deserialize(itemsMetaDataType, in);
		}

		@Override
		public void write(JsonWriter out, ItemsMetaData<T> value) throws IOException {
			// Writes only count and bytes. Reading these back through read yields meta data
			// without its items.
			out.beginObject();
			out.name("count").value(value.count);
			out.name("bytes").value(value.bytes);
			out.endObject();
		}

	}

	private static class MediaMetaDataSerializer extends TypeAdapter<MediaMetaData> {

		@Override
		public MediaMetaData read(JsonReader in) {
			return JsonUtils.deserialize(TypeToken.get(MediaMetaData.class).getType(), in);
		}

		@Override
		public void write(JsonWriter out, MediaMetaData value) throws IOException {
			out.beginObject();
			out.name("count").value(value.count);
			out.name("bytes").value(value.bytes);
			out.endObject();
		}

	}
	// endregion

	// region: Operations

	/**
	 * Creates a backup/restore task list from this backup which contains the entries that should be processed.
	 * Media meta data of {@code other} are subtracted from the media meta data of this backup.
	 *
	 * @param    other The other backup whose media entries are subtracted from this one.
	 * @param    isBackupOrRestore True to merge the contacts and calendars meta data with those of {@code other},
	 *           false to copy the ones of this backup.
	 * @return   A backup object containing only the entries relevant for processing.
	 */
	public Backup createTaskList(final Backup other, boolean isBackupOrRestore) {
		// The new Backup takes the current version and the Android family, not those of this
		// backup.
		final Backup taskList = new Backup(this.startDate);

		// only the device id is copied
		taskList.deviceID = this.deviceID;

		// When true, a null contacts entry in this backup stays null, whatever other holds.
		if (isBackupOrRestore) {
			taskList.contactsMetaData = handleMetaDataMerge(this.contactsMetaData, other.contactsMetaData);
		} else {
			// When false, this backup's meta data is copied, so the task list does not share the
			// instance.
			if (this.contactsMetaData != null) {
				taskList.contactsMetaData = new ItemsMetaData<>(this.contactsMetaData);
			}
		}

		if (isBackupOrRestore) {
			taskList.calendarsMetaData = handleMetaDataMerge(this.calendarsMetaData, other.calendarsMetaData);
		} else {
			if (this.calendarsMetaData != null) {
				taskList.calendarsMetaData = new ItemsMetaData<>(this.calendarsMetaData);
			}
		}

		// Media kinds missing here stay null in the task list, even if other has them.
		if (this.imagesMetaData != null) {
			taskList.imagesMetaData = this.imagesMetaData.subtract(other.imagesMetaData);
		}

		if (this.audiosMetaData != null) {
			taskList.audiosMetaData = this.audiosMetaData.subtract(other.audiosMetaData);
		}

		if (this.videosMetaData != null) {
			taskList.videosMetaData = this.videosMetaData.subtract(other.videosMetaData);
		}

		return taskList;
	}

	/**
	 * Gets the {@linkplain #taskListToProcess task list} of this backup object.
	 *
	 * @return   The task list.
	 */
	public Backup getTaskListToProcess() {
		return taskListToProcess;
	}

	/**
	 * Intersects this backup with another. Media entries of this backup are included in the result, if they are contained
	 * also in the other backup; contacts and calendars meta data of this backup are copied.
	 *
	 * @param    other The other backup which is intersected with this one.
	 * @return   A new backup object, not bound to this or other, that contains only the intersecting entries.
	 */
	public Backup intersect(final Backup other) {
		// Only deviceID and meta data are carried over; name, dates and device fields stay unset.
		final Backup result = new Backup(this.startDate);

		result.deviceID = this.deviceID;

		if (this.contactsMetaData != null) {
			result.contactsMetaData = new ItemsMetaData<>(this.contactsMetaData);
		}

		if (this.calendarsMetaData != null) {
			result.calendarsMetaData = new ItemsMetaData<>(this.calendarsMetaData);
		}

		if (this.imagesMetaData != null) {
			result.imagesMetaData = this.imagesMetaData.intersect(other.imagesMetaData);
		}

		if (this.audiosMetaData != null) {
			result.audiosMetaData = this.audiosMetaData.intersect(other.audiosMetaData);
		}

		if (this.videosMetaData != null) {
			result.videosMetaData = this.videosMetaData.intersect(other.videosMetaData);
		}

		return result;
	}

	/**
	 * Creates a new backup with the contacts and calendars meta data of {@code other} and the media meta data
	 * of this backup merged with those of {@code other}.
	 *
	 * @param other   The other backup whose meta data is merged.
	 * @return        The merge result.
	 */
	public Backup mergeMetaData(final Backup other) {
		final Backup result = new Backup(this.startDate);

		result.deviceID = this.deviceID;
		// Contacts and calendars come only from other; this backup's values are ignored.
		result.contactsMetaData = (other.contactsMetaData != null) ? new ItemsMetaData<>(other.contactsMetaData) : null;
		result.calendarsMetaData = (other.calendarsMetaData != null) ? new ItemsMetaData<>(other.calendarsMetaData) : null;

		// Unlike the contacts overload, a null own media value yields other itself, not a copy.
		result.imagesMetaData = handleMetaDataMerge(this.imagesMetaData, other.imagesMetaData);
		result.audiosMetaData = handleMetaDataMerge(this.audiosMetaData, other.audiosMetaData);
		result.videosMetaData = handleMetaDataMerge(this.videosMetaData, other.videosMetaData);

		return result;
	}

	/**
	 * A null own value returns null, so there is nothing to merge into.
	 */
	private static <T> ItemsMetaData<T> handleMetaDataMerge(ItemsMetaData<T> own, ItemsMetaData<T> other) {
		return (own != null) ? own.merge(other) : null;
	}

	private static MediaMetaData handleMetaDataMerge(MediaMetaData own, MediaMetaData other) {
		return (own != null) ? own.merge(other) : other;
	}

	/**
	 * Sets the backup/restore task list of this backup object.
	 *
	 * @param taskListToProcess The task list to set.
	 */
	public void setTaskListToProcess(final Backup taskListToProcess) {
		this.taskListToProcess = taskListToProcess;
	}

	/**
	 * Returns a string representation of this backup object which includes its descriptive properties.
	 */
	@Override
	public String toString() {
		return String.format("name= %s version= %s osFamily= %s backupModelVersion= %s deviceName= %s deviceType= %s deviceID= %s startDate= %s modificationDate= %s finishDate= %s",
				this.name, this.version, this.osFamily, this.backupModelVersion, this.deviceName, this.deviceType, this.deviceID, this.startDate, this.modificationDate, this.finishDate);
	}
	//endregion

	/**
	 * Compares this backup with another for equality which is the case if their respective {@linkplain #deviceID device ids}
	 * and all their meta data are equal.
	 */
	@Override
	public boolean equals(Object obj_p)
	{
		// Compares only deviceID and the five meta data fields. Name, version, dates and device
		// fields are ignored.
		return (
				(obj_p instanceof Backup)
			&&
				(
					(this.deviceID != null && this.deviceID.equals(((Backup)obj_p).deviceID))
				||
					(this.deviceID == null && ((Backup)obj_p).deviceID == null)
				)
			&&
				metaDataEqual(this.contactsMetaData, ((Backup)obj_p).contactsMetaData)
			&&
				metaDataEqual(this.calendarsMetaData, ((Backup)obj_p).calendarsMetaData)
			&&
				metaDataEqual(this.imagesMetaData, ((Backup)obj_p).imagesMetaData)
			&&
				metaDataEqual(this.audiosMetaData, ((Backup)obj_p).audiosMetaData)
			&&
				metaDataEqual(this.videosMetaData, ((Backup)obj_p).videosMetaData)
		);
	}

	/**
	 * Checks two meta data objects against {@code null} and delegates to equals if needed
	 *
	 * @param  own - first meta data
	 * @param  other - second meta data
     * @return comparison result
	 */
	private <T> boolean metaDataEqual(T own, T other)
	{
		if (own != null && other != null)
		{
			return own.equals(other);
		}

		return (own == null && other == null);
	}

	@Override
	public int hashCode()
	{
		// Uses the same fields as equals, so equal backups hash equally. The field order differs
		// from equals, but that does not affect consistency.
		int result = (this.deviceID != null) ? this.deviceID.hashCode() : 0;
		result = result * 31 + ((this.contactsMetaData != null) ? this.contactsMetaData.hashCode() : 0);
		result = result * 31 + ((this.calendarsMetaData != null) ? this.calendarsMetaData.hashCode() : 0);
		result = result * 31 + ((this.videosMetaData != null) ? this.videosMetaData.hashCode() : 0);
		result = result * 31 + ((this.imagesMetaData != null) ? this.imagesMetaData.hashCode() : 0);
		result = result * 31 + ((this.audiosMetaData != null) ? this.audiosMetaData.hashCode() : 0);
		return result;
	}

	/**
	 * Collects the version of this backup and the versions read from the fingerprints of its media items.
	 *
	 * @return a distinct set of versions used for media items
	 */
	public Version[] versionsOfMediaItems() {
		// Computed once and cached. Meta data changed later is not reflected, because the cache is
		// never cleared.
		if (mediaVersions == null) {

			final List<Version> versions = new ArrayList<>();
			// The backup's own version always comes first; duplicates are dropped by equals, so
			// order is first seen.
			versions.add(version);

			if (imagesMetaData != null && imagesMetaData.items != null) {
				for (MediaItem item : imagesMetaData.items) {
					Version version = Version.getVersionFromFingerprint(item.fingerprint);
					if (!versions.contains(version)) {
						versions.add(version);
					}
				}
			}

			if (videosMetaData != null &&videosMetaData.items != null) {
				for (MediaItem item : videosMetaData.items) {
					Version version = Version.getVersionFromFingerprint(item.fingerprint);
					if (!versions.contains(version)) {
						versions.add(version);
					}
				}
			}

			if (audiosMetaData != null && audiosMetaData.items != null) {
				for (MediaItem item : audiosMetaData.items) {
					Version version = Version.getVersionFromFingerprint(item.fingerprint);
					if (!versions.contains(version)) {
						versions.add(version);
					}
				}
			}

			mediaVersions = versions.toArray(new Version[versions.size()]);
		}

		return mediaVersions;
	}
}
