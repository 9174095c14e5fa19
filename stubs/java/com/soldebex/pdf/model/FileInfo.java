// Stand-in for the PDF SDK's com.soldebex.pdf.model.FileInfo (the PDF SDK is not in the build): a
// document the viewer has open. The project only passes it through.
package com.soldebex.pdf.model;

import java.io.File;

public class FileInfo {
    private final int type;
    private final File file;

    public FileInfo(int type, File file) {
        this.type = type;
        this.file = file;
    }

    public int getType() {
        return type;
    }

    public File getFile() {
        return file;
    }
}
