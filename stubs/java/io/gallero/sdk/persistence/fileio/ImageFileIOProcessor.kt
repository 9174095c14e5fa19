// Stand-in for the scanner SDK's io.gallero.sdk.persistence.fileio.ImageFileIOProcessor (the SDK is
// not in the build): the file processor the page storage uses for its images (plain files).
package io.gallero.sdk.persistence.fileio

class ImageFileIOProcessor : FileIOProcessor()
