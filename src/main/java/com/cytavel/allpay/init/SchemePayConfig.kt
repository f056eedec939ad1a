package com.cytavel.allpay.init

import java.io.Serializable

/**
 * The app's pay return scheme, set by the host: schemeUrl is the full "scheme://host" base the
 * pay apps return to, schemeKey its key part.
 */
class SchemePayConfig : Serializable {

    var schemeUrl: String? = null

    var schemeKey: String? = null
}
