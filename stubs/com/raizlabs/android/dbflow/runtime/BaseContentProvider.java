// Stand-in for DBFlow 3.x (not served): BaseContentProvider, of which the generated _Table classes use
// only the nested PropertyConverter type.
package com.raizlabs.android.dbflow.runtime;

public abstract class BaseContentProvider {
    public interface PropertyConverter {
    }
}
