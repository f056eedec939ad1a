package com.galtaria.lib_safakeyboard;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds secure keyboards for one WebView, addressed by name. cKeyBoards and saKbdName are parallel
 * lists: index i in one matches index i in the other, so every add or remove must touch both.
 */
public class CWebManager {
    public List<PwdInputEditText> cKeyBoards;
    public Context context;
    public PwdInputEditText newKeyBoard;
    public List<String> saKbdName;
    public WebView webView;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so construct this on a
     * thread that has one.
     */
    public Handler mHandler = new Handler();

    public CWebManager(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        this.cKeyBoards = new ArrayList<>();
        this.saKbdName = new ArrayList<>();
    }

    /**
     * Creates a keyboard named str with an optional random key layout and always returns " ". An
     * existing name, or a blank " ", creates nothing.
     */
    public Object createKeyBoard(String str, boolean z) {
        if (" ".equals(str)) {
            return " ";
        }
        int i = 0;
        while (i < this.cKeyBoards.size()) {
            if (this.saKbdName.get(i).equals(str)) {
                return " ";
            }
            i++;
        }
        // keep at most 8 keyboards, dropping the oldest one
        if (this.cKeyBoards.size() >= 8) {
            this.cKeyBoards.get(0).onDestroy();
            this.cKeyBoards.remove(0);
            this.saKbdName.remove(0);
        }
        this.newKeyBoard = new PwdInputEditText(this.context, null);
        KbGuradAttr kbGuradAttr = new KbGuradAttr();
        // An empty or null name leaves the attribute default, and the list records a null name as
        // empty.
        if (!TextUtils.isEmpty(str)) {
            kbGuradAttr.name = str;
        }
        kbGuradAttr.kbdRandom = z;
        this.newKeyBoard.initialize(kbGuradAttr);
        this.newKeyBoard.setWebv(this.webView);
        this.newKeyBoard.setCreateInWeb(true);
        this.newKeyBoard.setPopWindowTouch(true);
        this.cKeyBoards.add(this.newKeyBoard);
        this.saKbdName.add(str == null ? "" : str);
        return " ";
    }

