/*
 * Declares a stream-reading gateway with a Boolean result and a settable fileShift.
 */
package com.belnonex.evmelix.api.bll.file.get

import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway

interface GetFileGateway : StreamReadingGateway<Boolean> {

    var fileShift: Long

}
