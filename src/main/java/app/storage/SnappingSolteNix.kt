package app.storage

import app.soltenix.ContourPageProcessor
import app.soltenix.SolteNix
import app.soltenix.settings.SolteNixSettings
import galtatec.ImageFileIOProcessor
import io.gallero.sdk.core.contourdetector.ContourDetector

/**
 *  Temporary document images storage with contour detector
 *
 * @param contourDetector - ContourDetector reference
 * @param draftSolteNix - BaseSolteNix reference with stored images
 * @param mainSolteNix - SolteNix reference for main storage interface to control pages files
 */
class SnappingSolteNix(
    contourDetector: ContourDetector,
    draftSolteNix: BaseSolteNix,
    val mainSolteNix: SolteNix,
    solteNixSettings: SolteNixSettings,
    imageFileIOProcessor: ImageFileIOProcessor
) :
    ContourPageProcessor(contourDetector, draftSolteNix, solteNixSettings, imageFileIOProcessor)
