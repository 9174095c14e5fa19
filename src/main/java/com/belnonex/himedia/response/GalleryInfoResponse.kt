package com.belnonex.himedia.response

/**
 * Информация о галерее.
 * Позволяет получить информацию обо всех вложенных альбомах и картинках в них.
 */
class GalleryInfoResponse
{
    /**
     * Текущий язык.
     */
    val language: String?;

    /**
     * Короткий идентификатор галереи.
     */
    val shortId: String?;

    /**
     * Список вложенных альбомов в галерее
     */
    val albums: List<AlbumResponse>?;

    // The albums list is stored by reference and may be null, which is different from a gallery
    // with no albums.
    constructor(language: String?, shortId: String?, albums: List<AlbumResponse>?)
    {
        this.language = language;
        this.shortId = shortId;
        this.albums = albums;
    }
}
