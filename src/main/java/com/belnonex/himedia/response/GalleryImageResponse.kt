package com.belnonex.himedia.response

/**
 * Картинка в галерее.
 */

class GalleryImageResponse
{
    /**
     * Идентификатор картинки.
     */
    val id : String?;

    /**
     * Ширина картинки.
     */
    val width : Int?;

    /**
     * Высота картинки.
     */
    val height : Int?;

    /**
     * Основное имя картинки.
     */
    val baseName : String?;

    /**
     * Тип картинки.
     */
    val extension : String?;

    /**
     * Признак автоматического поворота картинки.
     */
    val autooriented : Boolean?;

    /**
     * Служебное имя для хранения вариантов картинки.
     */
    val serviceName : String?;

    /**
     * Служебный идентификатор для хранения вариантов картинки.
     */
    val serviceId : String?;

    // All values are nullable and stored unchanged, so width and height may be null and need
    // checks before any size arithmetic.
    constructor(
        id: String?, width: Int?, height: Int?, baseName: String?, extension: String?,
        autooriented: Boolean?, serviceName: String?, serviceId: String?
    ) {
        this.id = id
        this.width = width
        this.height = height
        this.baseName = baseName
        this.extension = extension
        this.autooriented = autooriented
        this.serviceName = serviceName
        this.serviceId = serviceId
    }
}
