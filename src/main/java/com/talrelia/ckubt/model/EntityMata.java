/*
 * Holds one metric string; setMetric delegates to setTag, so both setters, and so both JSON
 * property names, write the same field.
 */
package com.talrelia.ckubt.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Entity的元数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EntityMata implements Serializable {

    public String metric;

    public void setTag(String tag) {
        this.metric = tag;
    }

    public void setMetric(String metric) {
        setTag(metric);
    }

}
