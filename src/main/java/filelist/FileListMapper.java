package filelist;

import app.lifecycle2.Transformer;

/**
 * Declares no members beyond those of Transformer.
 */
public interface FileListMapper extends Transformer {

 }
