/*
 * Serializable pair of an order guid and an amount string, with Lombok-generated accessors.
 */
package com.cytavel.allpay.paycomponent.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrdersData implements Serializable {

    public String guid;
    public String amount;
}
