/*
 * Model with a string key and a single date column.
 */
package app.ubt.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

@Deprecated
public class LastPostDate extends BaseModel {

    /**
     * Defaults to "last", so instances not given another uuid share one primary key.
     */
    public String uuid = "last";

    public Date lastPostDate;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public Date getLastPostDate() {
        return lastPostDate;
    }

    public void setLastPostDate(Date lastPostDate) {
        this.lastPostDate = lastPostDate;
    }
}
