/*
 * Extends BaseRequest without adding any fields or behaviour.
 */
package com.cytavel.allpay.paycomponent.model.api;

import app.net.sign.BaseRequest;

public class AllPayBaseApiModel extends BaseRequest {
}