    /**
     * Setters like this apply to every keyboard with the name and return " " whether or not one
     * matched.
     */
    public Object setNonce(String str, String str2) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                this.cKeyBoards.get(i).setNonce(str2);
            }
        }
        return " ";
    }

    public Object showWindow(String str) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                this.cKeyBoards.get(i).showWindow();
            }
        }
        return " ";
    }

    public Object closeWindow(String str) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                this.cKeyBoards.get(i).closeWindow();
            }
        }
        return " ";
    }

    public Object clear(String str) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                this.cKeyBoards.get(i).clear();
            }
        }
        return " ";
    }

    /**
     * Getters like this return the first match. With no match they return a fallback: " " for
     * most, -1 from verify, 0 from getVersion and getComplexLevel, and false from setLicense and
     * setpublicKeyDER.
     */
    public Object getEncResult(String str) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                return this.cKeyBoards.get(i).getEncResult();
            }
        }
        return " ";
    }

    public Object getChecksum(String str, int i) {
        for (int i2 = 0; i2 < this.cKeyBoards.size(); i2++) {
            if (this.saKbdName.get(i2).equals(str)) {
                return this.cKeyBoards.get(i2).getChecksum(i);
            }
        }
        return " ";
    }

    public Object verify(String str) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                return this.cKeyBoards.get(i).verify();
            }
        }
        return -1;
    }

    public Object lastError(String str) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                return this.cKeyBoards.get(i).getLastErrorCode();
            }
        }
        return " ";
    }

    /**
     * Each keyboard is destroyed before it is dropped from both lists.
     */
    public Object destroyKeyBoard(String str) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                this.cKeyBoards.get(i).onDestroy();
                this.cKeyBoards.remove(i);
                this.saKbdName.remove(i);
            }
        }
        return " ";
    }

    public Object getPwdlength(String str) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                return this.cKeyBoards.get(i).getPwdlength();
            }
        }
        return " ";
    }

    public Object getVersion(String str) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                return this.cKeyBoards.get(i).getVersion();
            }
        }
        return 0;
    }

    public Object getComplexLevel(String str) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                return this.cKeyBoards.get(i).getComplexLevel();
            }
        }
        return 0;
    }

    public Object syncKBProtocol(String str, String str2) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                this.cKeyBoards.get(i).syncKBProtocol(str2);
            }
        }
        return " ";
    }

    public Object setRegex(String str, String str2) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                this.cKeyBoards.get(i).setRegex(str2);
            }
        }
        return " ";
    }

    public Object setKeyBoardType(String str, int i, int i2) {
        for (int i3 = 0; i3 < this.cKeyBoards.size(); i3++) {
            if (this.saKbdName.get(i3).equals(str)) {
                this.cKeyBoards.get(i3).setKeyboardStyle(i, i2);
            }
        }
        return " ";
    }

    public Object setMaxLength(String str, int i) {
        for (int i2 = 0; i2 < this.cKeyBoards.size(); i2++) {
            if (this.saKbdName.get(i2).equals(str)) {
                this.cKeyBoards.get(i2).setMaxLength(i);
            }
        }
        return " ";
    }

    public Object setMinLength(String str, int i) {
        for (int i2 = 0; i2 < this.cKeyBoards.size(); i2++) {
            if (this.saKbdName.get(i2).equals(str)) {
                this.cKeyBoards.get(i2).setMinLength(i);
            }
        }
        return " ";
    }

    public Object getKbProtocol(String str) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                return this.cKeyBoards.get(i).getKbProtocol();
            }
        }
        return " ";
    }

    public Object setKeyboardBtDownProp(String str, int i) {
        for (int i2 = 0; i2 < this.cKeyBoards.size(); i2++) {
            if (this.saKbdName.get(i2).equals(str)) {
                this.cKeyBoards.get(i2).setKeyboardBtDownProp(i);
            }
        }
        return " ";
    }

    public Object setIsopenTuchSund(String str, boolean z) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                this.cKeyBoards.get(i).setIsopenTuchSund(z);
            }
        }
        return " ";
    }

    public Object setAlgorithmMode(String str, int i) {
        for (int i2 = 0; i2 < this.cKeyBoards.size(); i2++) {
            if (this.saKbdName.get(i2).equals(str)) {
                this.cKeyBoards.get(i2).setAlgorithmMode(i);
            }
        }
        return " ";
    }

    public Object setTouchMusic(String str, String str2) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                // str2 is a raw resource name and is resolved to its id in this context.
                this.cKeyBoards.get(i).setTouchMusic(ResourceHelper.getRawId(this.context, str2));
            }
        }
        return " ";
    }

    public Object setFinishButton(String str, int i, String str2) {
        for (int i2 = 0; i2 < this.cKeyBoards.size(); i2++) {
            if (this.saKbdName.get(i2).equals(str)) {
                this.cKeyBoards.get(i2).setFinishButton(i, str2);
            }
        }
        return " ";
    }

    /**
     * str2 picks the resource type: drawable, color or mipmap. Any other value changes nothing.
     */
    public Object setKeyBoardBg(String str, String str2, String str3) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                if (str2.equals("drawable")) {
                    this.cKeyBoards.get(i).setKeyBoardBg(ResourceHelper.getDrawableId(this.context, str3));
                } else if (str2.equals("color")) {
                    this.cKeyBoards.get(i).setKeyBoardBg(ResourceHelper.getColorId(this.context, str3));
                } else if (str2.equals("mipmap")) {
                    this.cKeyBoards.get(i).setKeyBoardBg(ResourceHelper.getMipmapId(this.context, str3));
                }
            }
        }
        return " ";
    }

    public Object setDictionaryFilter(String str, String str2) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                this.cKeyBoards.get(i).setDictionaryFilter(str2);
            }
        }
        return " ";
    }

    public Object setLicense(String str, String str2) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                return this.cKeyBoards.get(i).setLicense(str2);
            }
        }
        return false;
    }

    /**
     * Tries each keyboard with the name and returns true at the first one that accepts the key.
     */
    public Object setpublicKeyDER(String str, String str2) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                if (this.cKeyBoards.get(i).setpublicKeyDER(str2)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void clearAllKb() {
        // Walks backwards, so each removal does not shift the indices not yet visited.
        for (int i = this.cKeyBoards.size() - 1; i >= 0; i--) {
            this.cKeyBoards.get(i).onDestroy();
            this.cKeyBoards.remove(i);
            this.saKbdName.remove(i);
        }
    }
}
