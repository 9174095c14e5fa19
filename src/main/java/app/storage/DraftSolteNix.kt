package app.storage

import app.soltenix.PageImageRepository
import galtatec.FileIOProcessor

/**
 *  Temporary document images storage
 */
class DraftSolteNix constructor(
    draftSolteNixProcessor: SnappingSolteNix,
    draftSolteNix: BaseSolteNix,
    fileIOProcessor: FileIOProcessor
) :
    PageImageRepository(draftSolteNixProcessor, draftSolteNix, fileIOProcessor)
