package com.belnonex.evmelix.api.connection.gateway.exceptions

/**
 * The server's HTTP error statuses that the app tells apart; any other status is UNKNOWN_ERROR.
 */
enum class ErrorCode(val code: Int) {
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    CONFLICT(409),
    REQUEST_ENTITY_TOO_LARGE(413),
    UNSUPPORTED_MEDIA_TYPE(415),
    RANGE_NOT_SATISFIABLE(416),
    UNPROCESSABLE_ENTITY(422),
    INTERNAL_ERROR(500),
    SERVICE_UNAVAILABLE(503),
    GATEWAY_TIMEOUT(504),
    INSUFFICIENT_STORAGE(507),
    UNKNOWN_ERROR(-1);

    companion object {
        @JvmStatic
        fun byCode(code: Int): ErrorCode = values().firstOrNull { it.code == code } ?: UNKNOWN_ERROR
    }
}
