package com.belnonex.himedia.bll.albums_sharelinks

/**
 * Ответ с информацией о публичной ссылке на альбом.
 *
 * @property id Уникальный идентификатор созданной ссылки на альбом.
 * @property url URL публичной ссылки, предназначенный для доступа к альбому.
 */

data class AlbumSharelinkResponse(val id: String?, val url: String?)
