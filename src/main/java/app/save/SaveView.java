/*
 * Activity view contract for the save screen. It sets the export format, shows an error by file
 * name, updates two path lists, shows and hides loading, closes, and reports either a save or an
 * upload target.
 */
package app.save;

import app.activity3.ActivityView;
import app.upload7.UploadTarget;

import java.util.List;

public abstract interface SaveView
  extends ActivityView
{
  public abstract void setFormat(ExportFormat format);
  
  public abstract void showError(String fileName);
  
  public abstract void updateSelection(List overwritePaths, List selectedPaths);
  
  public abstract void showLoading();
  
  public abstract void hideLoading();
  
  public abstract void close();
  
  public abstract void showSaved();
  
  public abstract void showResult(UploadTarget target);
}
