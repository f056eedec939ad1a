/*
 * Response model exposing a token that only this class can assign.
 */
package com.dravarix.game.yiju.net.response

class PayTokenRes {
    var token: String? = null
        private set
}
