/*
 * Serializable method, params and url strings; nothing here validates them.
 */
package com.cytavel.allpay.paycomponent.model.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class CredentialData implements Serializable {
    public String method;
    public String params;
    public String url;
}
