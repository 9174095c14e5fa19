package mainthread

import rs.E0_2
import rs.Q_2

/**
 * Being sealed, every subclass must be declared in this package and module.
 */
sealed class HandlerMainDispatcher : E0_2(), Q_2
