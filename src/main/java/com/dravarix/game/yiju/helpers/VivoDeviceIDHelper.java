/*
 * Looks up the advertising identifier through a vendor content provider and returns the first
 * row's "value" column, or null when the provider gives nothing.
 */
package com.dravarix.game.yiju.helpers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class VivoDeviceIDHelper {
    public VivoDeviceIDHelper(Context context) {
        this.context = context;
    }
    private Context context;

    public String getOaid(){
        String oaid = null;
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null);

        if(cursor!=null) {
            // Only the first row is read; an empty cursor leaves oaid null, and the cursor is
            // closed either way.
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
            }
            cursor.close();
        }
        return oaid;
    }
}
