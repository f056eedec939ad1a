/*
 * API callback that receives a failed call's error code and message.
 */
package app.api.callback

interface ApiFailureCallback : ApiCallback {
    fun onApiFailed(errorCode: Int, message: String)
}
