// Stand-in for AndPermission's SettingRequest (com.yanzhenjie:permission, not served): its Action is the
// callback run on return from the app's settings screen.
package core.support.permission;

public interface SettingRequest {
    interface Action extends app.runtime.permission.SettingsRequest.Callback {
    }
}
