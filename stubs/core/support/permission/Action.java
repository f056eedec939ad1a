// Stand-in for AndPermission's Action (com.yanzhenjie:permission, not served), under the package the code names.
package core.support.permission;

public interface Action<T> {
    void onAction(T data);
}
