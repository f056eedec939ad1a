/*
 * Keeps a registry of password keyboard dialogs looked up by name, held in two parallel lists: the
 * name at index i of saKbdName belongs to the dialog at index i of cPopupPwdInputWindows.
 * createKeyBoard builds a PwdDialog bound to the shared WebView and appends it to both lists.
 * Every other public method scans the names, finds the one equal to the given string and forwards
 * the call to that dialog. Any method that adds or removes an entry must change both lists at the
 * same index, or later lookups would reach the wrong dialog. When no name matches, each method
 * returns its own fallback instead: " " for most, "" for showWindow, 0 for getPwdlength and
 * getVersion, false for setLicense and setpublicKeyDER, and -1 for verify.
 */
package com.galtaria.lib_safakeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CwebPopPwdInputManager {
    /**
     * Dialogs in creation order, so index 0 is always the oldest surviving keyboard; this is what
     * eviction in createKeyBoard relies on.
     */
    public List<PwdDialog> cPopupPwdInputWindows;
    /**
     * Names parallel to cPopupPwdInputWindows; entries are never null because createKeyBoard
     * rejects null, which keeps the saKbdName.get(i).equals(...) lookups from throwing.
     */
    public List<String> saKbdName;
    public Context context;
    public WebView webView;
    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs
     * this manager.
     */
    public Handler mHandler = new Handler();
    /**
     * Points at the most recently created dialog; each createKeyBoard call overwrites it, and
     * removing a keyboard from the lists does not reset it.
     */
    public PwdDialog newKeyBoard;

    public CwebPopPwdInputManager(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        cPopupPwdInputWindows = new ArrayList<PwdDialog>();
        saKbdName = new ArrayList<String>();
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public Object clear(String kbdNameString) {
        // createKeyBoard refuses duplicate names, so at most one entry matches, yet the loop still
        // checks every index.
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                keyBoard.clear();
            }
        }
        return  " ";
    }
    // 从末尾开始移除，避免删除时跳过元素
    public void clearAllKb() {
        for (int i = cPopupPwdInputWindows.size() - 1; i >= 0; i--) {
            PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
            keyBoard.onDestroy();
            cPopupPwdInputWindows.remove(i);
            saKbdName.remove(i);
        }
    }
    //自研关闭键盘
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public Object closeWindow(String kbdNameString) {
        // dismiss only hides the dialog; the entry stays in both lists, so showWindow can display
        // it again and getters still reach it.
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog Keyboard= (PwdDialog) cPopupPwdInputWindows.get(i);
                Keyboard.dismiss();
            }
        }
        return  " ";
    }

    //-------------------------------Api---------------------------------------
    // 创建键盘，最多保留8个，超出时销毁最早创建的键盘
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public Object createKeyBoard(String name, boolean random) {
        if (name == null){
            return  " ";
        }
        int keybordMax = 8;
        int length = cPopupPwdInputWindows.size();
        for (int i = 0; i < length; i++) {
            if (saKbdName.get(i).equals(name)) {
                return  " ";
            }
        }
        if (cPopupPwdInputWindows.size() >= keybordMax){
            PwdDialog keyBoard0= (PwdDialog) cPopupPwdInputWindows.get(0);
            keyBoard0.onDestroy();
            cPopupPwdInputWindows.remove(0);
            saKbdName.remove(0);
        }
        newKeyBoard = new PwdDialog(context, R.style.sec_BottomDialog);;
        KbGuradAttr kbAttr = new KbGuradAttr();
        // An empty name leaves the default name in KbGuradAttr, but "" is still stored in
        // saKbdName, so later lookups must pass "".
        if (!TextUtils.isEmpty(name)) {
            kbAttr.name = name;
        }
        kbAttr.kbdRandom = random;
        newKeyBoard.initialize(kbAttr);
        newKeyBoard.setWebv(webView);
        newKeyBoard.setFlag(1);
        // Appending at the end keeps the oldest keyboard at index 0 for the eviction step above.
        cPopupPwdInputWindows.add(newKeyBoard);
        saKbdName.add(name);
        return  " ";
    }
    /**
     * Destroys the dialog before removing it and its name at the same index, so the two lists stay
     * aligned.
     */
    public Object destroyKeyBoard(String kbdNameString) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                keyBoard.onDestroy();
                cPopupPwdInputWindows.remove(i);
                saKbdName.remove(i);
            }
        }
        return " ";
    }
    //自研中获取加密结果
    @SuppressLint("JavascriptInterface")
    public Object getEncResult(String kbdNameString) {
        // Only the first match is used; if getEncResult throws UnsupportedEncodingException, the
        // stack trace is printed, the loop continues and the method ends by returning " ".
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                try {
                    return keyBoard.getEncResult();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return  " ";
    }
    //自研中获取键盘协议
    public Object getKbProtocol(String kbdNameString) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                return keyBoard.getKbProtocol();
            }
        }
        return " ";
    }
    //自研中获取密码长度
    @SuppressLint("JavascriptInterface")
    public Object getPwdlength(String kbdNameString) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                return keyBoard.getPwdlength();
            }
        }
        return 0;
    }
    //自研中获取version
    @SuppressLint("JavascriptInterface")
    public Object getVersion(String kbdNameString) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                return keyBoard.getVersion();
            }
        }
        return 0;
    }
    //自研中获取错误码
    @SuppressLint("JavascriptInterface")
    public Object lastError(String kbdNameString) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                return keyBoard.getLastErrorCode();
            }
        }
        return  " ";
    }
    //自研中设置键盘加密方式
    @SuppressLint("JavascriptInterface")
    public Object setAlgorithmMode(String kbdNameString,int algorithmMode) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                keyBoard.setAlgorithmMode(algorithmMode);
            }
        }
        return  " ";
    }
    /**
     *自研设置键盘字典过滤
     */
    @SuppressLint("JavascriptInterface")
    public Object setDictionaryFilter(String kbdNameString,String s) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                keyBoard.setDictionaryFilter(s);
            }
        }
        return  " ";
    }
    //自研设置按键声音开关
    @SuppressLint("JavascriptInterface")
    public Object setIsopenTuchSund(String kbdNameString,boolean state) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                keyBoard.setIsopenTuchSund(state);
            }
        }
        return  " ";
    }
    //自研设置按键按下属性
    @SuppressLint("JavascriptInterface")
    public Object setKeyboardBtDownProp(String kbdNameString,int propValue) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                keyBoard.setKeyboardBtDownProp(propValue);
            }
        }
        return  " ";
    }
    //自研设置License
    @SuppressLint("JavascriptInterface")
    public Object setLicense(String kbdNameString,String s) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                return keyBoard.setLicense(s);
            }
        }
        return false;
    }
    //自研设置setNonce
    @SuppressLint("JavascriptInterface")
    public Object setNonce(String kbdNameString,String s) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                keyBoard.setNonce(s);
            }
        }
        return  " ";
    }
    /**
     *自研设置键盘正则表达式
     */
    @SuppressLint("JavascriptInterface")
    public Object setRegex(String kbdNameString,String s) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                keyBoard.setRegex(s);
            }
        }
        return  " ";
    }
    //自研设置键盘声音
    @SuppressLint("JavascriptInterface")
    public Object setTouchMusic(String kbdNameString,String s) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                int removeSpaceRid = ResourceHelper.getRawId(context, s);
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                keyBoard.setTouchMusic(removeSpaceRid);
            }
        }
        return  " ";
    }
    //setpublicKeyDER
    public Object setpublicKeyDER(String kbdNameString,String s){
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                return keyBoard.setpublicKeyDER(s);
            }
        }
        return false;
    }
    //自研中获取校验
    @SuppressLint("JavascriptInterface")
    public Object verify(String kbdNameString) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                return keyBoard.verify();
            }
        }
        return -1;
    }
    //自研中获取校验
    @SuppressLint("JavascriptInterface")
    public Object getChecksum(String kbdNameString, int hashAlgorithm) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                return keyBoard.getChecksum(hashAlgorithm);
            }
        }
        return " ";
    }
    //自研中同步键盘协议
    public Object syncKBProtocol(String kbdNameString, String s) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                keyBoard.syncKBProtocol(s);
            }
        }
        return  " ";
    }
    //自研显示键盘
    @SuppressWarnings("UnusedReturnValue")
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public Object showWindow(String kbdNameString) {
        for (int i = 0; i < cPopupPwdInputWindows.size(); i++) {
            if (saKbdName.get(i).equals(kbdNameString)) {
                PwdDialog keyBoard= (PwdDialog) cPopupPwdInputWindows.get(i);
                keyBoard.show();
            }
        }
        return  "";
    }
}
