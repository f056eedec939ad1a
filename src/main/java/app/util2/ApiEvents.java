/*
 * Builds tracking events for API results. Dots in the module become underscores, so module "a.b"
 * gives the id "api_error_a_b". The description gets a fixed suffix.
 */
package app.util2;

import app.ubt.event.DebugEvent;

public class ApiEvents {
    public static DebugEvent apiErrorEvent(String module, String desc) {
        return new DebugEvent("api_error_" + module.replace(".", "_"), desc + "请求失败");
    }

    public static DebugEvent apiSuccessEvent(String module, String desc) {
        return new DebugEvent("api_success_" + module.replace(".", "_"), desc + "请求成功");
    }
}
