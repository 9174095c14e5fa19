/*
 * Holds the media part of a backup as a list of MediaItems with a cached count and total bytes,
 * and computes set operations between two such lists. The constructor folds items that are equal
 * by size and fingerprint into one through a TreeSet and pools their Android paths. intersect,
 * subtract and merge return instances built that way. appendMediaItem and removeMediaItems change
 * this instance and update count and bytes. deserialize reads JSON with a Gson whose MediaItem
 * adapter fills in missing Android paths from the item's PathDictionary and a restore directory
 * from the given MediaLocationProvider.
 */
package de.belnonex.backupsdk.Backup.Models;

import de.belnonex.backupsdk.Utils.PathUtils;

import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.backup.media.MediaLocationProvider;
import de.belnonex.backupsdk.Utils.JsonUtils;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class MediaMetaData implements JsonUtils.Deserializable {

	public int count;
	public long bytes;
	public List<MediaItem> items;

	public MediaMetaData(List<MediaItem> items) {
		TreeSet<MediaItem> set;
		// Example: two items with equal size and fingerprint, with paths {a} and {b}, become one
		// item with paths {a, b}; count and bytes then describe the folded list.
		this.items = new ArrayList<>(set = createSetWithRespectToAndroidPathInformation(items));
		count = set.size();
		bytes = getBytes(this.items);
	}

	private long getBytes(Collection<MediaItem> items) {

		long bytes = 0;

		for (MediaItem item : items) {
			bytes += item.bytes;
		}

		return bytes;
	}

	public static MediaMetaData deserialize(Reader reader, MediaLocationProvider environmentService) {
		// Builds a new Gson on every call, because the item adapter holds the given location
		// provider.
		return getMediaItemGson(environmentService).fromJson(reader, MediaMetaData.class);
	}

	private static Gson getMediaItemGson(MediaLocationProvider environmentService) {
		return new GsonBuilder()
				.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
				.registerTypeAdapter(MediaItem.class, new MediaItemDeserializer(environmentService))
				.create();
	}

	/**
	 * Gathers every path of every item into one list; duplicates stay in it, which the contains
	 * checks below tolerate.
	 */
	private List<String> getPathsFromLocalBackup(List<MediaItem> localMediaItems) {

		List<String> localPaths = new ArrayList<>();

		for (MediaItem oldItem : localMediaItems) {
			localPaths.addAll(oldItem.androidPaths);
		}

		return localPaths;
	}

	/**
	 * Picks each remote item that has no equal (same size and fingerprint) local item and exactly
	 * one path; only these are candidates for dropping in intersect.
	 */
	private List<MediaItem> identifyItemsToBeRemoved(List<MediaItem> localMediaItems, List<MediaItem> remoteItemsToBeSubstracted) {

		List<MediaItem> itemsToBeRemoved = new ArrayList<>();
		for (MediaItem item : remoteItemsToBeSubstracted) {
			if (!localMediaItems.contains(item)) {
				if (item.androidPaths.size() == 1) {
					itemsToBeRemoved.add(item);
				}
			}
		}

		return itemsToBeRemoved;
	}

	/**
	 * Walks backwards so that removing by index does not shift entries not yet visited.
	 */
	private void removeItemsThatHaveNoPathsLeft(List<MediaItem> intersectedItems) {
		for (int i = intersectedItems.size() - 1; i >= 0; i--) {
			if (intersectedItems.get(i).androidPaths.isEmpty()) {
				intersectedItems.remove(i);
			}
		}
	}

	/**
	 * Cuts each intersected item down to the paths that some local item also has. The path sets
	 * are changed in place, and they belong to the same MediaItem objects held by the argument of
	 * intersect.
	 */
	private void removeLocallyDeletedPaths(List<MediaItem> localMediaItems, List<MediaItem> intersectedItems) {

		List<String> localPaths = getPathsFromLocalBackup(localMediaItems);

		for (MediaItem item : intersectedItems) {

			// Collects the paths first and removes them afterwards, since removing from the
			// TreeSet while iterating it would throw ConcurrentModificationException.
			List<String> pathsToBeRemoved = new ArrayList<>();
			for (String path : item.androidPaths) {
				if (!localPaths.contains(path)) {
					pathsToBeRemoved.add(path);
				}
			}
			for (String path : pathsToBeRemoved) {
				item.androidPaths.remove(path);
			}
		}
	}

	/**
	 * Duplicates are detected by fingerprint alone, not by size; when the item is added, bytes is
	 * recomputed from the whole list.
	 */
	public void appendMediaItem(MediaItem item) {
		boolean append = true;
		for (MediaItem oldItem : items) {
			if (item.fingerprint.equals(oldItem.fingerprint)) {
				append = false;
				break;
			}
		}

		if (append) {
			items.add(item);
			count = items.size();
			bytes = getBytes(items);
		}
	}

    /**
     * Returns the first item whose fingerprint equals the hash, and null for a null or empty list
     * or when nothing matches.
     */
    public MediaItem containsMediaItem(String hash) {
        if (items == null || items.size() == 0) {
            return null;
        }

        for (MediaItem item : items) {
            if (item.fingerprint.equals(hash)) {
                return item;
            }
        }

        return null;
    }

    public TreeSet<MediaItem> createSetWithRespectToAndroidPathInformation(List<MediaItem> items) {

		// The TreeSet orders and folds items by MediaItem.compareTo and keeps the first one
		// inserted; a null list gives an empty set, so the loop below never touches it.
		TreeSet<MediaItem> targetSet = items != null ? new TreeSet<>(items) : new TreeSet<>();

		for (MediaItem itemInTarget: targetSet) {
			for (MediaItem i: items) {
				if (itemInTarget.equals(i)){
					// Adds each duplicate's paths to the kept item; the kept item is the object
					// from the input list, so the caller's item changes too.
					itemInTarget.androidPaths.addAll(i.androidPaths);
				}
			}
		}

		return targetSet;
	}

	@Override
	public boolean equals(Object o) {

		if (!(o instanceof MediaMetaData)) {
			return false;
		}

		MediaMetaData that = (MediaMetaData) o;

		// Compares the items as TreeSets, so list order and folded duplicates do not affect
		// equality.
		return count == that.count
				&& bytes == that.bytes
				&& (new TreeSet<>(items == null ? Collections.<MediaItem>emptyList() : items)).
				equals(new TreeSet<>(that.items == null ? Collections.<MediaItem>emptyList() : that.items));
	}

	@Override
	public int hashCode() {
		int result = count;
		result = 31 * result + (int) (bytes ^ (bytes >>> 32));
		// Hashes only the number of distinct items, not their contents, which stays consistent
		// with equals because equal sets have equal sizes.
		result = 31 * result + (items != null ? new TreeSet<>(items).size() : 0);
		return result;
	}

	/**
	 * Starts from the argument's (remote) items. It drops those with no local match whose single
	 * path is not among local paths, trims the paths of the rest to local paths, and removes items
	 * left with no path. Example: local A at /x; remote A at {/x, /y} and B at {/z} gives [A at
	 * {/x}]. A null argument or one with count 0 gives an empty result.
	 */
	public MediaMetaData intersect(MediaMetaData metaData) {

		if (metaData == null || metaData.count <= 0) {
			return new MediaMetaData(new ArrayList<MediaItem>());
		}

		List<MediaItem> intersectedItems = intersect(this, metaData);

		removeLocallyDeletedPaths(items, intersectedItems);

		removeItemsThatHaveNoPathsLeft(intersectedItems);

		return new MediaMetaData(new ArrayList<>(intersectedItems));
	}

	private List<MediaItem> intersect(MediaMetaData localMediaItems, MediaMetaData remoteSetToBeSubstracted) {

		// Copies the list so removals do not touch the argument's list; the MediaItem objects
		// inside are still shared.
		List<MediaItem> startList = new ArrayList<MediaItem>(remoteSetToBeSubstracted.items);
		List<MediaItem> itemsToBeRemoved = identifyItemsToBeRemoved(localMediaItems.items, startList);

		List<String> localPaths = getPathsFromLocalBackup(localMediaItems.items);

		// Each candidate has exactly one path, so this removes it when that path is missing
		// locally; remove drops the first equal element.
		for (MediaItem itemToBeRemoved : itemsToBeRemoved) {
			//remove the item if one of its paths is not present locally
			for (String path : itemToBeRemoved.androidPaths) {
				if (!localPaths.contains(path)) {
					startList.remove(itemToBeRemoved);
				}
			}
		}

		return startList;
	}

	/**
	 * Returns the argument instance itself, or a new empty one for null; this instance's items do
	 * not take part.
	 */
	public MediaMetaData merge(MediaMetaData metaData) {

		if (metaData == null) {
			return new MediaMetaData(new ArrayList<MediaItem>());
		}

		return metaData;
	}

	/**
	 * Matches by fingerprint and removes only the first match for each given item. bytes drops by
	 * the given item's size, not by the size of the stored one.
	 */
	public void removeMediaItems(Collection<MediaItem> collection) {
		for (MediaItem item : collection) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).fingerprint.equals(item.fingerprint)) {
					count--;
					bytes -= item.bytes;
					items.remove(i);
					break;
				}
			}
		}
	}

	/**
	 * Total number of paths over all items; an item with three paths counts three.
	 */
	public int itemPathsCount() {
		int count = 0;
		if (items == null || items.size() == 0) {
			return 0;
		}

		for (MediaItem item : items) {
			count += item.androidPaths.size();
		}

		return count;
	}

	/**
	 * Removes the argument's items from a sorted copy of this list, then rebuilds count and bytes
	 * through the constructor. A null argument or one with count 0 yields a rebuilt copy of this
	 * list.
	 */
	public MediaMetaData subtract(MediaMetaData metaData) {
		if (metaData == null || metaData.count <= 0) {
			return new MediaMetaData(items);
		}

		TreeSet<MediaItem> subtractedItems = new TreeSet<>(items);
		subtractedItems.removeAll(metaData.items);

		MediaMetaData subtracted = new MediaMetaData(new ArrayList<>(subtractedItems));
		return subtracted;
	}

	//Deserializes media items and derives androidPaths from the path dictionary
	//when they are missing in the json
	private static class MediaItemDeserializer extends TypeAdapter<MediaItem> {

		/**
		 * Supplies the restore directory for each media type when paths are derived.
		 */
		private final MediaLocationProvider environmentService;

		private MediaItemDeserializer(MediaLocationProvider environmentService) {
			this.environmentService = environmentService;
		}

		/**
		 * Only reading is supported; writing a MediaItem through this adapter always throws.
		 */
		@Override
		public void write(JsonWriter out, MediaItem value) {
			throw new UnsupportedOperationException();
		}

		@Override
		public MediaItem read(JsonReader in) {

			//Deserialize the item, android paths may still be missing
			MediaItem mediaItem = JsonUtils.deserialize(MediaItem.class, in);
			String fingerprint = mediaItem.fingerprint;

			//Use the last 5 characters of the fingerprint as the filename, combined with the file extension
			String fileName = fingerprint.substring(fingerprint.length() - 5) + "." + mediaItem.fileExtension;

			// Paths present in the JSON are kept unchanged; derivation runs only when they are
			// absent.
			if (mediaItem.androidPaths == null) {

				if (mediaItem.pathDictionary == null) {
					throw new JsonParseException("couldnt parse json");
				}
				// iOS albums take priority; the macOS paths are read only when no album list is
				// present.
				List<String> backupPaths = mediaItem.pathDictionary.iOSAlbums;
				List<String> backupPaths2 = new ArrayList<>();

				//If there are no iOS Paths, we expect macOS paths
				if (backupPaths == null) {

					backupPaths = mediaItem.pathDictionary.macOSPaths;
					if (backupPaths == null)
						throw new JsonParseException("couldnt parse json");

					//Keep the directory of each mac path and append the file name
					for (String path : backupPaths) {
						int indexOfLastSlash = path.lastIndexOf("/");
						// Example: "/a/b/old.jpg" with file name "12345.jpg" gives
						// "/a/b/12345.jpg"; a path with no slash gives just the file name.
						String directoryPath = indexOfLastSlash == -1 ? fileName : path.substring(0, indexOfLastSlash + 1) + fileName;
						backupPaths2.add(directoryPath);
					}
				} else {
					//iOS albums are used as directories for the file name
					for (String s : backupPaths) {
						// Example: album "Trips" gives "Trips/12345.jpg".
						backupPaths2.add(s + "/" + fileName);
					}
				}


				//Here we set the androidPaths we just derived
				// The androidPaths set is a set to ensure there are no duplicates,
				// since we use normalized paths
				Set<String> paths = new TreeSet<>();
				// An unknown extension yields a null MIME type, which fromMimeType maps to UNKNOWN
				// before the base directory is chosen.
				String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mediaItem.fileExtension);
				MediaType type = MediaType.fromMimeType(mime);
				String baseDirectory = environmentService.restoreDirectory(type);

				//If there are no iOS or macOS paths, we use the default media directory
				if (backupPaths2.size() == 0) {
					paths.add(pathInDirectory(baseDirectory, fileName));
				}

				//Here we add normalized paths
				for (String s : backupPaths2) {
					paths.add(pathInDirectory(baseDirectory, PathUtils.sanitizePath(s)));
				}
				mediaItem.androidPaths = paths;
				// Cleared so the item carries only androidPaths after reading.
				mediaItem.pathDictionary = null;
			}
			return mediaItem;
		}

		//Joins a relative path to the base directory, rejecting parent directory segments
		private static String pathInDirectory(String baseDirectory, String relativePath) {
			// A null relative path aborts parsing.
			if (relativePath == null) {
				throw new JsonParseException("couldnt parse json");
			}
			// A segment that is exactly ".." aborts parsing: "a/../b" throws, while "a/..b" passes
			// because its segment is "..b".
			for (String segment : relativePath.split("/")) {
				if (segment.equals("..")) {
					throw new JsonParseException("couldnt parse json");
				}
			}
			// Example: base "/r" and "a/b.jpg" give "/r/a/b.jpg".
			return baseDirectory + "/" + relativePath;
		}
	}
}
