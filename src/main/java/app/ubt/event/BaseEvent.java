/*
 * Base class for logged events, each with a name, an id and an optional parameter map; subclasses
 * supply only the level string. Parameters come from a constructor or from putParams, which takes
 * alternating keys and values.
 */
package app.ubt.event;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有的事件基类
 */
public abstract class BaseEvent {

    public String id;

    public String name;

    public Map<String, Object> params;

    public BaseEvent(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * 返回事件的唯一标识
     */
    public String getId() {
        return id;
    }

    /**
     * 返回事件的类型
     */
    public abstract String getLevel();


    /**
     * 返回事件名称
     */

    public String getName(){
        return this.name;
    }

    /**
     * 返回事件的参数
     */
    public Map<String, Object> getParams() {
        return params;
    }

    public BaseEvent(String name, String id, Map<String, Object> params) {
        this.name = name;
        this.id = id;
        this.params = params;
    }

    /**
     * 可变的添加参数
     *
     * @param params 键值对   key,value,key,value...的形式
     */
    public void putParams(String... params) {
        try {
            // The exception is thrown inside the try, so the catch below handles it and clears the
            // parameters instead of letting it reach the caller.
            if (params.length % 2 != 0) {
                throw new IllegalArgumentException("params must be: \"key,value,key,value...\"");
            }

            if (this.params == null) {
                // Sized by the argument count, which is twice the number of pairs that will be
                // stored.
                this.params = new HashMap<String, Object>(params.length);
            }

            for (int i = 0; i < params.length; i += 2) {
                this.params.put(params[i], params[i + 1]);
            }
        } catch (Exception e) {
            // Any failure drops every parameter, including those set earlier; for example,
            // putParams("a","1","b") leaves params null.
            this.params = null;
            Log.e("UBTBaseEvent", "ubtevent add params error!", e);
        }
    }
}
