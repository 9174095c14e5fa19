package com.belnonex.free.bll.order_free_account

/**
 * Answer of the free account order.
 */
class OrderFreeAccountResponse
