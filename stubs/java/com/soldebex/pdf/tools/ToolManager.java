// Stand-in for the PDF SDK's com.soldebex.pdf.tools.ToolManager (the PDF SDK is not in the build): the
// viewer's annotation tools. Only the members the project calls.
package com.soldebex.pdf.tools;

public class ToolManager {
    private boolean readOnly;

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
