/*
 * Holds the current ToolManager in LiveData and republishes its tool events: toolChanged events
 * become ToolChange values and onToolSet events become ToolSet values, and each can be observed
 * through a lifecycle owner. setToolManager moves both listeners from the old manager to the new
 * one and seeds the change and set data with the new manager's current tool. getCurrentTool reads
 * the tool from the latest ToolChange.
 */
package app.tools;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.soldebex.pdf.tools.Pan;
import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.tools.ToolManager;

public class ToolViewModel extends ViewModel {

    /**
     * Pairs the new tool with the one it replaced; previousTool is null in the value seeded by
     * setToolManager.
     */
    public static final class ToolChange {
        public final Tool tool;
        public final Tool previousTool;

        public ToolChange(Tool previousTool, Tool tool) {
            this.previousTool = previousTool;
            this.tool = tool;
        }
    }

    public static final class ToolSet {
        public final Tool tool;

        public ToolSet(Tool tool) {
            this.tool = tool;
        }
    }

    private MutableLiveData<ToolManager> toolManagerData = new MutableLiveData<>();
    private MutableLiveData<ToolChange> toolChangeData = new MutableLiveData<>();
    private MutableLiveData<ToolSet> toolSetData = new MutableLiveData<>();

    // this method may return null if a tool hasn't been created yet
    public ToolManager.Tool getCurrentTool() {
        return toolChangeData.getValue() == null ? null : toolChangeData.getValue().tool;
    }

    private ToolManager.ToolChangedListener toolChangedListener = new ToolManager.ToolChangedListener() {
        @Override
        public void toolChanged(ToolManager.Tool tool, ToolManager.Tool previousTool) {
            // A Pan tool is switched to preset mode before observers hear about it.
            if (tool instanceof Pan) {
                ((Pan) tool).enablePresetMode();
            }
            // LiveData.setValue must run on the main thread, so the manager has to report tool
            // changes there.
            toolChangeData.setValue(new ToolChange((Tool) previousTool, (Tool) tool));
        }
    };

    private ToolManager.ToolSetListener toolSetListener = new ToolManager.ToolSetListener() {
        @Override
        public void onToolSet(ToolManager.Tool tool) {
            toolSetData.setValue(new ToolSet((Tool) tool));
        }
    };

    public ToolManager getToolManager() {
        return toolManagerData.getValue();
    }

    public void observeToolChange(LifecycleOwner owner, Observer<ToolChange> observer) {
        toolChangeData.observe(owner, observer);
    }

    public void observeToolManager(LifecycleOwner owner, Observer<ToolManager> observer) {
        toolManagerData.observe(owner, observer);
    }

    public void observeToolSet(LifecycleOwner owner, Observer<ToolSet> observer) {
        toolSetData.observe(owner, observer);
    }

    // Moves the tool listeners from the previous tool manager to the new one
    public void setToolManager(ToolManager toolManager) {
        // Detaching first stops the old manager from updating this model's data after it has been
        // replaced.
        if (toolManagerData.getValue() != null) {
            toolManagerData.getValue().removeToolChangedListener(toolChangedListener);
            toolManagerData.getValue().removeToolSetListener(toolSetListener);
        }
        toolManagerData.setValue(toolManager);
        // With a null manager nothing below runs, so the last ToolChange and ToolSet stay
        // published.
        if (toolManager != null) {
            toolChangeData.setValue(null);
            toolManager.addToolChangedListener(toolChangedListener);
            toolManager.addToolSetListener(toolSetListener);
            // The seeded change has no previous tool and is published after both listeners are
            // registered.
            toolChangeData.setValue(new ToolViewModel.ToolChange(null, (Tool) toolManager.getTool()));
            toolSetData.setValue(new ToolViewModel.ToolSet((Tool) toolManager.getTool()));
        }
    }
}
