/*
 * Row model of the events table, with one field per column and plain getters and setters.
 */
package app.ubt.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class EventRecord extends BaseModel {

    /**
     * 0 until an insert fills in the auto-incremented key.
     */
    public int uuid;

    public String logLevel;

    public String log;

    public Date logTime;

    /**
     * Set by DbLogStorage from the level: 3, 2, or left at 0.
     */
    public int ubtType;

    public String getLog() {
        return log;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public Date getLogTime() {
        return logTime;
    }

    public int getUbtType() {
        return ubtType;
    }

    public int getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "UBTEventTable{" +
                "uuid=" + uuid +
                ", logLevel='" + logLevel + '\'' +
                ", log='" + log + '\'' +
                ", logTime=" + logTime +
                ", ubtType=" + ubtType +
                '}';
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public void setLogTime(Date date) {
        this.logTime = date;
    }

    public void setLogLevel(String level) {
        this.logLevel = level;
    }

    public void setUbtType(int ubtType) {
        this.ubtType = ubtType;
    }
}
