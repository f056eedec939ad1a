/*
 * BaseCircleItem subclass whose constructor accepts a Context and does nothing with it.
 */
package com.cytavel.mapbundle.cover.circle;

import android.content.Context;

public class ParkCircleItem extends BaseCircleItem {


    public ParkCircleItem(Context context) {

    }
}
