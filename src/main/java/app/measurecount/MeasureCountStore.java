/*
 * Declares storage for MeasureCountTool entries: a LiveData of tools, a label-based list, and add,
 * update and remove.
 */
package app.measurecount;

import androidx.lifecycle.LiveData;

import com.soldebex.pdf.dialog.measurecount.MeasureCountTool;

import java.util.List;

public interface MeasureCountStore {
    LiveData getToolsLiveData();
    List<MeasureCountTool> getTools(String label);
    void addTool(MeasureCountTool tool);
    void updateTool(MeasureCountTool tool);
    void removeTool(MeasureCountTool tool);
}
