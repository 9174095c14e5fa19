// Stand-in for the PDF SDK's com.soldebex.sdf.SDFDoc (the PDF SDK is not in the build): only the save
// modes the app names.
package com.soldebex.sdf;

public class SDFDoc {
    public enum SaveMode {
        REMOVE_UNUSED
    }
}
