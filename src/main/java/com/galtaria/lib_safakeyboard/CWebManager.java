/*
 * Manages a set of password-input keyboards created for a web view, each looked up by a name
 * string. Two parallel lists hold the keyboards and their names, and the same index in both refers
 * to the same keyboard, so every add and remove touches both lists together. createKeyBoard builds
 * and registers a keyboard, the setters forward a value to every keyboard whose name matches, and
 * the getters return the first match's value or a fixed fallback. Each method returns Object so
 * one call can yield either a placeholder string or a typed result.
 */
package com.galtaria.lib_safakeyboard;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class CWebManager {
    /**
     * Keyboards in creation order, oldest first; index i pairs with the name at index i of
     * saKbdName.
     */
    public List<PwdInputEditText> cKeyBoards;
    public Context context;
    /**
     * The keyboard made by the latest createKeyBoard call.
     */
    public PwdInputEditText newKeyBoard;
    /**
     * Names stored alongside cKeyBoards; entries are never null because createKeyBoard stores a
     * null name as empty.
     */
    public List<String> saKbdName;
    public WebView webView;
    public Handler mHandler = new Handler();

    public CWebManager(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        this.cKeyBoards = new ArrayList<>();
        this.saKbdName = new ArrayList<>();
    }

    /**
     * Creates a keyboard named kbdName with an optional random key layout and always returns " ". An
     * existing name, or a blank " ", creates nothing.
     */
    public Object createKeyBoard(String kbdName, boolean random) {
        if (" ".equals(kbdName)) {
            return " ";
        }
        int i = 0;
        // The loop bound is the keyboard count while the body reads names, which holds only while
        // both lists have the same size.
        while (i < this.cKeyBoards.size()) {
            // A null kbdName never equals a stored name, so a repeated null name is not caught
            // here and each such call adds another keyboard.
            if (this.saKbdName.get(i).equals(kbdName)) {
                return " ";
            }
            i++;
        }
        // keep at most 8 keyboards, dropping the oldest one
        if (this.cKeyBoards.size() >= 8) {
            // Example: with eight keyboards named a to h, creating i destroys a and removes it
            // from both lists, leaving b to i, so the count stays at eight.
            this.cKeyBoards.get(0).onDestroy();
            this.cKeyBoards.remove(0);
            this.saKbdName.remove(0);
        }
        this.newKeyBoard = new PwdInputEditText(this.context, null);
        KbGuradAttr kbGuradAttr = new KbGuradAttr();
        // An empty or null name leaves the attribute default, and the list records a null name as
        // empty.
        if (!TextUtils.isEmpty(kbdName)) {
            kbGuradAttr.name = kbdName;
        }
        kbGuradAttr.kbdRandom = random;
        this.newKeyBoard.initialize(kbGuradAttr);
        this.newKeyBoard.setWebv(this.webView);
        this.newKeyBoard.setCreateInWeb(true);
        this.newKeyBoard.setPopWindowTouch(true);
        this.cKeyBoards.add(this.newKeyBoard);
        // Storing empty instead of null lets every lookup call equals on the stored name without a
        // null check.
        this.saKbdName.add(kbdName == null ? "" : kbdName);
        return " ";
    }

    public Object setNonce(String kbdName, String nonce) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            // Setters walk the whole list and apply the value to every matching entry rather than
            // stopping at the first.
            if (this.saKbdName.get(i).equals(kbdName)) {
                this.cKeyBoards.get(i).setNonce(nonce);
            }
        }
        // Setters return the blank placeholder whether or not any name matched, so a caller cannot
        // tell a miss from a success.
        return " ";
    }

    public Object showWindow(String kbdName) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                this.cKeyBoards.get(i).showWindow();
            }
        }
        return " ";
    }

    public Object closeWindow(String kbdName) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                this.cKeyBoards.get(i).closeWindow();
            }
        }
        return " ";
    }

    public Object clear(String kbdName) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                this.cKeyBoards.get(i).clear();
            }
        }
        return " ";
    }

    public Object getEncResult(String kbdName) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                // Getters like this one return the first match, and with no match the caller gets
                // the blank placeholder.
                return this.cKeyBoards.get(i).getEncResult();
            }
        }
        return " ";
    }

    public Object getChecksum(String kbdName, int hashAlgorithm) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                return this.cKeyBoards.get(i).getChecksum(hashAlgorithm);
            }
        }
        return " ";
    }

    public Object verify(String kbdName) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                return this.cKeyBoards.get(i).verify();
            }
        }
        // With no matching name, verify reports -1 instead of the string placeholder used
        // elsewhere.
        return -1;
    }

    public Object lastError(String kbdName) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                return this.cKeyBoards.get(i).getLastErrorCode();
            }
        }
        return " ";
    }

    public Object destroyKeyBoard(String kbdName) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                // The keyboard is destroyed before removal, and both lists lose index i together
                // so they stay aligned.
                this.cKeyBoards.get(i).onDestroy();
                this.cKeyBoards.remove(i);
                this.saKbdName.remove(i);
            }
        }
        return " ";
    }

    public Object getPwdlength(String kbdName) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                return this.cKeyBoards.get(i).getPwdlength();
            }
        }
        return " ";
    }

    public Object getVersion(String kbdName) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                // With no match, getVersion and getComplexLevel return 0 instead of the
                // placeholder.
                return this.cKeyBoards.get(i).getVersion();
            }
        }
        return 0;
    }

    public Object getComplexLevel(String kbdName) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                return this.cKeyBoards.get(i).getComplexLevel();
            }
        }
        return 0;
    }

    public Object syncKBProtocol(String kbdName, String kbProtocol) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                this.cKeyBoards.get(i).syncKBProtocol(kbProtocol);
            }
        }
        return " ";
    }

    public Object setRegex(String kbdName, String regex) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                this.cKeyBoards.get(i).setRegex(regex);
            }
        }
        return " ";
    }

    public Object setKeyBoardType(String kbdName, int type, int tag) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                this.cKeyBoards.get(i).setKeyboardStyle(type, tag);
            }
        }
        return " ";
    }

    public Object setMaxLength(String kbdName, int maxLength) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                this.cKeyBoards.get(i).setMaxLength(maxLength);
            }
        }
        return " ";
    }

    public Object setMinLength(String kbdName, int minLength) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                this.cKeyBoards.get(i).setMinLength(minLength);
            }
        }
        return " ";
    }

    public Object getKbProtocol(String kbdName) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                return this.cKeyBoards.get(i).getKbProtocol();
            }
        }
        return " ";
    }

    public Object setKeyboardBtDownProp(String kbdName, int propValue) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                this.cKeyBoards.get(i).setKeyboardBtDownProp(propValue);
            }
        }
        return " ";
    }

    public Object setIsopenTuchSund(String kbdName, boolean isSound) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                this.cKeyBoards.get(i).setIsopenTuchSund(isSound);
            }
        }
        return " ";
    }

    public Object setAlgorithmMode(String kbdName, int algorithmMode) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                this.cKeyBoards.get(i).setAlgorithmMode(algorithmMode);
            }
        }
        return " ";
    }

    public Object setTouchMusic(String kbdName, String rawName) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                // rawName is a raw resource name and is resolved to its id in this context.
                this.cKeyBoards.get(i).setTouchMusic(ResourceHelper.getRawId(this.context, rawName));
            }
        }
        return " ";
    }

    public Object setFinishButton(String kbdName, int i, String str2) {
        for (int i2 = 0; i2 < this.cKeyBoards.size(); i2++) {
            if (this.saKbdName.get(i2).equals(kbdName)) {
                this.cKeyBoards.get(i2).setFinishButton(i, str2);
            }
        }
        return " ";
    }

    /**
     * resType picks the resource type: drawable, color or mipmap. Any other value changes nothing.
     */
    public Object setKeyBoardBg(String kbdName, String resType, String resName) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                // resType is compared only after a name matches, so a null resType throws only
                // when some keyboard has that name.
                if (resType.equals("drawable")) {
                    this.cKeyBoards.get(i).setKeyBoardBg(ResourceHelper.getDrawableId(this.context, resName));
                } else if (resType.equals("color")) {
                    this.cKeyBoards.get(i).setKeyBoardBg(ResourceHelper.getColorId(this.context, resName));
                } else if (resType.equals("mipmap")) {
                    this.cKeyBoards.get(i).setKeyBoardBg(ResourceHelper.getMipmapId(this.context, resName));
                }
            }
        }
        return " ";
    }

    public Object setDictionaryFilter(String kbdName, String dictFilter) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                this.cKeyBoards.get(i).setDictionaryFilter(dictFilter);
            }
        }
        return " ";
    }

    public Object setLicense(String str, String str2) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(str)) {
                // Returns the first matching keyboard's license result, and false when no name
                // matches.
                return this.cKeyBoards.get(i).setLicense(str2);
            }
        }
        return false;
    }

    public Object setpublicKeyDER(String kbdName, String publicKeyDER) {
        for (int i = 0; i < this.cKeyBoards.size(); i++) {
            if (this.saKbdName.get(i).equals(kbdName)) {
                // Checks each match in turn and answers true as soon as one accepts the key; the
                // answer is false when none matches or all reject it.
                if (this.cKeyBoards.get(i).setpublicKeyDER(publicKeyDER)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void clearAllKb() {
        // Walking from the last index down means no removal shifts an entry still to be visited,
        // so every keyboard is destroyed and both lists end empty.
        for (int i = this.cKeyBoards.size() - 1; i >= 0; i--) {
            this.cKeyBoards.get(i).onDestroy();
            this.cKeyBoards.remove(i);
            this.saKbdName.remove(i);
        }
    }
}
