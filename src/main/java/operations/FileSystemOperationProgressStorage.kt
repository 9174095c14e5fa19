/*
 * Persists operation progress as JSON strings in private shared preferences, one entry per key;
 * taking an entry reads it and then deletes it, so it is consumed once.
 */
package operations

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

class FileSystemOperationProgressStorage(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("FileSystemOperationProgressStorage", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun loadProgress(key: String): FileSystemOperationProgress? {
        val json = preferences.getString(key, null)
        // A missing key yields null JSON, and Gson then returns null.
        return gson.fromJson(
            json,
            FileSystemOperationProgress::class.java
        )
    }

    fun takeProgress(key: String): FileSystemOperationProgress? {
        return  loadProgress(key)?.also {
            removeProgress(key)
        }
    }

    fun saveProgress(key: String, progress: FileSystemOperationProgress) {
        val json = gson.toJson(progress)
        // commit writes synchronously, so the entry is stored before this method returns.
        preferences.edit().putString(key, json).commit()
    }

    fun removeProgress(key: String) {
        preferences.edit().remove(key).commit()
    }
}
