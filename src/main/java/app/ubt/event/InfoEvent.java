package app.ubt.event;

import java.util.Map;

public class InfoEvent extends BaseEvent {
    /**
     * @param name 事件名称
     * @param id   唯一标识
     */
    public InfoEvent(String name, String id) {
        super(name, id);
    }

    /**
     * @param name   事件名称
     * @param id     唯一标识
     * @param params 键值对
     */
    public InfoEvent(String name, String id, Map<String, Object> params) {
        super(name, id, params);
    }

    /**
     * The "info" level is the one LogFormatter maps to upload code 3; other levels get 2.
     */
    @Override
    public String getLevel() {
        return "info";
    }

}
