package io.gallero.pdf.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Config for generating the PDF.
 *
 */
@SuppressLint("ParcelCreator")
data class PdfConfig(

        /**
         * The attributes to be set in a new PDF.
         *
         */
        val pdfAttributes: PdfAttributes,

        /**
         * The size of the resulting PDF pages.
         *
         */
        val pageSize: PageSize,

        /**
         *  Direction of the page in the resulting PDFs. Can be AUTO, PORTRAIT or LANDSCAPE.
         *
         */
        val pageDirection: PageDirection,

        /**
         * Specifies how image is fitted to the PDF page.
         *
         * @see [PageFit]
         */
        val pageFit: PageFit,

        /**
         * Dpi to use for output PDF.
         */
        val dpi: Int,

        /**
         * Sets jpeg compression quality parameter for embedding jpeg images inside PDF.
         */
        val jpegQuality: Int,

        /**
         * Resampling method to use if needed.
         */
        val resamplingMethod: ResamplingMethod,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Enums are written by name, not by index, so reordering constants keeps old parcels readable
     * but renaming one breaks them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The attributes are written inline with no length marker, so the order of fields that
        // follow must match createFromParcel exactly.
        pdfAttributes.writeToParcel(dest, flags)
        dest.writeString(pageSize.name)
        dest.writeString(pageDirection.name)
        dest.writeString(pageFit.name)
        dest.writeInt(dpi)
        dest.writeInt(jpegQuality)
        dest.writeString(resamplingMethod.name)
    }

    class Creator : Parcelable.Creator<PdfConfig> {
        /**
         * Arguments are read in the exact order writeToParcel wrote them: attributes, page size,
         * direction, fit, dpi, jpeg quality, resampling method.
         */
        override fun createFromParcel(parcel: Parcel): PdfConfig = PdfConfig(
            PdfAttributes.CREATOR.createFromParcel(parcel),
            PageSize.valueOf(parcel.readString()!!),
            PageDirection.valueOf(parcel.readString()!!),
            PageFit.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt(),
            ResamplingMethod.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int): Array<PdfConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PdfConfig> = Creator()

        /**
         * At 72 dpi one image pixel maps to one PDF point; for example a 720-pixel-wide image is
         * 10 inches wide.
         */
        const val DEFAULT_PDF_DPI = 72
        const val DEFAULT_JPEG_QUALITY = 80

        /**
         * Creates a pre-initialized [PdfConfig]
         *
         * The [PdfConfig] defaults set the PDF page size to [PageSize.CUSTOM], [PageDirection.AUTO] and [PageFit.FIT_IN].
         *
         * Additionally, the resampling method is [ResamplingMethod.NONE],
         * jpeg compression quality is set to 80 and dpi of the resulting PDF is set to 72dpi.
         *
         * @return   The default [PdfConfig]
         */
        @JvmStatic
        fun defaultConfig() = PdfConfig(
            pdfAttributes = PdfAttributes.defaultAttributes(),
            pageSize = PageSize.CUSTOM,
            pageDirection = PageDirection.AUTO,
            pageFit = PageFit.FIT_IN,
            dpi = DEFAULT_PDF_DPI,
            jpegQuality = DEFAULT_JPEG_QUALITY,
            resamplingMethod = ResamplingMethod.NONE,
        )
    }
}
