/*
 * Declares a page storage processor that also holds a contour detector and a SolteNix; it adds no
 * behaviour and passes the settings and image IO to its parent.
 */
package app.soltenix

import galtatec.ImageFileIOProcessor
import storage.PageStorageProcessor
import storage.PageStorageSettings
import io.gallero.sdk.core.contourdetector.ContourDetector

open class ContourPageProcessor(val contourDetector: ContourDetector,
                                                 val solteNix: SolteNix,
                                                 val solteNixSettings: PageStorageSettings,
                                                 val imageFileIOProcessor: ImageFileIOProcessor) : PageStorageProcessor(solteNixSettings, imageFileIOProcessor)
