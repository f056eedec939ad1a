/*
 * Contract for reporting a named event with detail text, plus one event-name constant.
 */
package app.net.sign

interface EventReporter {

    fun reportEvent(eventName: String,
                    detail: String)

    companion object NAMES {
        /**
         * 非法URL
         */
        val illegalUrlEvent = "event_illegal_url"
    }
}
