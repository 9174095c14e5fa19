/*
 * Detects which optional SDK modules are on the classpath and lets callers require one before
 * using it. Each flag is computed once, when the companion object is first initialized, so a
 * module added or removed later is not seen until a new process starts. A MissingDependency pairs
 * an availability check with a factory for the exception to raise. checkDependency runs the check
 * and throws the built exception when the check returns false.
 */
package app.di6

import io.gallero.sdk.exceptions.base.GradleDependencyException
import io.gallero.sdk.exceptions.document.DocumentDetectorGradleDependencyException

internal abstract class ModuleAvailability {

    /**
     * Sealed, so every dependency that can be checked is declared inside this class. The factory
     * is a lambda, so an exception is only built when the check fails.
     */
    sealed class MissingDependency(
        val exceptionFactory: () -> GradleDependencyException,
        val availabilityCheck: () -> Boolean
    ) {

        /**
         * The check reads mlContourDetectorAvailable when it is invoked, not when this object is
         * created, so it sees the value the companion computed.
         */
        object DocumentDetectorDependency : MissingDependency(
            exceptionFactory = { DocumentDetectorGradleDependencyException() },
            availabilityCheck = { mlContourDetectorAvailable }
        )
    }

    companion object {

        /**
         * Throws the dependency's exception when its module is not available.
         */
        fun checkDependency(dependency: MissingDependency) {
            // Both lambdas run on every call. For DocumentDetectorDependency the check only reads
            // a cached flag, and each failing call throws a newly built exception.
            if (!dependency.availabilityCheck.invoke())
                throw dependency.exceptionFactory.invoke()
        }

        // Each flag records whether the optional module's marker class is on the classpath.
        private val barcodeScannerAvailable: Boolean = try {
            // Class.forName also initializes the class it finds. Only ClassNotFoundException is
            // caught, so any error raised while loading or initializing the marker propagates out
            // of companion initialization.
            Class.forName("io.gallero.sdk.BarcodeScannerAssets")
            true
        } catch (err: ClassNotFoundException) {
            false
        }

        private val mlContourDetectorAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.MlContourDetectorAssets")
            true
        } catch (err: ClassNotFoundException) {
            false
        }

        private val ehicAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.EhicAssets")
            true
        } catch (err: ClassNotFoundException) {
            false
        }

        private val mrzAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.MrzAssets")
            true
        } catch (err: ClassNotFoundException) {
            false
        }

        private val genericDocumentAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.GenericDocumentAssets")
            true
        } catch (err: ClassNotFoundException) {
            false
        }

        private val genericTextAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.GenericTextAssets")
            true
        } catch (err: ClassNotFoundException) {
            false
        }

        private val commonOcrAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.CommonOcrAssets")
            true
        } catch (err: ClassNotFoundException) {
            false
        }

        private val licensePlateAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.LicensePlateAssets")
            true
        } catch (err: ClassNotFoundException) {
            false
        }

        private val mcAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.McAssets")
            true
        } catch (err: ClassNotFoundException) {
            false
        }

        private val multitaskTextAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.MultitaskTextAssets")
            true
        } catch (err: ClassNotFoundException) {
            false
        }

        private val checkAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.CheckAssets")
            true
        } catch (err: ClassNotFoundException) {
            false
        }

        private val pdfiumAvailable: Boolean = try {
            // This flag probes for an extractor class rather than an assets marker class.
            Class.forName("io.gallero.sdk.pdf.PdfiumPdfPagesExtractor")
            true
        } catch (error: ClassNotFoundException) {
            false
        }

        /**
         * A constant with no classpath probe, so it cannot be false.
         */
        val isBaseAvailable: Boolean = true

        private val p3ModuleAvailable: Boolean = try {
            // P3Module and P4Module are probed the same way as the assets marker classes.
            Class.forName("io.gallero.sdk.P3Module")
            true
        } catch (error: ClassNotFoundException) {
            false
        }

        private val p4ModuleAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.P4Module")
            true
        } catch (error: ClassNotFoundException) {
            false
        }
    }
}
