/*
 * Turns the update server's JSON reply into an XUpdate UpdateEntity. Both parseJson overloads run
 * the same getParseResult: one returns the entity, the other hands it to the callback, and
 * isAsyncParser returns false. A reply whose code is not 0 yields null. A versionCode of 38 or
 * less yields an entity marked as having no update. Anything higher yields a non-ignorable update
 * built from the data object.
 */
package com.dravarix.game.yiju.update;

import androidx.annotation.NonNull;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.util.JsonUtils;
import com.dravarix.game.yiju.util.ToastUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义updateJson解析
 */
public class CustomUpdateParser implements IUpdateParser {

    /**
     * When true, a no-update result also shows an already-latest-version toast.
     */
    private boolean toast;

    public CustomUpdateParser(boolean toast) {
        this.toast = toast;
    }

    /**
     * 同步解析updateJson
     */
    @Override
    public UpdateEntity parseJson(String updateJson) throws Exception {
        return getParseResult(updateJson);
    }

    /**
     * 解析updateJson，结果交给回调
     */
    @Override
    public void parseJson(String updateJson, @NonNull final IUpdateParseCallback callback) throws Exception {
        UpdateEntity updateEntity = getParseResult(updateJson);
        callback.onParseResult(updateEntity);
    }

    /**
     * 是否异步解析Json
     *
     * @return true: {@link #parseJson(String, IUpdateParseCallback)}
     * false: {@link #parseJson(String)}
     */
    @Override
    public boolean isAsyncParser() {
        return false;
    }

    private UpdateEntity getParseResult(String updateJson) throws JSONException {
        JSONObject jsonObject = new JSONObject(updateJson);
        int code = jsonObject.getInt("code");
        if (code == 0) {
            // The data field is mapped to CustomResult, and its versionCode string is then
            // compared as an integer: "38" or "12" gives no update, while "39" builds an update.
            // Non-numeric text throws NumberFormatException.
            CustomResult customResult = JsonUtils.fromJson(jsonObject.getString("data"), CustomResult.class);
            // 当前版本号为38
            if (38 >= Integer.valueOf(customResult.versionCode)) {
                if (toast) {
                    ToastUtils.show(App.getContext(), "已经是最新版");
                }
                return new UpdateEntity().setHasUpdate(false);
            }
            if (customResult != null) {
                return new UpdateEntity()
                        .setHasUpdate(true)
                        .setIsIgnorable(false)
                        .setForce(customResult.forceUpgrade)
                        .setVersionCode(Integer.valueOf(customResult.versionCode))
                        .setVersionName(customResult.versionName)
                        .setUpdateContent(customResult.updateTips)
                        .setDownloadUrl(customResult.apkUrl);
            }
        }
        // Reached when code is not 0; a missing code or data key throws JSONException instead.
        return null;
    }

}
