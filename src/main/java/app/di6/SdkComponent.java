/*
 * Lists the eight objects this interface hands out. Accessor names differ from the types they
 * return: detectionProcessor returns a BlobWriter and settingsStore returns a BlobFileManager.
 */
package app.di6;

import app.blobs.BlobFileManager;
import app.blobs.BlobWriter;
import app.document2.DocumentProcessorFactory;
import app.imaging.DocumentEditor;
import app.soltenix.PageImageRepository;
import app.pdf.DocumentManager;
import io.gallero.sap.SapManager;
import io.gallero.sdk.core.contourdetector.ContourDetector;

public interface SdkComponent {
  SapManager sapManager();

  BlobWriter detectionProcessor();

  ContourDetector contourDetector();

  PageImageRepository contourSource();

  DocumentManager cropper();

  DocumentProcessorFactory scanner();

  BlobFileManager settingsStore();

  DocumentEditor filterHolder();
}
