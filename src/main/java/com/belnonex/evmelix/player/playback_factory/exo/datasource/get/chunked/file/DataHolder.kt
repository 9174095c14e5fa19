/*
 * Holds a byte array together with two Long bounds, from and to.
 */
package com.belnonex.evmelix.player.playback_factory.exo.datasource.get.chunked.file

data class DataHolder(val from: Long, val to: Long, val byteArray: ByteArray)
