package com.belnonex.himedia.response

/**
 * Альбом картинок.
 */
class AlbumResponse
{
    /**
     * Внутренний идентификатор альбома галереи.
     */


    val id : String?;

    /**
     * Заголовок альбома.
     */
    val title : String?;

    /**
     * Короткий идентификатор альбома.
     */
    val shortId : String?;

    /**
     * UUID альбома.
     */
    val uuid : String?;

    /**
     * Ссылка на страницу альбома галереи.
     */
    val url : String?;

    /**
     * Порядок сортировки альбома.
     */
    val sort : String?;

    /**
     * Путь к альбому.
     */
    val path : String?;

    /**
     * Флаг, позволяющий скачивать картинки.
     */
    val downloadable : Boolean?;

    /**
     * Счетчик скачиваний.
     */
    val downloadCount : Long?;

    /**
     * Флаг блокировки альбома.
     */
    val locked : Boolean?;

    /**
     * Видимость альбома.
     */
    val visibility : String?;

    /**
     * Время создания альбома.
     */
    val creationTime : Long?;

    /**
     * Список картинок альбома.
     */
    val images : List<GalleryImageResponse>?;

    // Every field is nullable, so any value the response omits stays null and callers must check
    // each one before use.
    constructor(
        id: String?,
        title: String?,
        shortId: String?,
        uuid: String?,
        url: String?,
        sort: String?,
        path: String?,
        downloadable: Boolean?,
        downloadCount: Long?,
        locked: Boolean?,
        visibility: String?,
        creationTime: Long?,
        images: List<GalleryImageResponse>?)
    {
        this.id = id;
        this.title = title;
        this.shortId = shortId;
        this.uuid = uuid;
        this.url = url;
        this.sort = sort;
        this.path = path;
        this.downloadable = downloadable;
        this.downloadCount = downloadCount;
        this.locked = locked;
        this.visibility = visibility;
        this.creationTime = creationTime;
        // The list reference is stored as passed, so later changes to that list show through
        // images.
        this.images = images;
    }
}
