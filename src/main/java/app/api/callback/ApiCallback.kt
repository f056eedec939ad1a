package app.api.callback

/**
 * Marker interface for API callbacks.
 */
interface ApiCallback
