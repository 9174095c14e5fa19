package com.belnonex.evmelix.api.bll.file.archive.download

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

/**
 * # Description
 * API gateway responsible for downloading folder items as an archive from EvmeLix
 *
 * # Params
 * @param Boolean gateway operation result. True is successful downloading. False means any errors
 */
interface DownloadArchiveGateway : Gateway<Boolean>
