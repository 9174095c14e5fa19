package com.belnonex.himedia.bll.import_image_to_album

import com.belnonex.himedia.response.GalleryImageResponse

/**
 * Статус результата операции импорта изображения в альбом.
 *
 * @property message Сообщение о текущем статусе операции.
 * @property status Текущее состояние операции.
 * @property image Информация об импортированном изображении.
 */

class ImageAlbumImportStatusResponse(val message: String?, val status :String?, val image: GalleryImageResponse?) {
}
