/*
 * Routes commands coming from the web page to one of two keyboard managers that share the same
 * Context and WebView. The constructor first hardens the WebView, then builds cw and cp. exec
 * reads the target class name from act's "act1", the operation from "act2", and up to three string
 * arguments "arg1" to "arg3" from data. It converts those strings to int or boolean as each
 * operation needs and returns the manager's result. Any class and operation pair with no handling
 * branch falls through to " ", and "getRandom" is answered locally with a fresh random token.
 */
package com.galtaria.lib_safakeyboard;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class JsandAndroidTools {

    public CWebManager cw;
    public CwebPopPwdInputManager cp;

    /**
     * Empties cp's registry through clearAllKb, then asks cw to clear its own keyboards; both
     * fields are set in the constructor, so this is only valid after construction.
     */
    public void destroyAllKb(){
        cp.clearAllKb();
        cw.clearAllKb();
    }
    /**
     * @param webView js输入框安全控件
     */
    public JsandAndroidTools(Context cordova, WebView webView) {
        // Runs before either manager is created, so the WebView changes are already in place when
        // the managers receive it.
        initWebviewSecurity(webView);
        cw = new CWebManager(cordova, webView);
        cp = new CwebPopPwdInputManager(cordova, webView);
    }

    /**
     * Example: act {"act1":"CwebPopPwdInputManager","act2":"getPwdlength"} with data
     * {"arg1":"pwd1"} returns cp.getPwdlength("pwd1"). The class name in act1 must match
     * "CWebManager" or "CwebPopPwdInputManager" exactly, including case.
     */
    public Object exec(JSONObject act, JSONObject data){
        String action = "";
        String methodName = "";
        String argv1 = "";
        String argv2 = "";
        String argv3 = "";
        try {
            // getString throws JSONException when "arg1" is missing; the catch then skips the
            // optString reads after it, so methodName and action stay "" and exec returns " ".
            argv1 = data.getString("arg1");
            // optString yields "" for a missing key. Int operations therefore need a numeric arg2
            // (or arg3): Integer.parseInt("") throws NumberFormatException, which exec does not
            // catch. Boolean.parseBoolean turns anything other than "true" (in any case) into
            // false.
            argv2 = data.optString("arg2");
            argv3 = data.optString("arg3");
            methodName = act.optString("act1");
            action = act.optString("act2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if ("createKeyBoard".equals(action)) {
            if (methodName.equals("CWebManager")) {  // 可以是创建不同的安全键盘，根据传入的不同类进行分发

                return  cw.createKeyBoard(argv1, Boolean.parseBoolean(argv2));
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return  cp.createKeyBoard(argv1, Boolean.parseBoolean(argv2));
            }
        }
        else if ("showWindow".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return  cw.showWindow(argv1);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return  cp.showWindow(argv1);
            }
        }else if ("closeWindow".equals(action)) {
            if (methodName.equals("CWebManager")) {

                return cw.closeWindow(argv1);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return cp.closeWindow(argv1);
            }
        }
        else if ("clear".equals(action)) {
            if (methodName.equals("CWebManager")) {

                return  cw.clear(argv1);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return  cp.clear(argv1);
            }
        }
        else if ("setKeyBoardType".equals(action)) {
            // Only the CWebManager target is handled for this operation; naming the other class
            // returns " ".
            if (methodName.equals("CWebManager")) {

                return   cw.setKeyBoardType(argv1,Integer.parseInt(argv2),Integer.parseInt(argv3));
            }else if(methodName.equals("CwebPopPwdInputManager")){
            }
        }
        else if ("destroyKeyBoard".equals(action)) {
            if (methodName.equals("CWebManager")) {

                return  cw.destroyKeyBoard(argv1);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return  cp.destroyKeyBoard(argv1);
            }
        }
        else if ("getEncResult".equals(action)) {
            // The try is needed because cw.getEncResult can throw the checked
            // UnsupportedEncodingException; cp.getEncResult handles that exception itself. If it
            // is thrown, exec falls through to " ".
            try {
                if (methodName.equals("CWebManager")) {
                    return  cw.getEncResult(argv1);
                }else if(methodName.equals("CwebPopPwdInputManager")){
                    return  cp.getEncResult(argv1);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        else if ("setpublicKeyDER".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return cw.setpublicKeyDER(argv1,argv2);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return cp.setpublicKeyDER(argv1,argv2);
            }
        }
        else if ("verify".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return cw.verify(argv1);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return cp.verify(argv1);
            }
        }
        else if ("getVersion".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return cw.getVersion(argv1);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return cp.getVersion(argv1);
            }
        }
        else if ("getComplexLevel".equals(action)) {
            // Handled only for CWebManager; the other class name reaches the final " ".
            if (methodName.equals("CWebManager")) {
                return cw.getComplexLevel(argv1);
            }else if(methodName.equals("CwebPopPwdInputManager")){


            }
        }
        else if ("lastError".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return cw.lastError(argv1);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return cp.lastError(argv1);
            }
        }
        else if ("setRegex".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return  cw.setRegex(argv1,argv2);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return  cp.setRegex(argv1,argv2);
            }
        }
        else if ("setDictionaryFilter".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return cw.setDictionaryFilter(argv1,argv2);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return cp.setDictionaryFilter(argv1,argv2);
            }
        }
        else if ("getChecksum".equals(action)) {
            // arg2 is parsed as the integer code for the hash algorithm and passed to the chosen
            // manager unchanged.
            if (methodName.equals("CWebManager")) {
                return cw.getChecksum(argv1,Integer.parseInt(argv2));
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return cp.getChecksum(argv1,Integer.parseInt(argv2));
            }
        }
        else if ("setNonce".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return  cw.setNonce(argv1,argv2);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return  cp.setNonce(argv1,argv2);
            }
        }
        else if ("setLicense".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return cw.setLicense(argv1,argv2);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return cp.setLicense(argv1,argv2);
            }
        }
        else if ("setAlgorithmMode".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return  cw.setAlgorithmMode(argv1,Integer.parseInt(argv2));
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return  cp.setAlgorithmMode(argv1,Integer.parseInt(argv2));
            }
        }
        else if ("setMaxLength".equals(action)) {
            // Only CWebManager supports this operation; arg2 must be a decimal integer.
            if (methodName.equals("CWebManager")) {
                return  cw.setMaxLength(argv1,Integer.parseInt(argv2));
            }else if(methodName.equals("CwebPopPwdInputManager")){
            }
        }
        else if ("setMinLength".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return  cw.setMinLength(argv1,Integer.parseInt(argv2));
            }else if(methodName.equals("CwebPopPwdInputManager")){
            }
        }
        else if ("setKeyboardBtDownProp".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return   cw.setKeyboardBtDownProp(argv1,Integer.parseInt(argv2));
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return  cp.setKeyboardBtDownProp(argv1,Integer.parseInt(argv2));
            }
        }
        else if ("getKbProtocol".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return   cw.getKbProtocol(argv1);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return  cp.getKbProtocol(argv1);
            }
        }
        else if ("syncKBProtocol".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return   cw.syncKBProtocol(argv1,argv2);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return  cp.syncKBProtocol(argv1,argv2);
            }
        }
        else if ("setFinishButton".equals(action)) {
            if (methodName.equals("CWebManager")) {
                // arg2 is parsed as an int, and arg3 is passed on as the raw string.
                return   cw.setFinishButton(argv1,Integer.parseInt(argv2),argv3);
            }else if(methodName.equals("CwebPopPwdInputManager")){
            }
        }
        else if ("getPwdlength".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return   cw.getPwdlength(argv1);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return  cp.getPwdlength(argv1);
            }
        }
        else if ("setKeyBoardBg".equals(action)) {
            if (methodName.equals("CWebManager")) {

                // All three arguments are passed through as strings with no conversion.
                return   cw.setKeyBoardBg(argv1,argv2,argv3);
            }else if(methodName.equals("CwebPopPwdInputManager")){
            }
        }
        else if ("getRandom".equals(action)) {

            // Ignores act1 and every argument; each call returns a new value.
            return getSalt();
        }
        else if ("setIsopenTuchSund".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return  cw.setIsopenTuchSund(argv1,Boolean.parseBoolean(argv2));
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return  cp.setIsopenTuchSund(argv1,Boolean.parseBoolean(argv2));
            }        }
        else if ("setTouchMusic".equals(action)) {
            if (methodName.equals("CWebManager")) {
                return  cw.setTouchMusic(argv1,argv2);
            }else if(methodName.equals("CwebPopPwdInputManager")){
                return  cp.setTouchMusic(argv1,argv2);
            }        }
        return " ";
    }


    /**
     * Removes the four hyphens from a random UUID string of 36 characters, leaving 32 lowercase
     * hexadecimal characters.
     */
    private String getSalt() {
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replace("-", "");
        return uuid; //返回转换为String字符
    }

    /**
     * On API level 11 and above, removes three named JavaScript interfaces from the WebView, and
     * on every level it turns off password saving. Any exception is printed and swallowed, so the
     * constructor goes on to build the managers either way.
     */
    private void initWebviewSecurity(WebView webView) {
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
            webView.getSettings().setSavePassword(false);
            int sdkInt = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
