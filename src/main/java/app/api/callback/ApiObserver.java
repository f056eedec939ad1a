/*
 * Turns an RxJava stream of HiResponse values into separate success, failure and token-invalid
 * hooks. onNext picks a branch from the response flags. onError maps the throwable to a numeric
 * code and takes the failure branch with an empty message and null data. Each branch first
 * forwards to the optional callback field, but only when that callback implements the matching
 * callback interface. It then calls the overridable hooks that subclasses fill in.
 */
package app.api.callback;

import com.cytavel.networking.http.core.HiResponse;
import com.cytavel.networking.http.exception.DataErrorException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * api数据 监听器
 * <p>
 * 对得到的数据进行统一分发
 */
public abstract class ApiObserver<T> implements Observer<HiResponse<T>>,
        LoginInvalidCallback, ApiSuccessCallback<T>, ApiFailureCallback {

    /**
     * May be null. Each forwarding method checks both null and the interface type, so a callback
     * can implement any subset of the three callback interfaces.
     */
    public ApiCallback callback;

    public ApiObserver() {
        this(null);
    }

    public ApiObserver(ApiCallback callback) {
        this.callback = callback;
    }

    /**
     * 回调 api 请求成功
     */
    public void callbackOnApiSuccess(T data) {
        if ((callback != null) && (callback instanceof ApiSuccessCallback)) {
            ((ApiSuccessCallback<T>) callback).onApiSuccess(data);
        }
    }

    /**
     * 回调 api 请求失败
     */
    public void callbackOnApiFailed(int code, String msg) {
        if ((callback != null) && (callback instanceof ApiFailureCallback)) {
            ((ApiFailureCallback) callback).onApiFailed(code, msg);
        }
    }

    /**
     * 回调 token 失效
     * 没登陆 或者用户的token 失效的时候
     */
    public void callBackNotLoginOrTokenInvalid() {
        if (callback != null && callback instanceof LoginInvalidCallback) {
            ((LoginInvalidCallback) callback).notLoginOrTokenInvalid();
        }
    }

    /**
     * The order is external callback, then the data hook, then the full-response hook, so a
     * subclass that overrides both onApiSuccess overloads receives both calls.
     */
    private void innerOnApiSuccess(T data, HiResponse<T> responseBean) {
        callbackOnApiSuccess(data);
        onApiSuccess(data);
        onApiSuccess(responseBean);
    }

    private void innerOnApiFailed(int code, String msg, T data) {
        callbackOnApiFailed(code, msg);
        onApiFailed(code, msg, data);
    }

    public void innerNotLoginOrTokenInvalid() {
        callBackNotLoginOrTokenInvalid();
        notLoginOrTokenInvalid();
    }

    /**
     * 请求成功
     */
    public void onApiSuccess(T data) {
    }

    /**
     * 请求成功,可以获取返回的完整原始bean
     */
    public void onApiSuccess(HiResponse<T> responseBean) {
    }

    /**
     * 请求失败
     */
    public void onApiFailed(int code, String msg, T data) {
        // The default drops the data and falls through to the two-argument overload, so subclasses
        // can override either one.
        onApiFailed(code, msg);
    }

    /**
     * 请求失败 不包含实体类型数据
     */
    public void onApiFailed(int code, String msg) {
    }

    /**
     * 没登陆或者token 失效
     */
    public void notLoginOrTokenInvalid() {
    }

    @Override
    public final void onNext(HiResponse<T> responseBean) {
        // Success is tested before the token flag, so a response that reports both goes down the
        // success branch.
        if (responseBean.isSuccess()) {
            innerOnApiSuccess(responseBean.getData(), responseBean);
        } else if (responseBean.isTokenError()) {
            innerNotLoginOrTokenInvalid();
        } else {
            innerOnApiFailed(responseBean.getCode(), responseBean.getMsg(), responseBean.getData());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * For example, an IOException gives code -10001 and then innerOnApiFailed(-10001, "", null),
     * which reaches onApiFailed(code, msg) through the default three-argument hook.
     */
    @Override
    public final void onError(Throwable throwable) {
        HiResponse responseBean = new HiResponse();
        if (throwable instanceof DataErrorException) {
            responseBean.setCode(-10002);
        } else if ((throwable instanceof HttpException) || (throwable instanceof IOException)) {
            responseBean.setCode(-10001);
        } else {
            responseBean.setCode(-999999);
        }
        responseBean.setException(true);
        innerOnApiFailed(responseBean.getCode(), "", null);
    }

    @Override
    public void onComplete() {

    }
}
