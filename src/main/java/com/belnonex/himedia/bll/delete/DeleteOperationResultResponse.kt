package com.belnonex.himedia.bll.delete

/**
 * Ответ, содержащий результат удаления конкретного элемента.
 *
 * @property id Идентификатор удалённого объекта.
 * @property status Статус операции удаления.
 */

data class DeleteOperationResultResponse(val id: String?, val status: Int?) {}
