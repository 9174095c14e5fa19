/*
 * Opens GardaroActivity for one file, handing the file info over as the GARDARO_DATA extra.
 */
package app.pellavan

import android.content.Context
import android.content.Intent
import app.functional.ValueProducer
import app.model.FileInfo2
import com.belnonex.evmelix.gardaro.ui.screen.GardaroActivity

class GardaroLauncher(private val fileInfo: FileInfo2, private val context: Context) :
    ValueProducer<Unit> {
    override fun produce() {
        val intent = Intent(context, GardaroActivity::class.java)
        // Starting an activity from a non-Activity context needs this flag; the activity then
        // starts in a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("GARDARO_DATA", fileInfo)
        context.startActivity(intent)
    }
}
