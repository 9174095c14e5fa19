/*
 * Gateway for uploading a chunk of a file, reporting success as a Boolean.
 */
package com.belnonex.evmelix.api.bll.file.partial_upload

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

interface PartialUploadFileGateway : Gateway<Boolean>
