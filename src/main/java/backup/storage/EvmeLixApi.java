/*
 * Promise-based contract for a remote backup store: quota lookup, upload and download with cancel
 * tokens, directory listing and creation, remote unzip, and single or batch deletion.
 */
package backup.storage;

import java.util.List;

import me.tatarka.ipromise.Promise;

public interface EvmeLixApi {
	long getQuota();

	Promise uploadFile(String localPath, String remotePath, me.tatarka.ipromise.CancelToken cancelLink);

	Promise getDirectoryInfo(String remoteSrcPath);

	Promise createDirectory(String remotePath);

	Promise unzipRemote(String remoteSrcPath, String remoteDstPath);

	Promise deleteFile(String remotePath);

	Promise deleteFiles(List remotePaths);

	Promise downloadFile(String relativePath, me.tatarka.ipromise.CancelToken cancelLink);
}
