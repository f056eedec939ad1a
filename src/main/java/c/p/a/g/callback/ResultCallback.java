/*
 * Reports an outcome: success without data, or failure with a code and a message.
 */
package c.p.a.g.callback;

/**
 * 回调接口
 */
public interface ResultCallback {
    
    void onSuccess();
    
    void onFailure(int code, String errorMessage);
    
    
}
