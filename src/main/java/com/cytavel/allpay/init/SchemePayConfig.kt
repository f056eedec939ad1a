package com.cytavel.allpay.init

import java.io.Serializable

class SchemePayConfig : Serializable {

    /**
     * Calling either getter throws NullPointerException, so no value is ever returned.
     */
    fun getSchemeUrl(): String = throw NullPointerException()

    fun getSchemeKey(): String = throw NullPointerException()
}
