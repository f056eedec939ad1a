/*
 * Holds the freeze result: two nullable strings that start empty.
 */
package com.cytavel.allpay.freeze.model.api

internal class FreezeResponse {

    /**
     * 授权参数
     */
    var freezeParams: String? = ""

    /**
     * 额外参数
     */
    var extra: String? = ""
}
