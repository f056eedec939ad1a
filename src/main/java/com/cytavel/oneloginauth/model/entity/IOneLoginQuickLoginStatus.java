/*
 * Holds string status codes for quick-login authorization results.
 */
package com.cytavel.oneloginauth.model.entity;

/**
 * desc: 一键登陆授权结果状态码
 */
public interface IOneLoginQuickLoginStatus {

    String NOT_NETWORK = "-20200";   //未接入移动网络
}
