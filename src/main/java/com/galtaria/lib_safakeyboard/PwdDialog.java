/*
 * Shows a bottom-anchored numeric PIN pad dialog. Each digit pressed goes to a native
 * KbGuardJNILib session, while the on-screen field shows only dots. Both constructors run
 * initWindow, which builds the view, the sound pool and the key bindings. initialize must then be
 * called to create the native object; until it has, every native-backed method does nothing or
 * returns a sentinel. When the field reports it is full, the dialog closes and notifies either a
 * Java listener or page JavaScript, chosen by flag, and onDestroy releases the sound pool and
 * disposes the native object.
 */
package com.galtaria.lib_safakeyboard;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtaria.secsuite.keyboardguard.KbGuardJNILib;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PwdDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener {

    public   Context context;
    /**
     * Selects the callback route: 0 calls the Java listeners, and any other value runs JavaScript
     * in webv, so setWebv must be called before a nonzero flag is used.
     */
    public   int flag;

    /**
     * Set only by initialize and reset by onDestroy; every method that touches kbGuardJNILib
     * checks it first.
     */
    public boolean initial = false;
    public LayoutInflater inflater;
    public LinearLayout ll_popw; //键盘主体
    public View layout_popubt_view;
    public Activity activity;
    public  KbGuradAttr kbGuradAttr;
    public boolean isopenTuchSund;
    public ImageView img_close;

    // default pwdLength is 6
    public int pwdLength = 6;
    public KbGuardJNILib kbGuardJNILib;
    /**
     * Sound id returned by SoundPool.load for the key click; setTouchMusic replaces it.
     */
    public int music;
    // 声音池
    public SoundPool sp;


    public TextView tv_edit_pwd;
    public WebView webv;

    public editPwdClickListener listener;


    public PwdEidtTextCoustonView mPasswordEdit;
    public reachMaxLengthListener mListener;
    /**
     * Read by initNumKeyBoard; when true, the digit order is reshuffled each time the keys are
     * rebound.
     */
    public boolean shuffleNeeded;
    /**
     * Paired by index with KEY_NUM_VALUE: the button with id KEY_NUM_IDS[i] shows and submits
     * KEY_NUM_VALUE[i].
     */
    public static final Integer[] KEY_NUM_IDS = {R.id.key_1, R.id.key_2,  R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_0 };




    /**
     * Static, so a shuffled order is shared by every dialog instance and lasts until the next
     * shuffle.
     */
    public static String[] KEY_NUM_VALUE = {"1", "2", "3","4", "5", "6", "7" ,"8", "9","0"};

    /**
     * Field initializers run before this body, so pwdLength is already 6 when initWindow applies
     * the length filter.
     */
    public PwdDialog(Context context) {
        super(context);
        this.context = context;
        initWindow();

    }
    public PwdDialog(Context context, int theme) {
        super(context, theme);
        this.context=context;
        initWindow();
    }

    /**
     * Removes one character from the native buffer, mirroring a dot deleted from the field; it
     * does nothing before initialize.
     */
    private void deleteCharFromC() {
        if (!initial) {
            return;
        }
        kbGuardJNILib.popPwdChar();
    }

    /**
     * binds the number keys and the delete key, shuffling the key values if needed
     *
     * @param v keyboard view
     */
    private void initNumKeyBoard(View v) {
        if (shuffleNeeded) {
            // Arrays.asList is backed by the static array, so the shuffle permutes KEY_NUM_VALUE
            // in place; toArray then copies the same order back into that array, since the size
            // fits.
            List<String> list = Arrays.asList(KEY_NUM_VALUE);
            Collections.shuffle(list);
            KEY_NUM_VALUE = list.toArray(KEY_NUM_VALUE);
        }
        for (int i = 0; i < KEY_NUM_IDS.length; i++) {
            Button keyButton = (Button) v.findViewById(KEY_NUM_IDS[i]);
            // After a shuffle, button key_1 might display "7", and onClick submits that same
            // displayed value.
            keyButton.setText(String.format(Locale.getDefault(),
                    "%s", KEY_NUM_VALUE[i]));
            keyButton.setOnClickListener(this);
        }

        View clearBtn = v.findViewById(R.id.key_del);
        clearBtn.setOnClickListener(this);
    }



    /**
     * Appends the pressed digit to the native buffer; before initialize it is dropped, although
     * onClick still shows a dot.
     */
    private void inputCharToC(String s) {
        if (!initial) {
            return;
        }
        kbGuardJNILib.pushPwdChar(s);
    }

    /**
     * Rebinds all number keys on the existing view, reshuffling the values first when
     * shuffleNeeded is true.
     */
    private void setDisorderKeyBoard(boolean shuffleNeeded) {
        this.shuffleNeeded = shuffleNeeded;
        initNumKeyBoard(layout_popubt_view);
    }


    /**
     * Negative lengths are ignored; the new LengthFilter replaces any filters already on the
     * field.
     */
    private void setMaxLength(int maxLength) {
        if (maxLength < 0) {
            return;
        }
        mPasswordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }


    /**
     * Clears only the native buffer; the dotted field is emptied by dismiss.
     */
    public void clear() {
        if (!initial) {
            return;
        }

        kbGuardJNILib.setPwdEidtextClear();
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
        // Empties the masked field on every dismiss, including the automatic one when the field
        // fills, so the next showing starts blank; the native buffer is left untouched.
        mPasswordEdit.setText("");

    }

    /**
     * This getter and the others below return null, 0 or -1 when initialize has not run.
     */
    public String getChecksum(int hashAlgorithm) {
        if (!initial) {
            return null;
        }
        return kbGuardJNILib.getChecksum(hashAlgorithm);
    }

    public String getEncResult() {
        if (!initial) {
            return null;
        }
        return kbGuardJNILib.getEncResult();
    }

    public String getKbProtocol() {
        if (!initial) {
            return null;
        }
        return kbGuardJNILib.getKbProtocol();
    }

    public String getLastErrorCode() {
        if (!initial) {
            return null;
        }
        return kbGuardJNILib.getLastErrorCode();
    }

    /**
     * Reports the length held natively, not the number of dots in the field.
     */
    public int getPwdlength() {
        if (!initial) {
            return 0;
        }
        return kbGuardJNILib.getLength();
    }
    public long getVersion() {
        if (!initial) {
            return -1;
        }
        return kbGuardJNILib.getVersion();
    }



    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.DONUT)
    public void initWindow() {
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // check running on emulator
        if (Utils.isRunningInEmualtor())
            Process.killProcess(Process.myPid());

        /*声音设置*/
        sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        music = sp.load(context, R.raw.dtmf, 1);// 把你的声音素材放到res/raw里，第2个参数即为资源文件，第3个为音乐的优先级
        inflater = LayoutInflater.from(context);
        layout_popubt_view = inflater.inflate(R.layout.poppwdinput, null);
        setContentView(layout_popubt_view);
        // The view gets layout params only when setContentView attaches it, because it was
        // inflated with a null root, so this read must come after setContentView.
        ViewGroup.LayoutParams lParams = layout_popubt_view.getLayoutParams();
        // Stretches the keyboard to the full screen width in pixels.
        lParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layout_popubt_view.setLayoutParams(lParams);

        // set attributes for dialog view
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.sec_BottomDialog_Animation);

        // important!inflate view
        ll_popw = (LinearLayout) layout_popubt_view.findViewById(R.id.ll_popw);


        img_close = (ImageView) layout_popubt_view.findViewById(R.id.img_close);
        img_close.setOnClickListener(this);

        initNumKeyBoard(layout_popubt_view);


        tv_edit_pwd = (TextView) layout_popubt_view.findViewById(R.id.tv_edit_pwd);
        tv_edit_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag 0 calls the Java editPwdClickListener if one is set; any other value calls
                // popEditPwdClick() in the page loaded in webv.
                if(flag==0)
                {
                    if(listener!=null)
                    {
                        listener.editPwdClick();
                    }
                }
                else
                {
                    webv.loadUrl("javascript:popEditPwdClick()");
                }
            }
        });
        mPasswordEdit = (PwdEidtTextCoustonView) layout_popubt_view.findViewById(R.id.imePasswordEdit);

        mPasswordEdit.setEidtPwdTag(0);
        
        mPasswordEdit.setOnFocusChangeListener(this);
        // TYPE_NULL stops the system input method from editing the field, so text only arrives
        // through onClick.
        mPasswordEdit.setInputType(InputType.TYPE_NULL);
        // Uses the pwdLength value at construction time; changing pwdLength later does not update
        // this filter, though initialize does read the new value.
        setMaxLength(pwdLength);
        mPasswordEdit.setClickable(false);
        mPasswordEdit.setOnEidtTextChangeListener(new PwdEidtTextCoustonView.EidtTextLengthListener() {
            @Override
            @JavascriptInterface
            public void onEidtTextLengthFull() {
                // Dismissing first also empties the field before the listener or the JavaScript
                // runs.
                dismiss();


                if(flag==0)
                {
                    if(mListener!=null)
                    {
                        mListener.reachMaxLength();
                    }
                }


                else
                {
                    webv.loadUrl("javascript:popPwdReachMaxLength()"); //密码输入位数够则跳转至下一个输入框
                }
            }
        });


    }



    /**
     * Returns false for null attributes. A repeat call returns true and keeps the existing native
     * object, ignoring the new attributes. Min and max are both set to pwdLength, so with the
     * default of 6 the native side is set up for exactly six characters.
     */
    public boolean initialize(KbGuradAttr kbGuradAttr) {
        if(kbGuradAttr == null) {
            return false;
        }
        if (initial) {
            return true;
        }

        kbGuardJNILib = new KbGuardJNILib(context, kbGuradAttr.name);
        kbGuardJNILib.setMinLength(pwdLength);
        kbGuardJNILib.setMaxLength(pwdLength);
        initial = true;
        return true;
    }

    @Override
    public void onClick(View v) {
        float volume = 1;// 手机当前音量进行播放时,这里的音量控制,应该是载入音乐的音量
        // soundId 如果加载失败其返回值为0
        if (isopenTuchSund) {
            // The click sound plays for every handled view, including delete and close, whenever
            // it is enabled.
            sp.play(music, volume, volume, 0, 0, 1);
        }

        int numKeyId = v.getId();

        // Deletes the dot just before the cursor and pops one native character; with an empty
        // field or the cursor at 0, neither side changes.
        if (numKeyId == R.id.key_del) {
            if (mPasswordEdit.getText().length() > 0) {
                int currentIndex = mPasswordEdit.getSelectionStart();
                if (currentIndex > 0) {
                    mPasswordEdit.getText().delete(currentIndex - 1, currentIndex);
                    deleteCharFromC();
                }
            }
        }else if(numKeyId == R.id.tv_edit_pwd)
        {
            // handled by its own click listener
        } else if (numKeyId == R.id.img_close) {
            // The native buffer is cleared before dismiss empties the field, so nothing typed
            // survives closing.
            clear();
            dismiss();
        } else {
            // The cursor is read before the loop, so the dot lands where the user was typing.
            int currentIndex = mPasswordEdit.getSelectionStart();
            for (int i = 0; i < KEY_NUM_IDS.length; i++) {
                if (numKeyId == KEY_NUM_IDS[i]) {
                    inputCharToC(KEY_NUM_VALUE[i]);
                }
            }
            // The field only ever holds dots; the real digit exists solely in the native buffer.
            mPasswordEdit.getEditableText().insert(currentIndex, ".");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * this method must be called if do not need use virtual keyboard any longer.
     * it will destroy jni instance
     */
    public void onDestroy() {
        // Released before the initial check, so the sound pool is freed even if initialize never
        // ran.
        sp.release();
        if (!initial) {
            return;
        }
        kbGuardJNILib.dispose();
        // Resetting the flag lets a later initialize build a fresh native object.
        initial = false;
    }

    /**
     * set the algorithm mode.
     *
     * @param algorithmMode algorithm mode
     */
    public void setAlgorithmMode(int algorithmMode) {
        if (!initial) {
            return;
        }
        kbGuardJNILib.setAlgorithmMode(algorithmMode);
    }



    /**
     * load filter of dictionary
     *
     * @param dictFilter filter file for pwd dictionary
     */
    public void setDictionaryFilter(String dictFilter) {
        if (!initial) {
            return;
        }
        kbGuardJNILib.setDictFilter(dictFilter);
    }

    public void setEditPwdClickListener(editPwdClickListener listener)
    {
        this.listener = listener;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }


    public void setIsopenTuchSund(boolean isopenTuchSund)
    {
        this.isopenTuchSund = isopenTuchSund;
    }

    /**
     * The selector background is always applied; propValue 1 also sets black key text.
     */
    public void setKeyboardBtDownProp(int propValue) {
        setNumKeyBg(R.drawable.key_bg_color_selector);
        if (propValue == 1) {
            setNumKeyBg(R.drawable.key_bg_color_selector);
            setNumKeyTextColor(R.color.black);
        }
    }

    /**
     * set license to use virtual keyboard. if ok return true, or false
     *
     * @param signatureForLicense
     * @return true return true, or false
     */
    public boolean setLicense(String signatureForLicense) {
        // Returns false before initialize; otherwise the native result is passed through.
        if (!initial) {
            return false;
        }
        return kbGuardJNILib.setLicense(signatureForLicense);
    }

    public void setNonce(String nonce) {
        if (!initial) {
            return;
        }
        kbGuardJNILib.setNonce(nonce);
    }

    /**
     * set background for number key
     *
     * @param resourceId
     */
    public void setNumKeyBg(int resourceId) {
        // A resource id of 0 is treated as no change.
        if (resourceId == 0) {
            return;
        }
        for (int keyNumId : KEY_NUM_IDS) {
            ((Button) layout_popubt_view.findViewById(keyNumId)).setBackgroundResource(resourceId);
        }
    }

    /**
     * set text color for number key
     *
     * @param resourceId
     */
    public void setNumKeyTextColor(int resourceId) {
        if (resourceId == 0) {
            return;
        }
        for (int keyNumId : KEY_NUM_IDS) {
            ((Button) layout_popubt_view.findViewById(keyNumId)).setTextColor(context.getResources().getColor(resourceId));
        }
    }


    public void setReachMaxLengthListener(reachMaxLengthListener mListener)
    {
        this.mListener = mListener;
    }

    /**
     * RegEx filter for specify input
     *
     * @param regex regular expression.
     */
    public void setRegex(String regex) {
        if (!initial) {
            return;
        }
        kbGuardJNILib.setRegex(regex);
    }

    /**
     * set touch music in keyboard
     *
     * @param touchMusicId
     */
    public void setTouchMusic(int touchMusicId) {
        if (touchMusicId == 0) {
            return;
        }
        // The previous sound is unloaded first; SoundPool loads asynchronously, so a click made
        // right after this may be silent until loading finishes.
        sp.unload(music);
        music = sp.load(context, touchMusicId, 1);
    }
    public void setWebv(WebView webv)
    {
        this.webv = webv;
    }

    public boolean setpublicKeyDER(String publicKeyDER) {
        if (!initial) {
            return false;
        }
        // Returns false before initialize, so a false result cannot tell an uninitialized dialog
        // from a native rejection.
        return kbGuardJNILib.setpublicKeyDER(publicKeyDER);
    }

    /**
     * sync keyboard protocol.
     *
     * @param mpublicKeyDER publicKeyDER
     * @return if return true, sync succeed or else failed
     */
    public boolean syncKBProtocol(String mpublicKeyDER) {
        if (!initial) {
            return false;
        }
        // A false result may mean initialize has not run rather than that the sync failed.
        return kbGuardJNILib.syncKBProtocol(mpublicKeyDER);
    }


    /**
     * -1 means initialize has not run; any other value comes straight from the native verify.
     */
    public int verify() {
        if (!initial) {
            return -1;
        }
        return  kbGuardJNILib.verify();
    }




    /**
     * Called when the field fills and flag is 0.
     */
    public interface reachMaxLengthListener
    {
        void reachMaxLength();
    }

    /**
     * Called when the password text view is tapped and flag is 0.
     */
    public interface editPwdClickListener
    {
        void editPwdClick();
    }



    /**
     * Registered on the password field in initWindow, but takes no action.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }


}
