/*
 * API callback with a single no-argument hook for missing or expired logins.
 */
package app.api.callback

/**
 *
 * @Desc:      未登录或登录过期
 */
interface LoginInvalidCallback : ApiCallback {
    fun notLoginOrTokenInvalid()
}
