package app.domain.repository;

import androidx.lifecycle.B_2;

import java.util.List;

import qq.b_2;
import qq.s_2;
import qq.z_2;

/**
 * Persists auto-upload source folders; the b_2 results are completables that run only once
 * subscribed.
 */
public interface FileRepository {

    b_2 saveFiles(List<AutoUploadSourceFolder> files);

    b_2 deleteFiles(List<AutoUploadSourceFolder> files);

    b_2 renameFile(AutoUploadSourceFolder file);

    b_2 getFiles();

    s_2<List<AutoUploadSourceFolder>> observeChanges();

    z_2<List<AutoUploadSourceFolder>> observeFiles();

    B_2<List<AutoUploadSourceFolder>> getLiveData();

}
