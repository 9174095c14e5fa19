// Stand-in for the scanner SDK's io.gallero.sdk.di.GalleroSdkModule (the SDK is not in the build).
// DaggerSdkComponent makes the objects itself; the provider methods below are the ones the SDK's
// generated factories in this package call, and they make the same stand-in objects it makes.
package io.gallero.sdk.di

import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.sap.SapManager
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.chequescanner.ChequeScanner
import io.gallero.sdk.dcscanner.DCScanner
import io.gallero.sdk.filterpredictor.FilterPredictor
import io.gallero.sdk.idcardscanner.IdCardScanner
import io.gallero.sdk.mrzscanner.MRZScanner
import io.gallero.sdk.nfcscanner.passport.PassportNfcScanner
import io.gallero.sdk.payformscanner.PayFormScanner
import io.gallero.sdk.persistence.DocumentStoreStrategy
import io.gallero.sdk.persistence.SolteNixProcessor
import io.gallero.sdk.persistence.cleanup.Cleaner
import io.gallero.sdk.process.BlurEstimator
import io.gallero.sdk.ui.result.ResultRepository
import io.gallero.sdk.ui.result.ResultStorage

class GalleroSdkModule {
    fun providesMRZScanner(sapManager: SapManager, blobManager: BlobManager): MRZScanner = MRZScanner()

    fun providesDCScanner(sapManager: SapManager, blobManager: BlobManager): DCScanner = DCScanner()

    fun providesChequeScanner(sapManager: SapManager, blobManager: BlobManager): ChequeScanner = ChequeScanner()

    fun providesPayFormScanner(sapManager: SapManager, blobManager: BlobManager): PayFormScanner = PayFormScanner()

    fun providesBlurEstimator(sapManager: SapManager, blobManager: BlobManager): BlurEstimator = BlurEstimator()

    fun providesFilterPredictor(sapManager: SapManager, blobManager: BlobManager): FilterPredictor =
            throw UnsupportedOperationException("The SDK's filter predictor is not in this build")

    fun provideIdCardScanner(sapManager: SapManager, blobManager: BlobManager): IdCardScanner =
            throw UnsupportedOperationException("The SDK's ID-card scanner is not in this build")

    fun providesPassportNfcScanner(): PassportNfcScanner = PassportNfcScanner()

    fun provideGenericDocumentResultStorage(): ResultStorage<GenericDocument> = ResultStorage()

    fun provideGenericDocumentResultRepository(storage: ResultStorage<GenericDocument>): ResultRepository<Any> =
            ResultRepository(GenericDocument::class.java, storage)

    fun provideCleaner(documentStoreStrategy: DocumentStoreStrategy, solteNixProcessor: SolteNixProcessor): Cleaner =
            Cleaner(solteNixProcessor.solteNix)
}
