/*
 * Payment parameters parsed from the payInfo JSON; HbCmbPayActivity copies merchantId, orderId,
 * h5JumpUrl and payAppId into its request.
 */
package com.cytavel.allpay.agentpay.paycmb

import java.io.Serializable

class CmbParamModel(extra: String? = "",
                    val merchantId: String? = "",
                    val orderId: String? = "",
                    val h5JumpUrl: String = "",
                    val payAppId: String? = ""
) : Serializable
