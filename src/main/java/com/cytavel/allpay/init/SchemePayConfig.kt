package com.cytavel.allpay.init

import java.io.Serializable

class SchemePayConfig : Serializable {

    var schemeUrl: String? = null

    var schemeKey: String? = null
}
