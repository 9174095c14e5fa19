package com.belnonex.free.bll.check_email

/**
 * Answer of the e-mail check; its transformers read the fields they need from the raw body.
 */
class CheckEmailResponse
