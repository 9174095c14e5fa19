package com.belnonex.free.bll.check_username

/**
 * Answer of the user name check; its transformers read the fields they need from the raw body.
 */
class CheckUsernameResponse
