/*
 * Provides a numeric password pad. A styled attribute picks how it appears: either as a popup
 * window at the bottom of the activity, or inflated inline into this LinearLayout. Each digit
 * press shows a dot in the edit view and pushes the key's value to the native KbGuardJNILib
 * buffer, and delete pops from both. initWindow builds the views from XML attributes during
 * construction. initialize must run before any native-backed method does anything; until then each
 * returns a default such as null, 0, -1 or false. Events go to Java listeners when flag is 0,
 * otherwise to JavaScript functions in the set WebView.
 */
package com.galtaria.lib_safakeyboard;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Process;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtaria.secsuite.keyboardguard.KbGuardJNILib;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PopupPwdInputWindow extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {

    // Index i of KEY_NUM_IDS maps to index i of KEY_NUM_VALUE
    public static final Integer[] KEY_NUM_IDS = { R.id.key_1, R.id.key_2,
            R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7,
            R.id.key_8, R.id.key_9, R.id.key_0 };

    /*
     * KEY_NUM_VALUE is shuffled when a random keyboard is requested.
     */
    public static String[] KEY_NUM_VALUE = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "0" };

    /**
     * Created only in popup mode by initWindow; when the pad is inflated inline it stays null.
     */
    public PopupWindow mPopupWindow;

    public ImageView img_close;
    public Context context;
    public closeBtnListener cBtnListener;
    public LayoutInflater inflater;
    public View layout_popubt_view;
    public TextView tv_edit_pwd;
    public PwdEidtTextCoustonView mPasswordEdit;
    /**
     * Used as the edit view's LengthFilter limit and as both native length bounds. Those are
     * applied in initWindow and initialize, so a later change to this field does not reach them.
     */
    public int pwdLength = 6;// 默认6位限制
    public editPwdClickListener listener; // 重设密码事件
    public boolean isopenTuchSund; // 是否开启触屏音效
    public SoundPool sp;// 声明一个SoundPool
    public int music; // 定义一个整型用load（）；来设置suondID
    public reachMaxLengthListener mListener;
    public Activity activity;
    /**
     * Non-zero values need webv to be set through setWebv first, because the reset-password and
     * full-length paths call loadUrl on it.
     */
    public int flag;// 0: 回调监听器, 其他: 回调WebView
    public WebView webv;

    public KbGuradAttr kbGuradAttr;

    /**
     * Created in initialize; stays null until then.
     */
    public KbGuardJNILib kbGuardJNILib = null;

    public boolean shuffleNeeded;

    /**
     * Guards every native call: only initialize sets it true, and onDestroy sets it back to false.
     */
    public boolean initial = false; //是否被初始化

    /**
     * Only this XML constructor runs initWindow, so only it builds the views, the popup and the
     * sound pool.
     */
    public PopupPwdInputWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWindow(attrs);
    }

    /**
     * Skips initWindow, leaving layout_popubt_view, mPasswordEdit, sp and context null.
     */
    public PopupPwdInputWindow(Context context) {
        super(context);
    }

    // Removes the last char from the native password buffer.
    private void deleteCharFromC() {
        // Returns before initialize, when no native library object exists yet.
        if(!initial)
            return;

        kbGuardJNILib.popPwdChar();
    }

    /**
     * init keyboard.
     */
    private void initNumKeyBoard(View v) {
        // Arrays.asList is backed by KEY_NUM_VALUE, so the shuffle permutes the static array in
        // place and toArray copies back into it. The new order is therefore shared by every
        // instance and kept across calls.
        if (shuffleNeeded) {
            List<String> keys = Arrays.asList(KEY_NUM_VALUE);
            Collections.shuffle(keys);
            KEY_NUM_VALUE = keys.toArray(KEY_NUM_VALUE);
        }

        // Pairs ids and values by index. For example, if the shuffle leaves "7" at index 0, the
        // key_1 button shows 7 and its clicks push "7".
        for (int i = 0; i < KEY_NUM_IDS.length; i++) {
            Button key = (Button) v.findViewById(KEY_NUM_IDS[i]);
            key.setText(String.format(Locale.getDefault(), "%s", KEY_NUM_VALUE[i]));
            key.setOnClickListener(this);
        }

        // Delete button.
        v.findViewById(R.id.key_del).setOnClickListener(this);
    }

    // Appends a char to the native password buffer.
    private void inputCharToC(String ch) {
        if(!initial)
            return;

        kbGuardJNILib.pushPwdChar(ch);
    }

    /**
     * Called from initialize with kbdRandom. The flag persists, so every later initNumKeyBoard
     * call, such as each showWindow, reshuffles again.
     */
    private void setDisorderKeyBoard(boolean isCustomize) {
        this.shuffleNeeded = isCustomize;
        initNumKeyBoard(layout_popubt_view);
    }

    /**
     * Negative limits are ignored. A valid one replaces whatever filters the edit view already
     * had.
     */
    private void setMaxLength(int max) {
        if (max < 0)
            return ;

        mPasswordEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(max) });
    }

    /**
     * Empties only the native buffer; the visible dots are cleared separately when the popup
     * dismisses.
     */
    public void clear() {
        if(!initial)
            return;

        kbGuardJNILib.setPwdEidtextClear();
    }

    /**
     * Returns true only when a popup existed and was showing; in inline mode it returns false.
     */
    public boolean closeWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * @param typeId
     *            请求校验的数据类型
     */
    public String getChecksum(int typeId) {
        if(!initial)
            return null;

        return kbGuardJNILib.getChecksum(typeId);

    }

    /**
     * Returns the encryption result.
     */

    public String getEncResult() {
        if(!initial)
            return null;

        return kbGuardJNILib.getEncResult();
    }

    public String getKbProtocol(){
        if(!initial)
            return null;

        return kbGuardJNILib.getKbProtocol();
    }

    public String getLastErrorCode() {
        if(!initial)
            return null;

       return kbGuardJNILib.getLastErrorCode();
    }

    /**
     * Returns 0 before initialize, the same value an empty entry would give.
     */
    public int getPwdlength() {
        if(!initial)
            return 0;

        return kbGuardJNILib.getLength();
    }

        /**
         * Uses -1 as the value for "not initialized".
         */
        public long getVersion() {
            if(!initial)
                return -1;

            return kbGuardJNILib.getVersion();
        }

    @JavascriptInterface
    @TargetApi(4)
    public void initWindow(AttributeSet attrs) {
        // The cast requires the view to be inflated with an Activity context; any other context
        // throws ClassCastException here.
        context = getContext();
        activity = (Activity) context;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); // 禁裁截屏
        // When Utils.isRunningInEmualtor returns true, the process ends here, before any view or
        // sound is created.
        boolean isEmu = Utils.isRunningInEmualtor();
        if (isEmu) {
            Process.killProcess(Process.myPid());
        }

        // 初始化声音池
        sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        // Holds the sound id that onClick plays; setTouchMusic replaces it.
        music = sp.load(context, R.raw.dtmf, 1);
        TypedArray attribute = context.obtainStyledAttributes(attrs,
                R.styleable.PopupPwdInputWindow);
        if (attribute != null) {
            // 设置键盘的显示类型
            boolean isShowKeyboardByPop = attribute.getBoolean(
                    R.styleable.PopupPwdInputWindow_show_keyboard_by_pop,
                    true);
            // Defaults to popup mode unless the attribute is set to false.
            if (isShowKeyboardByPop) {
                inflater = LayoutInflater.from(context);
                // Inflated with no parent, so it is not attached to this LinearLayout; its keys
                // get labels later, in showWindow.
                layout_popubt_view = inflater.inflate(R.layout.poppwdinput, null);
                mPopupWindow = new PopupWindow(layout_popubt_view,
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                mPopupWindow.setAnimationStyle(R.style.sec_animation);
                mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mPopupWindow.setOutsideTouchable(true); // 设置同意失去焦点
                mPopupWindow.setFocusable(true); // 这个屏幕是否可以获取焦点
                // 弹窗消失时
                mPopupWindow
                        .setOnDismissListener(new PopupWindow.OnDismissListener() {

                            @Override
                            public void onDismiss() {
                                // Restores the 0.4 dimming applied in showWindow and clears the
                                // visible dots. The native buffer is emptied by clear() when the
                                // pad shows again.
                                WindowManager.LayoutParams lp = activity
                                        .getWindow().getAttributes();
                                lp.alpha = 1f;
                                activity.getWindow().setAttributes(lp);
                                mPasswordEdit.setText("");
                            }
                        });
                img_close = (ImageView) layout_popubt_view.findViewById(R.id.img_close);
                img_close.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Clears the native buffer before dismissing, so a cancelled entry leaves
                        // nothing readable.
                        clear();
                        closeWindow();
                    }
                });
            } else {
                LayoutInflater mInflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Attaches the pad to this view, and labels the keys at once because showWindow is
                // not used in this mode.
                layout_popubt_view = mInflater.inflate(
                        R.layout.poppwdinput_two, this);
                initNumKeyBoard(layout_popubt_view);
                img_close = (ImageView) layout_popubt_view.findViewById(R.id.img_close);
                img_close.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // In inline mode the close button only notifies the listener; nothing is
                        // cleared or hidden here.
                        if (cBtnListener != null) {
                            cBtnListener.onCloseBtnClick();
                        }

                    }
                });
            }
        }

        // 设置重设密码点击事件
        tv_edit_pwd = (TextView) layout_popubt_view.findViewById(R.id.tv_edit_pwd);
        tv_edit_pwd.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // flag decides whether the Java listener or the page's popEditPwdClick function
                // handles the reset-password click.
                if (flag == 0) {
                    if (listener != null) {
                        listener.editPwdClick();
                    }
                } else {
                    webv.loadUrl("javascript:popEditPwdClick()");
                }

            }
        });

        mPasswordEdit = (PwdEidtTextCoustonView) layout_popubt_view
                .findViewById(R.id.imePasswordEdit);
        mPasswordEdit.setEidtPwdTag(0);
        mPasswordEdit.setOnFocusChangeListener(this);

        // 防止更换键盘键盘弹出来
        mPasswordEdit.setInputType(InputType.TYPE_NULL);

        // 限定密码的位数
        setMaxLength(pwdLength);

        // 防止软件盘弹出来
        mPasswordEdit.setClickable(false);
        // 监听密码的位数是否达到上限
        mPasswordEdit.setOnEidtTextChangeListener(new PwdEidtTextCoustonView.EidtTextLengthListener() {
            @JavascriptInterface
            @Override
            public void onEidtTextLengthFull() {
                // Dismisses the popup first, so the dots are already cleared when the listener or
                // the page's popPwdReachMaxLength runs; the native buffer is still filled at that
                // point.
                closeWindow();
                if (flag == 0) {
                    if (mListener != null) {
                        mListener.reachMaxLength();
                    }
                } else {
                    webv.loadUrl("javascript:popPwdReachMaxLength()");
                }
            }
        });
        // Releases the TypedArray obtained above.
        attribute.recycle();
    }

    /**
     * 初始化插件, 向安全键盘传递必要
     * @param attrs
     */
    public boolean initialize(KbGuradAttr attrs) {

        // A null argument changes nothing and reports failure.
        if(attrs == null)
            return false;

        // A repeated call returns true without reshuffling or creating another native object.
        if(initial)
            return true;


        // Runs before the native object exists; in popup mode the labels set here are replaced at
        // the next showWindow.
        this.setDisorderKeyBoard(attrs.kbdRandom);

        // Uses the context field set in initWindow, so this needs the XML constructor to have run.
        kbGuardJNILib = new KbGuardJNILib(context, attrs.name);

        // Sets both native length bounds to pwdLength, 6 by default.
        kbGuardJNILib.setMinLength(pwdLength);

        kbGuardJNILib.setMaxLength(pwdLength);

        setMaxLength(pwdLength);

        initial = true;

        return true;
    }

    /**
     * 判断是否正在显示
     */
    public Boolean isWindowShowing() {
        // Requires popup mode, because mPopupWindow is dereferenced without a null check.
        if (mPopupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Plays the key sound at full left and right volume, priority 0, no loop, normal rate.
        if (isopenTuchSund) {
            sp.play(music, 1, 1, 0, 0, 1);
        }
        int id = v.getId();
        if (id == R.id.key_del) {
            // Deletes the character before the cursor and pops the native buffer only when
            // something was actually removed. For example, with "..." and the cursor at 3, range 2
            // to 3 is deleted and one char is popped.
            if (mPasswordEdit.getText().length() > 0) {
                int index = mPasswordEdit.getSelectionStart();
                if (index > 0) {
                    mPasswordEdit.getText().delete(index - 1, index);
                    deleteCharFromC();
                }
            }
        } else if (id != R.id.img_close && id != R.id.tv_edit_pwd) {

            // Reads the cursor before pushing, then inserts a dot at that index; the pushed value
            // is the shuffled one matching the clicked id, and the digit itself never reaches the
            // visible text.
            int index = mPasswordEdit.getSelectionStart();
            for (int i = 0; i < KEY_NUM_IDS.length; i++) {
                if (id == KEY_NUM_IDS[i]) {
                    inputCharToC(KEY_NUM_VALUE[i]);
                }
            }

            // 用圆点代替密码值
            mPasswordEdit.getEditableText().insert(index, ".");
        }
    }

    /**
     * Requires initialize to have run, because kbGuardJNILib is dereferenced directly.
     */
    public void onDestroy(){
        kbGuardJNILib.dispose();
        sp.release();
        initial = false;
    }

    @Override
    public void onDetachedFromWindow() {
        // Dismisses any showing popup before the view leaves its window.
        closeWindow();
        super.onDetachedFromWindow();
    }

    /**
     * Like the other native-backed setters, this is a no-op before initialize.
     */
    public void setAlgorithmMode(int mode){
        if(!initial)
            return;

        kbGuardJNILib.setAlgorithmMode(mode);
    }

    public void setDictionaryFilter(String filter) {
        if(!initial)
            return;

        kbGuardJNILib.setDictFilter(filter);
    }

    public void setEditPwdClickListener(editPwdClickListener l) {
        listener = l;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setIsopenTuchSund(boolean isSound) {
        isopenTuchSund = isSound;
    }

    public void setKeyboardBtDownProp(int stype) {
        // Only style 1 is handled; any other value leaves the keys unchanged.
        if (stype == 1) {
            setNumKeyBg(R.drawable.key_bg_color_selector);
            setNumKeyTextColor(R.color.black);
        }

    }

    public boolean setLicense(String license) {
        if(!initial)
            return false;

        return kbGuardJNILib.setLicense(license);

    }

    public void setNonce(String nonce){
        if(!initial)
            return;

        kbGuardJNILib.setNonce(nonce);
    }

    public void setNumKeyBg(int resId) {
        // Zero means "no resource" and leaves the key backgrounds unchanged.
        if (resId != 0) {

            for (int i = 0; i < KEY_NUM_IDS.length; i++) {
                int numKeyId = KEY_NUM_IDS[i];
                Button numKey = (Button) layout_popubt_view.findViewById(numKeyId);
                numKey.setBackgroundResource(resId);
            }
        }
    }

    public void setNumKeyTextColor(int colorId) {
        if (colorId != 0) {

            for (int i = 0; i < KEY_NUM_IDS.length; i++) {
                int numKeyId = KEY_NUM_IDS[i];
                Button numKey = (Button) layout_popubt_view.findViewById(numKeyId);
                // Expects a color resource id, not a color value; it is resolved through
                // getResources on each key.
                numKey.setTextColor(getResources().getColor(colorId));
            }
        }

    }

    public void setOnCloseBtnClick(closeBtnListener listener) {
        cBtnListener = listener;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }

    public void setReachMaxLengthListener(reachMaxLengthListener l) {
        mListener = l;
    }

    public void setRegex(String reg){
        if(!initial)
            return;

        kbGuardJNILib.setRegex(reg);
    }

    /**
     * 设置音效
     */
    public void setTouchMusic(int resId) {
        if (resId != 0) {
            // Unloads the current sound before loading the new one; a zero id keeps the current
            // sound.
            sp.unload(music);
            music = sp.load(context, resId, 1);
        }

    }

    public void setWebv(WebView view) {
        webv = view;
    }

    public boolean setpublicKeyDER(String publicKeyDER) {
        if(!initial)
            return false;

       return kbGuardJNILib.setpublicKeyDER(publicKeyDER);

    }

    public void showWindow() {
        // Does nothing while the popup is already showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        } else {
            activity = (Activity) getContext();

            // 试图隐藏软键盘的输入方式
            Utils.hideSystemKeyboard(mPasswordEdit);
            // Skips showing while the activity is finishing. Any exception raised inside the try
            // block is caught and ignored, leaving the pad hidden.
            if (activity != null && !activity.isFinishing()) {
                try {
                    // 设置popwindow的背景为全透明背景
                    ColorDrawable dw = new ColorDrawable(0x00000000);
                    mPopupWindow.setBackgroundDrawable(dw);
                    // 设置透明的度等
                    android.view.WindowManager.LayoutParams lp = activity
                            .getWindow().getAttributes();
                    View view = activity.getWindow().findViewById(
                            android.R.id.content);
                    // Relabels the keys on every show, which reshuffles them when a random
                    // keyboard was requested.
                    initNumKeyBoard(layout_popubt_view);
                    // The dots were cleared when the pad last closed; the native buffer, which
                    // the caller may still read after a full entry, is emptied only now.
                    clear();
                    // Shows only while the content view has a live window token; otherwise the pad
                    // stays hidden and the activity is not dimmed.
                    if (view != null && view.getWindowToken() != null && view.getWindowToken().isBinderAlive()) {
                        // Anchors the popup at the bottom-left of the content view, 3 pixels in
                        // from the left.
                        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 3, 0);
                        // Dims the activity to 0.4 while the pad is up; onDismiss restores it to
                        // 1.
                        lp.alpha = 0.4f;
                        activity.getWindow().setAttributes(lp);
                    }
                } catch (Exception e) {
                }
            }

        }

    }

    /**
     * Reports false before initialize instead of delegating.
     */
    public boolean syncKBProtocol(String kbProtocol){
        if(!initial)
            return false;

        return kbGuardJNILib.syncKBProtocol(kbProtocol);
    }

    /**
     * Returns -1 before initialize.
     */
    public int verify(){
        if(!initial)
            return -1;

       return kbGuardJNILib.verify();
    }

    public interface closeBtnListener {
        void onCloseBtnClick();
    }

    /**
     * Called after a full-length entry, when flag is 0.
     */
    public interface reachMaxLengthListener {
        void reachMaxLength();
    }

    /**
     * Called on a reset-password click, when flag is 0.
     */
    public interface editPwdClickListener {
        void editPwdClick();
    }

}
