/*
 * Logs a user in with a phone number and SMS code. Both inputs are checked locally, and a bad one
 * is reported through the listener with code "-1" or "-2". Otherwise a JSON request is built from
 * the stored user id and token plus the inputs, and posted. On a decoded success it stores the
 * login, saves the phone as an account, posts a GetCoinEvent and calls onSuccess. The listener may
 * be null; each call to it is guarded.
 */
package com.pelnefen.game.base.login;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.pelnefen.game.base.bean.LoginMobileRequestBean;
import com.pelnefen.game.base.bean.LoginResultBean;
import com.pelnefen.game.base.db.dao.AccountDb;
import com.pelnefen.game.base.event.GetCoinEvent;
import com.pelnefen.game.base.http.HttpCallbackDecode;
import com.pelnefen.game.base.http.HttpParamsBuild;
import com.pelnefen.game.base.http.SdkApi;
import com.pelnefen.game.base.util.MResource;
import com.pelnefen.game.base.util.PhoneUtils;

import org.greenrobot.eventbus.EventBus;

@Keep
public class LoginInteract {

    @Keep
    public interface LoginListener {//登录全局回调
        void onSuccess(LoginResultBean resultBean);

        void onFail(String error, String errorMsg);

        void onFinish();
    }

    public static void submitLogin(Context context,//登录
                                   final String phone,
                                   final String smscode,
                                   final LoginListener listener){

        // Validation runs before any request; on failure the method returns without calling
        // onFinish.
        if(!PhoneUtils.isPhone(phone)){
            if(listener != null) listener.onFail("-1", context.getString(MResource.getIdByName(context, "R.string.leto_error_phone_format")));
            return;
        }

        if(TextUtils.isEmpty(smscode)){
            if(listener != null) listener.onFail("-2", context.getString(MResource.getIdByName(context, "R.string.leto_error_verify_code_null")));
            return;
        }

        LoginMobileRequestBean loginMobileRequestBean = new LoginMobileRequestBean();
        loginMobileRequestBean.setMgc_mobile(LoginManager.getUserId(context));
        loginMobileRequestBean.setMobile(phone);
        loginMobileRequestBean.setSmscode(smscode);
        loginMobileRequestBean.setSmstype("2");//短信验证码类型 2：登录
        loginMobileRequestBean.setUser_token(LoginManager.getUserToken(context));
        // The bean's Gson JSON is the request body, and the authkey from the same params object is
        // what the callback uses to decode the response.
        HttpParamsBuild httpParams = new HttpParamsBuild(new Gson().toJson(loginMobileRequestBean));
        HttpCallbackDecode<LoginResultBean> httpCallbackDecode = new HttpCallbackDecode<LoginResultBean>(context, httpParams.getAuthkey()) {
            @Override
            public void onDataSuccess(LoginResultBean data) {
                handleLoginResult(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if(listener != null) listener.onFail(errorCode, errorMessage);
            }

            public void handleLoginResult(LoginResultBean resultBean) {
                // A null decoded result is dropped silently, so the listener gets neither
                // onSuccess nor onFail for it.
                if(resultBean != null) {
                    // Login info and the account are stored before the event and onSuccess, so
                    // their handlers run after the new login is saved.
                    LoginManager.saveLoginInfo(context, resultBean);
                    AccountDb.getInstance(context).saveAccount(phone, "");
                    EventBus.getDefault().post(new GetCoinEvent());
                    if(listener != null) listener.onSuccess(resultBean);
                }
            }

            @Override
            public void onFinish() {
                if(listener != null) listener.onFinish();
            }
        };
        httpCallbackDecode.setShowTs(true);

        // RxVolley posts asynchronously, so submitLogin returns before any listener method runs.
        RxVolley.post(SdkApi.getLoginRegister(), httpParams.getHttpParams(), httpCallbackDecode);
    }
}
