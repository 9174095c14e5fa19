/*
 * Lists what a dependency graph must supply for the gallery feature: a controller, an OCR
 * component and gallery, camera, crop and image-saving components. It also supplies a repository
 * facade, an upload target provider, a document name provider and a pager adapter. Each accessor
 * takes no arguments and returns one object. Whether repeated calls share an instance is up to the
 * implementing graph.
 */
package com.belnonex.evmelix.dependency_injection.components

import com.belnonex.evmelix.gallero.GalleroController
import com.belnonex.evmelix.gallero.camera.GalleroCameraComponent
import com.belnonex.evmelix.gallero.crop.GalleroCropComponent
import com.belnonex.evmelix.gallero.document_name_provider.DocumentNameProvider
import com.belnonex.evmelix.gallero.gallery.GalleroGalleryComponent
import com.belnonex.evmelix.gallero.gallery.presentation.GalleroGalleryPagerAdapter
import com.belnonex.evmelix.gallero.image_saving.GalleroImageSaveComponent
import com.belnonex.evmelix.gallero.ocr.GalleroOcrComponent
import com.belnonex.evmelix.gallero.upload_bundle_provider.GalleroUploadTargetProvider
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade

interface GalleroComponent {
    fun documentNameProvider(): DocumentNameProvider
    fun galleroCropComponent(): GalleroCropComponent
    fun galleroRepositoryFacade(): GalleroRepositoryFacade
    fun galleroUploadTargetProvider(): GalleroUploadTargetProvider
    fun galleroGalleryComponent(): GalleroGalleryComponent
    fun galleroCameraComponent(): GalleroCameraComponent
    fun galleroOcrComponent(): GalleroOcrComponent
    fun galleroImageSaveComponent(): GalleroImageSaveComponent
    fun galleroController(): GalleroController
    fun picturesViewPagerAdapter(): GalleroGalleryPagerAdapter
}
