/*
 * Deprecated DBFlow model holding one date under a text key. uuid defaults to "last", so instances
 * left unchanged all address the same row of the lastPostDate table.
 */
package com.talrelia.ckubt.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

@Deprecated
public class UBTLastPostDate extends BaseModel {
    public static final String NAME = "lastPostDate";

    private String uuid = "last";

    private java.util.Date lastPostDate;


    public Date getLastPostDate() {
        return lastPostDate;
    }

    public String getUuid() {
        return uuid;
    }

    public void setLastPostDate(Date lastPostDate) {
        this.lastPostDate = lastPostDate;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
