package com.talrelia.ckubt.model;

import json.bean.meta.annotation.IgnoreUnknown;

import java.io.Serializable;

/**
 * Entity的元数据
 */
@IgnoreUnknown(ignoreUnknown = true)
public class EntityMata implements Serializable {

    public void setTag(String tag) {
    }

}
