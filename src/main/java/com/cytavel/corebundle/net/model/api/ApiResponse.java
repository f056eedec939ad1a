/*
 * The response class that ApiRequest reports, fixing the base response's data type to Object.
 */
package com.cytavel.corebundle.net.model.api;

import app.net.base.BaseApiResponse;

public class ApiResponse extends BaseApiResponse<Object> {

}
