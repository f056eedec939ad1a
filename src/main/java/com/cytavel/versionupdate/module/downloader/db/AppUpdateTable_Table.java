/*
 * Static column descriptors for the `appUpdate` table, one per column of AppUpdateTable, which the
 * adapter uses to name cursor keys and build conditions. getAllColumnProperties lists them in the
 * same order as the insert statement. getProperty maps a column name, quoted or not, to its
 * descriptor. PROPERTY_CONVERTER exposes that lookup to a DBFlow content provider.
 */
package com.cytavel.versionupdate.module.downloader.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class AppUpdateTable_Table {
    public static final Property<String> cacheId = new Property<String>(AppUpdateTable.class, "cacheId");

    public static final Property<String> downloadUrl = new Property<String>(AppUpdateTable.class, "downloadUrl");

    public static final IntProperty progress = new IntProperty(AppUpdateTable.class, "progress");

    public static final IntProperty state = new IntProperty(AppUpdateTable.class, "state");

    public static final LongProperty totalLength = new LongProperty(AppUpdateTable.class, "totalLength");

    public static final LongProperty downloadLength = new LongProperty(AppUpdateTable.class, "downloadLength");

    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{cacheId, downloadUrl, progress, state, totalLength, downloadLength};
    }

    public static BaseProperty getProperty(String columnName) {
        // Quoting first lets both "progress" and "`progress`" reach the same case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`cacheId`":
                return cacheId;
            case "`downloadUrl`":
                return downloadUrl;
            case "`progress`":
                return progress;
            case "`state`":
                return state;
            case "`totalLength`":
                return totalLength;
            case "`downloadLength`":
                return downloadLength;
            // Any name other than the six columns throws, so a typo fails fast instead of
            // returning null.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Delegates to getProperty, so the content provider gets the same quoting rules and the same
     * exception for an unknown column.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String columnName) {
            return AppUpdateTable_Table.getProperty(columnName);
        }
    };
}
