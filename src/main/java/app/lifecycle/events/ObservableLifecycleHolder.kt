package app.lifecycle.events

import Oq.a_2
import qq.s_2

class ObservableLifecycleHolder : SessionHost {
    override fun onStop() {
    }

    /**
     * Every lifecycle callback is empty, so this session never reacts to start, stop or connection
     * changes.
     */
    override val session: s_2<Any> = a_2.C1()

    override fun onStart() {
    }

    override fun connect() {
    }

    override fun disconnect() {
    }
}
