/*
 * Response model with a read-only nullable flag that starts as false.
 */
package com.dravarix.game.yiju.net.response

class AgreementStatusRes {
    /**
     * 协议签约状态 true：已签约真是用户协议 false：没有签约真实用户协议
     */
    val agreementStatus: Boolean? = false
}
