/*
 * DBFlow BaseModel subclass carrying one name string, read through getName.
 */
package app.model.data;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UserModel extends BaseModel {

    public String name;

    public String getName() {
        return name;
    }
}
