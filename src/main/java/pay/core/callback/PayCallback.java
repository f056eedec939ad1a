package pay.core.callback;

/**
 * Handlers report onError with -1001, -1003, -1004 or a code passed on from the server.
 */
public interface PayCallback {
    /**
     * 成功回调
     */
    void onSuccess(String message);

    /**
     * 失败回调
     *
     * @param code    错误码
     * @param message 错误的简要描述
     */
    void onError(int code, String message);
}
