/*
 * Implements an on-screen keyboard view that types into a bound PwdInputEditText, with a
 * lowercase/uppercase letter page, two symbol pages and a separate number pad, all inflated from
 * one layout and switched by toggling the visibility of its sections. Each page maps key view ids
 * to entries of a parallel value array by index, so the label shown on a key and the text sent by
 * onClick come from the same position. Shuffling reorders those value arrays in place whenever a
 * page is laid out. The current KeyboardMode decides both which page is visible and which array a
 * click reads. onTouch drives a preview popup over letter and symbol keys and the single/double
 * tap logic of the shift key, while an optional SoundPool plays a click sound.
 */
package com.galtaria.lib_safakeyboard;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as both click and touch listener on its keys; because onTouch always returns
 * false, the platform still delivers the click after touch handling, so a key press first shows or
 * hides the preview and then types its value.
 */
public final class SafeFullKeyboard extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * Text sent to the edit text when the space key is clicked.
     */
    public static final String LETTER_SPACE = " ";
    /**
     * Internal layout codes understood by setmKeyBoardType; the public setKeyBoardType takes a
     * separate type and tag pair and translates it into these.
     */
    public static final int TYPE_FULL = 0x00;
    public static final int TYPE_NUM = 0x01;
    public static final int TYPE_SYMBOL = 0x02;
    public static final int TYPE_FULL_ABC = 0x03;
    /**
     * 字母解析小键盘后布局
     */
    public final static Integer[] KEY_FULL_ABC_IDS = new Integer[]{R.id.key_q, R.id.key_w, R.id.key_e,
            R.id.key_r, R.id.key_t, R.id.key_y, R.id.key_u, R.id.key_i, R.id.key_o, R.id.key_p, R.id.key_a, R.id
            .key_s, R.id.key_d, R.id.key_f, R.id.key_g, R.id.key_h, R.id.key_j, R.id.key_k, R.id.key_l, R.id.key_z,
            R.id.key_x, R.id.key_c, R.id.key_v, R.id.key_b, R.id.key_n, R.id.key_m};

    /**
     * Row containers of the letter keys, aligned by index with KEY_FULL_ABC_IDS; onTouch finds a
     * key's index there and uses the matching parent to place the preview.
     */
    public final static Integer[] KEY_FULL_ABC_PARENT_IDS = new Integer[]{R.id.ll_q, R.id.ll_w, R.id.ll_e,
            R.id.ll_r, R.id.ll_t, R.id.ll_y, R.id.ll_u, R.id.ll_i, R.id.ll_o, R.id.ll_p, R.id.ll_a, R.id.ll_s,
            R.id.ll_d, R.id.ll_f, R.id.ll_g, R.id.ll_h, R.id.ll_j, R.id.ll_k, R.id.ll_l, R.id.ll_z, R.id.ll_x, R.id
            .ll_c, R.id.ll_v, R.id.ll_b, R.id.ll_n, R.id.ll_m};
    /**
     * Aligned by index with KEY_FULL_ABC_IDS: the key at position i shows and types entry i. The
     * array is static and not final, so shuffling rewrites it for every instance in the process,
     * and the id at position 0 (key_q) may then carry any letter.
     */
    public static String[] KEY_FULL_ABC_VALUES = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a",
            "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"};

    /**
     * 25 symbol key ids in three rows of 10, 10 and 5; both symbol pages reuse these same views
     * and only swap their labels.
     */
    public static Integer[] KEY_FULL_CHR_IDS = new Integer[]{R.id.key_chr_11, R.id.key_chr_12, R.id
            .key_chr_13, R.id.key_chr_14, R.id.key_chr_15, R.id.key_chr_16, R.id.key_chr_17, R.id.key_chr_18, R.id
            .key_chr_19, R.id.key_chr_1a, R.id.key_chr_21, R.id.key_chr_22, R.id.key_chr_23, R.id.key_chr_24, R.id
            .key_chr_25, R.id.key_chr_26, R.id.key_chr_27, R.id.key_chr_28, R.id.key_chr_29, R.id.key_chr_2a, R.id
            .key_chr_31, R.id.key_chr_32, R.id.key_chr_33, R.id.key_chr_34, R.id.key_chr_35};
    /**
     * Symbol row containers aligned by index with KEY_FULL_CHR_IDS, used the same way as the
     * letter parents.
     */
    public static Integer[] KEY_FULL_CHR_PRARENT_IDS = new Integer[]{R.id.ll_chr_11, R.id
            .ll_chr_12, R.id.ll_chr_13, R.id.ll_chr_14, R.id.ll_chr_15, R.id.ll_chr_16, R.id.ll_chr_17, R.id
            .ll_chr_18, R.id.ll_chr_19, R.id.ll_chr_1a, R.id.ll_chr_21, R.id.ll_chr_22, R.id.ll_chr_23, R.id.ll_chr_24,
            R.id.ll_chr_25, R.id.ll_chr_26, R.id.ll_chr_27, R.id.ll_chr_28, R.id.ll_chr_29, R.id.ll_chr_2a, R.id
            .ll_chr_31, R.id.ll_chr_32, R.id.ll_chr_33, R.id.ll_chr_34, R.id.ll_chr_35};
    /**
     * First symbol page values; must hold at least as many entries as KEY_FULL_CHR_IDS (25), since
     * intishuffleSymbolkey and onClick index it by key position.
     */
    public static String[] KEY_FULL_CHR1_VALUES = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "-",
            "/", ":", ";", "(", ")", "$", "&", "@", "\"", ".", ",", "?", "!", "'"};
    /**
     * Second symbol page values; the last five entries repeat those of the first page, so the
     * bottom row of both pages types the same characters unless shuffled.
     */
    public static String[] KEY_FULL_CHR2_VALUES = new String[]{"[", "]", "{", "}", "#", "%", "^", "*", "+", "=", "_",
            "\\", "|", "~", "<", ">", "\u20AC", "\u00A3", "\u00A5", "\u2022", ".", ",", "?", "!", "'"};

    /**
     * Digit key ids, aligned by index with KEY_NUM_VALUE; these keys are not part of keyIdArray
     * and get no touch listener, so they never show a preview.
     */
    public final static Integer[] KEY_NUM_IDS = new Integer[]{R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R
            .id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_0};
    /**
     * Digit values, reordered in place when shuffling is on, just like the letter values.
     */
    public static String[] KEY_NUM_VALUE = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};

    public Context context;
    public LayoutInflater Inflater;
    public PwdInputEditText pwdEditText;
    public LinearLayout re1_layout1, re1_layout2, re1_layout3;
    public LinearLayout ll;
    public TextView mPreviewText;
    public LinearLayout symbol_layout1, symbol_layout2, symbol_layout3;
    public final int showPreviewKeyTime = 200;
    /**
     * Checked each time a page is laid out; when true, that page's value array is shuffled before
     * labels are assigned.
     */
    public boolean shuffleNeeded;
    /**
     * Set by the shift key's touch handling just before toggleLetterCase, which reads it to choose
     * caps lock (true) or a one-letter uppercase (false).
     */
    public boolean isclickTwiceToUppercase;
    /**
     * Counts shift key releases within a 300 ms window; the delayed runnable posted on the first
     * release resets it to 0.
     */
    public int count;
    /**
     * Current page and letter case; onClick reads it to pick the value array for a pressed key,
     * and setShuffleNeeded reads it to know which page to relabel.
     */
    public KeyboardMode mode;
    public OnFinishButtonEvent mFinishButtonEvent;
    public int boardType;
    public int keyBoardBg;
    public List<Integer> keyIdArray;
    /**
     * 0 enables the key preview popup on touch down; any other value suppresses it.
     */
    public int keyDowndropFlag;
    public int keyBg;
    public int keyTextColor;
    /**
     * Click sound is played only when this is true and the SoundPool currently exists.
     */
    public boolean isopenTuchSund;
    public SoundPool sp;
    public int music;
    /**
     * Remembered so that a SoundPool rebuilt in onAttachedToWindow reloads the sound chosen
     * through setTouchMusic.
     */
    private int musicRes = R.raw.dtmf;
    /**
     * Optional background resources for the shift key in its one-letter, lowercase and caps lock
     * states; 0 means the built-in selector plus icon is used instead.
     */
    public int oneLetterUppercasekeybg;
    public int lowercaseKeybg;
    public int uppercaseKeybg;
    /**
     * 0 makes the enter key close the edit text's window; any other value forwards the press to
     * mFinishButtonEvent.
     */
    public int finishButtonEventTag;

    /**
     * MODE_ABC_ONELETTERUP is a one-shot state: the next letter is typed in uppercase and the
     * keyboard then falls back to MODE_ABC_LOW.
     */
    public enum KeyboardMode {
        MODE_ABC_LOW,
        MODE_ABC_UP,
        MODE_ABC_ONELETTERUP,
        MODE_CHR_1,
        MODE_CHR_2,
        MODE_NUM
    }

    /**
     * initKeyboard must run before setKeyBoardType, because the latter looks up views that only
     * exist once the layout has been inflated; the keyboard starts on the lowercase letter page.
     */
    public SafeFullKeyboard(Context context) {
        super(context);
        this.context = context;
        initKeyboard();
        setKeyBoardType(TYPE_FULL, 0);
    }

    /**
     * Same start-up order as the single-argument constructor, used when the view is declared in
     * XML.
     */
    public SafeFullKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initKeyboard();
        setKeyBoardType(TYPE_FULL, 0);
    }

    /**
     * Sizes and places the preview popup for a pressed key: its width is the key width plus dip,
     * its left margin is the key's on-screen x minus width, and its top margin is the row view's
     * top minus 19 units scaled by Utils.dp2px_HeightAdaptive, so it sits above that row.
     */
    private void setPreviewText(int res, View view, int width, Button button, int dip) {
        int[] vLoc = new int[2];
        button.getLocationOnScreen(vLoc);
        int x = vLoc[0];

        // The cast assumes the preview's layout params are FrameLayout params, which is what its
        // parent in the inflated layout must supply.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPreviewText.getLayoutParams();
        layoutParams.width = button.getWidth() + dip;
        mPreviewText.setBackgroundResource(res);
        layoutParams.setMargins(x - width, view
                .getTop() - Utils.dp2px_HeightAdaptive(context, 19), 0, 0);
        mPreviewText.setLayoutParams(layoutParams);
    }

    //改变键盘类型
    private void setmKeyBoardType(int type) {
        // Shows exactly one of the number, letter and symbol sections, toggles the common key row,
        // sets mode and relabels the visible keys; any type other than the four constants changes
        // nothing.
        switch (type) {
            case TYPE_FULL://小写
                mode = KeyboardMode.MODE_ABC_LOW;
                findViewById(R.id.kb_num).setVisibility(GONE);
                findViewById(R.id.kb_abc).setVisibility(VISIBLE);
                findViewById(R.id.kb_symbol).setVisibility(GONE);
                findViewById(R.id.kb_commonkey).setVisibility(VISIBLE);
                // A custom lowercase background replaces the icon entirely; otherwise the dark
                // selector and lowercase icon are restored, undoing any uppercase look left from a
                // previous page.
                if (lowercaseKeybg != 0) {
                    changKeybg((ImageView) findViewById(R.id.key_upper), lowercaseKeybg);
                    ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(null);
                } else {
                    ((ImageView) findViewById(R.id.key_upper)).setBackgroundResource(R.drawable
                            .dark_round_bg_selector);
                    ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(getResources().getDrawable(R.mipmap
                            .lowercase));
                }
                ((Button) findViewById(R.id.key_abc123)).setText(getResources().getString(R.string
                        .safe_keyboard_key_num));
                letterUpperorLowercase(false);
                // Relabels in lowercase and, when shuffling is on, reshuffles the letters;
                // listeners are attached again as part of that call.
                intishuffleAbckey(false);
                break;
            case TYPE_NUM://数字
                mode = KeyboardMode.MODE_NUM;
                findViewById(R.id.kb_num).setVisibility(VISIBLE);
                findViewById(R.id.kb_abc).setVisibility(GONE);
                findViewById(R.id.kb_symbol).setVisibility(GONE);
                // The number pad hides the common row, so space, enter and the page switch key are
                // not shown with it.
                findViewById(R.id.kb_commonkey).setVisibility(GONE);
                intishuffleNumkey();
                break;
            case TYPE_SYMBOL://符号1
                mode = KeyboardMode.MODE_CHR_1;
                findViewById(R.id.kb_num).setVisibility(GONE);
                findViewById(R.id.kb_abc).setVisibility(GONE);
                findViewById(R.id.kb_symbol).setVisibility(VISIBLE);
                findViewById(R.id.kb_commonkey).setVisibility(VISIBLE);
                ((Button) findViewById(R.id.key_symbol_2)).setText(getResources().getString(R.string
                        .safe_keyboard_key_symbol));
                // Always opens on the first symbol page and relabels its keys, reshuffling when
                // shuffling is on.
                intishuffleSymbolkey(KEY_FULL_CHR1_VALUES);
                ((Button) findViewById(R.id.key_abc123)).setText(getResources().getString(R.string
                        .safe_keyboard_key_abc));
                break;
            case TYPE_FULL_ABC://大写
                mode = KeyboardMode.MODE_ABC_UP;
                findViewById(R.id.kb_num).setVisibility(GONE);
                findViewById(R.id.kb_abc).setVisibility(VISIBLE);
                findViewById(R.id.kb_symbol).setVisibility(GONE);
                findViewById(R.id.kb_commonkey).setVisibility(VISIBLE);
                ((ImageView) findViewById(R.id.key_upper)).setBackgroundResource(R.drawable
                        .white_round_bg_selector);
                ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(getResources().getDrawable(R.mipmap
                        .case_lock));
                // The boolean argument selects uppercase labels, so the keys match the caps lock
                // mode set above.
                intishuffleAbckey(true);
                ((Button) findViewById(R.id.key_abc123)).setText(getResources().getString(R.string
                        .safe_keyboard_key_num));
                break;
            default:
                break;
        }
    }


    /**
     * 绑定到输入框
     */
    public void bind(PwdInputEditText editText) {
        // Must be called before any key is pressed, since onClick calls pwdEditText without a null
        // check.
        this.pwdEditText = editText;
    }

    /**
     * 排列abc
     */
    public void intishuffleAbckey(boolean ishuffle) {
        // The boolean only selects uppercase or lowercase labels; whether the letters are
        // reordered depends solely on shuffleNeeded.
        if (shuffleNeeded) {
            // Arrays.asList returns a list backed by the array, so the shuffle reorders
            // KEY_FULL_ABC_VALUES itself; toArray then copies into that same array because it is
            // large enough.
            List<String> list = Arrays.asList(KEY_FULL_ABC_VALUES);
            Collections.shuffle(list);
            KEY_FULL_ABC_VALUES = list.toArray(KEY_FULL_ABC_VALUES);
        }
        for (int i = 0; i < KEY_FULL_ABC_IDS.length; i++) {
            Button button = (Button) findViewById(KEY_FULL_ABC_IDS[i]);
            if (ishuffle) {
                button.setText(KEY_FULL_ABC_VALUES[i].toUpperCase());
            } else {
                button.setText(KEY_FULL_ABC_VALUES[i]);
            }
            // Listeners are set again on every layout; setting a listener replaces the previous
            // one, so repeated calls do not stack handlers.
            button.setOnClickListener(this);
            button.setOnTouchListener(this);
        }
    }

    /**
     * 排列数字
     */
    public void intishuffleNumkey() {
        // Shuffles KEY_NUM_VALUE in place exactly like the letter values, so onClick, which reads
        // the same array, types what the key shows.
        if (shuffleNeeded) {
            List<String> list = Arrays.asList(KEY_NUM_VALUE);
            Collections.shuffle(list);
            KEY_NUM_VALUE = list.toArray(KEY_NUM_VALUE);
        }
        for (int i = 0; i < KEY_NUM_IDS.length; i++) {
            int id = KEY_NUM_IDS[i];
            ((Button) findViewById(id)).setText(String.format(Locale.getDefault(), "%s", KEY_NUM_VALUE[i]));
            ((Button) findViewById(id)).setOnClickListener(this);
        }
    }

    /**
     * 排列符号
     */
    public void intishuffleSymbolkey(String[] keyValues) {
        // The list is backed by the passed array, so when the caller passes KEY_FULL_CHR1_VALUES
        // or KEY_FULL_CHR2_VALUES the static array itself is reordered, keeping onClick's lookup
        // in step with the labels.
        if (shuffleNeeded) {
            List<String> list = Arrays.asList(keyValues);
            Collections.shuffle(list);
            keyValues = list.toArray(keyValues);
        }
        for (int i = 0; i < KEY_FULL_CHR_IDS.length; i++) {
            Button button = (Button) findViewById(KEY_FULL_CHR_IDS[i]);
            button.setText(keyValues[i]);
            button.setOnClickListener(this);
            button.setOnTouchListener(this);
        }
    }


    /**
     * 字母大小写切换
     */
    private void letterUpperorLowercase(boolean isUpper) {
        // Only changes the labels; the case of the text actually typed comes from mode in onClick,
        // so callers must set mode to match.
        for (int i = 0; i < KEY_FULL_ABC_IDS.length; i++) {
            String keylabel = KEY_FULL_ABC_VALUES[i];
            if (isUpper) {
                keylabel = keylabel.toUpperCase();
            } else {
                keylabel = keylabel.toLowerCase();
            }
            ((TextView) findViewById(KEY_FULL_ABC_IDS[i])).setText(keylabel);
        }
    }

    //修改图片
    private void changKeyimg(ImageView iv, int drawable) {
        // A null view or a resource id of 0 leaves the image unchanged.
        if (iv != null && drawable != 0) {
            iv.setImageDrawable(getResources().getDrawable(drawable));
        }
    }

    //修改图片背景
    private void changKeybg(View iv, int drawable) {
        // A null view or a resource id of 0 leaves the background unchanged.
        if (iv != null && drawable != 0) {
            iv.setBackgroundResource(drawable);
        }
    }

    /**
     * 点击转换切换符号键盘
     *
     * @param currentMode 当前键盘模式
     */
    private void changeSymbolBoard(KeyboardMode currentMode) {

        // Page 1 goes to page 2 and the toggle key is relabelled "123"; any other mode, including
        // page 2, returns to page 1.
        if (currentMode == KeyboardMode.MODE_CHR_1) {
            mode = KeyboardMode.MODE_CHR_2;
            ((Button) findViewById(R.id.key_symbol_2)).setText("123");
            intishuffleSymbolkey(KEY_FULL_CHR2_VALUES);
        } else {
            mode = KeyboardMode.MODE_CHR_1;
            ((Button) findViewById(R.id.key_symbol_2)).setText(getResources().getString(R.string
                    .safe_keyboard_key_symbol));
            intishuffleSymbolkey(KEY_FULL_CHR1_VALUES);
        }
    }

    //初始化键盘
    private void initKeyboard() {
        // At most 10 simultaneous streams on the system audio stream; the sound id returned by
        // load is kept in music for play and unload.
        sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        music = sp.load(context, R.raw.dtmf, 1);
        // 移除所有View
        removeAllViews();
        keyIdArray = new ArrayList<>();
        // 获取键盘布局View
        View keyLayout = inflate(getContext(), R.layout.keyboard, null);
        addView(keyLayout);
        mPreviewText = findViewById(R.id.txt_preview);
        re1_layout1 = findViewById(R.id.re1_layout1);
        re1_layout2 = findViewById(R.id.re1_layout2);
        re1_layout3 = (LinearLayout) findViewById(R.id.re1_layout3);
        symbol_layout1 = (LinearLayout) findViewById(R.id.symbol_layout1);
        symbol_layout2 = (LinearLayout) findViewById(R.id.symbol_layout2);
        symbol_layout3 = (LinearLayout) findViewById(R.id.symbol_layout3);
        findViewById(R.id.key_del).setOnClickListener(this);//数字删除键
        // These function keys only need clicks; key_upper additionally gets a touch listener
        // because case switching happens on its touch release.
        int[] keyValues = new int[]{R.id.key_upper, R.id.key_abc_del, R.id.key_space, R.id.key_enter};
        for (int x : keyValues) {
            findViewById(x).setOnClickListener(this);
        }

        ((ImageView) findViewById(R.id.key_upper)).setOnTouchListener(this);

        keyValues = new int[]{R.id.key_symbol_del, R.id.key_symbol_2, R.id.key_abc123};
        for (int x : keyValues) {
            findViewById(x).setOnClickListener(this);
        }

        // keyIdArray ends up with the 26 letter ids followed by the 25 symbol ids; onTouch uses it
        // to decide which keys get a preview, and the bulk styling setters walk it.
        for (int i = 0; i < KEY_FULL_ABC_IDS.length; i++) {
            keyIdArray.add(KEY_FULL_ABC_IDS[i]);
        }

        for (int i = 0; i < KEY_FULL_CHR_IDS.length; i++) {
            keyIdArray.add(KEY_FULL_CHR_IDS[i]);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the pool released in onDetachedFromWindow, loading musicRes so a custom sound
        // survives detach and reattach.
        if (sp == null) {
            sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
            music = sp.load(context, musicRes, 1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing and nulling the pool makes onClick skip the sound and lets setTouchMusic store
        // the resource without loading it.
        if (sp != null) {
            sp.release();
            sp = null;
        }
    }


    @Override
    public void onClick(View v) {
        // Plays at full left and right volume, priority 0, no looping, normal rate.
        if (isopenTuchSund && sp != null) {
            sp.play(music, 1, 1, 0, 0, 1);
        }
        int keyid = v.getId();
        if (keyid == R.id.key_space) {
            pwdEditText.setKeyBoard(LETTER_SPACE);
        } else if (keyid == R.id.key_del || keyid == R.id.key_abc_del || keyid == R.id.key_symbol_del) {
            pwdEditText.deleteKey();
        } else if (keyid == R.id.key_upper) {
            // 大小写切换在 onTouch 中处理
        } else if (keyid == R.id.key_abc123) {
            toggleInputMode();
        } else if (keyid == R.id.key_enter) {//完成
            // A tag of 0 closes the edit text's window; with any other tag and no listener set,
            // enter does nothing.
            if (finishButtonEventTag == 0) {
                pwdEditText.closeWindow();
            } else {
                if (mFinishButtonEvent != null) {
                    mFinishButtonEvent.onFinishButtonClick();
                }
            }
        } else if (keyid == R.id.key_symbol_2) {
            changeSymbolBoard(mode);
        } else {
            // Every other key is a character key: its id is searched in the id array of the
            // current page and the value at the found index is typed.
            switch (mode) {
                case MODE_ABC_LOW:
                    int viewIndex = -1;
                    // The scan has no break, so the last match wins; if the key is not on the
                    // current page, viewIndex stays -1 and nothing is typed.
                    for (int i = 0; i < KEY_FULL_ABC_IDS.length; i++) {
                        if (keyid == KEY_FULL_ABC_IDS[i]) {
                            viewIndex = i;
                        }
                    }
                    if (viewIndex != -1) {
                        pwdEditText.setKeyBoard(KEY_FULL_ABC_VALUES[viewIndex]);
                    }
                    break;
                // Caps lock: every letter is typed in uppercase and the mode stays unchanged.
                case MODE_ABC_UP:
                    viewIndex = -1;
                    for (int i = 0; i < KEY_FULL_ABC_IDS.length; i++) {
                        if (keyid == KEY_FULL_ABC_IDS[i]) {
                            viewIndex = i;
                        }
                    }
                    if (viewIndex != -1) {
                        String keylabel = KEY_FULL_ABC_VALUES[viewIndex];
                        pwdEditText.setKeyBoard(keylabel.toUpperCase());
                    }
                    break;
                // One-shot uppercase: with unshuffled letters, pressing key_q types "Q", then the
                // mode drops to MODE_ABC_LOW, the shift key returns to its lowercase look and the
                // labels are lowercased.
                case MODE_ABC_ONELETTERUP:
                    viewIndex = -1;
                    for (int i = 0; i < KEY_FULL_ABC_IDS.length; i++) {
                        if (keyid == KEY_FULL_ABC_IDS[i]) {
                            viewIndex = i;
                        }
                    }
                    if (viewIndex != -1) {
                        String keylabel = KEY_FULL_ABC_VALUES[viewIndex].toUpperCase();
                        pwdEditText.setKeyBoard(keylabel);
                        mode = KeyboardMode.MODE_ABC_LOW;
                        if (lowercaseKeybg != 0) {
                            changKeybg((ImageView) findViewById(R.id.key_upper), lowercaseKeybg);
                            ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(null);
                        } else {
                            ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(getResources().getDrawable
                                    (R.mipmap.lowercase));
                            ((ImageView) findViewById(R.id.key_upper)).setBackgroundResource(R.drawable
                                    .dark_round_bg_selector);

                        }
                        letterUpperorLowercase(false);
                    }
                    break;
                // Both symbol pages share the same key ids; only mode decides which value array is
                // read.
                case MODE_CHR_1:
                    viewIndex = -1;
                    for (int i = 0; i < KEY_FULL_CHR_IDS.length; i++) {
                        if (keyid == KEY_FULL_CHR_IDS[i]) {
                            viewIndex = i;
                        }
                    }
                    if (viewIndex != -1) {
                        pwdEditText.setKeyBoard(KEY_FULL_CHR1_VALUES[viewIndex]);
                    }
                    break;
                case MODE_CHR_2:
                    viewIndex = -1;
                    for (int i = 0; i < KEY_FULL_CHR_IDS.length; i++) {
                        if (keyid == KEY_FULL_CHR_IDS[i]) {
                            viewIndex = i;
                        }
                    }
                    if (viewIndex != -1) {
                        pwdEditText.setKeyBoard(KEY_FULL_CHR2_VALUES[viewIndex]);
                    }
                    break;
                // Digits are looked up in KEY_NUM_IDS and typed from KEY_NUM_VALUE at the same
                // index.
                case MODE_NUM:
                    viewIndex = -1;
                    for (int i = 0; i < KEY_NUM_IDS.length; i++) {
                        if (keyid == KEY_NUM_IDS[i]) {
                            viewIndex = i;
                        }
                    }
                    if (viewIndex != -1) {
                        pwdEditText.setKeyBoard(KEY_NUM_VALUE[viewIndex]);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touch down shows the preview popup; touch up either runs the shift key's tap logic or
        // hides the preview.
        int keyid = v.getId();
        int keyAction = event.getAction();


        if (keyAction == MotionEvent.ACTION_DOWN) {
            //文本预览
            if (keyDowndropFlag == 0 && (keyIdArray.contains(keyid))) {
                int viewIndex = 0;
                Button button = (Button) findViewById(v.getId());
                // Every key in keyIdArray needs one of these layout tags: lay1 to lay3 mark letter
                // rows and slay1 to slay3 mark symbol rows. A null tag would fail at
                // getTag().equals.
                if (button.getTag().equals("lay1") || button.getTag().equals("lay2") || button.getTag().equals
                        ("lay3")) {
                    for (int i = 0; i < KEY_FULL_ABC_IDS.length; i++) {
                        if (keyid == KEY_FULL_ABC_IDS[i]) {
                            viewIndex = i;
                        }
                    }
                    // The parent found at the same index as the key is kept in ll for measuring.
                    ll = findViewById(KEY_FULL_ABC_PARENT_IDS[viewIndex]);
                } else if (button.getTag().equals("slay1") || button.getTag().equals("slay2") || button.getTag()
                        .equals("slay3")) {
                    for (int i = 0; i < KEY_FULL_CHR_IDS.length; i++) {
                        if (keyid == KEY_FULL_CHR_IDS[i]) {
                            viewIndex = i;
                        }
                    }
                    ll = findViewById(KEY_FULL_CHR_PRARENT_IDS[viewIndex]);
                }
                int ll_x = (ll.getWidth() - mPreviewText.getWidth()) / 2;

                // Offsets and extra width differ per row; the first and last keys of the first two
                // rows of each page get the _l and _r backgrounds with their own offsets. These
                // checks compare key ids, that is positions, so they still apply when the labels
                // have been shuffled.
                if (button.getTag().equals("lay1")) {
                    if (keyid == R.id.key_q) {
                        setPreviewText(R.mipmap.keyboard_pupbg_l, re1_layout1, Utils.dp2px_WidthAdaptive(context, 3.1f), button,
                                Utils.dp2px_WidthAdaptive(context, 32));
                    } else if (keyid == R.id.key_p) {
                        setPreviewText(R.mipmap.keyboard_pupbg_r, re1_layout1, Utils.dp2px_WidthAdaptive(context, 28.5f), button,
                                Utils.dp2px_WidthAdaptive(context, 32));
                    } else {
                        setPreviewText(R.mipmap.keyboard_pupbg, re1_layout1, Utils.dp2px_WidthAdaptive(context, 16.5f), button,
                                Utils.dp2px_WidthAdaptive(context, 33));
                    }
                } else if (button.getTag().equals("lay2")) {
                    if (keyid == R.id.key_a) {
                        setPreviewText(R.mipmap.keyboard_pupbg_l, re1_layout2, Utils.dp2px_WidthAdaptive(context, 3.5f), button,
                                Utils.dp2px_WidthAdaptive(context, 35.5f));
                    } else if (keyid == R.id.key_l) {
                        setPreviewText(R.mipmap.keyboard_pupbg_r, re1_layout2, Utils.dp2px_WidthAdaptive(context, 32.5f), button,
                                Utils.dp2px_WidthAdaptive(context, 36.5f));
                    } else {
                        setPreviewText(R.mipmap.keyboard_pupbg, re1_layout2, Utils.dp2px_WidthAdaptive(context, 16.5f), button,
                                Utils.dp2px_WidthAdaptive(context, 33));
                    }
                } else if (button.getTag().equals("lay3")) {
                    setPreviewText(R.mipmap.keyboard_pupbg, re1_layout3, Utils.dp2px_WidthAdaptive(context, 18.5f), button,
                            Utils.dp2px_WidthAdaptive(context, 37));
                } else if (button.getTag().equals("slay1")) {
                    if (keyid == R.id.key_chr_11) {
                        setPreviewText(R.mipmap.keyboard_pupbg_l, symbol_layout1, Utils.dp2px_WidthAdaptive(context, 4), button,
                                Utils.dp2px_WidthAdaptive(context, 33.2f));

                    } else if (keyid == R.id.key_chr_1a) {
                        setPreviewText(R.mipmap.keyboard_pupbg_r, symbol_layout1, Utils.dp2px_WidthAdaptive(context, 29.2f),
                                button, Utils.dp2px_WidthAdaptive(context, 32.5f));
                    } else {
                        setPreviewText(R.mipmap.keyboard_pupbg, symbol_layout1, Utils.dp2px_WidthAdaptive(context, 16.2f),
                                button, Utils.dp2px_WidthAdaptive(context, 32.5f));
                    }

                } else if (button.getTag().equals("slay2")) {
                    if (keyid == R.id.key_chr_21) {
                        setPreviewText(R.mipmap.keyboard_pupbg_l, symbol_layout2, Utils.dp2px_WidthAdaptive(context, 3.2f),
                                button, Utils.dp2px_WidthAdaptive(context, 32));
                    } else if (keyid == R.id.key_chr_2a) {
                        setPreviewText(R.mipmap.keyboard_pupbg_r, symbol_layout2, Utils.dp2px_WidthAdaptive(context, 29),
                                button, Utils.dp2px_WidthAdaptive(context, 32));
                    } else {
                        setPreviewText(R.mipmap.keyboard_pupbg, symbol_layout2, Utils.dp2px_WidthAdaptive(context, 16.2f),
                                button, Utils.dp2px_WidthAdaptive(context, 32.5f));
                    }
                } else if (button.getTag().equals("slay3")) {
                    setPreviewText(R.mipmap.keyboard_pupbg, symbol_layout3, Utils.dp2px_WidthAdaptive(context, 21),
                            button, Utils.dp2px_WidthAdaptive(context, 42));
                }
                // Copies the key's current label, so the preview matches both the case and the
                // shuffled order.
                mPreviewText.setText(button.getText());
                mPreviewText.setTextColor(Color.BLACK);
                mPreviewText.setVisibility(View.VISIBLE);

            }
        } else if (keyAction == MotionEvent.ACTION_UP) {
            // The shift key's case logic runs on release rather than in onClick.
            if (keyid == R.id.key_upper) {
                // In caps lock, a single release goes straight back to lowercase without waiting
                // for a second tap.
                if (mode == KeyboardMode.MODE_ABC_UP) {
                    toggleLetterCase();
                } else {
                    // Post-increment: the first release reads 0 and starts the 300 ms window, a
                    // second release inside the window reads 1, and later releases read 2 or more
                    // and are ignored until the reset.
                    int clickCount = count++;
                    if (clickCount == 0) {
                        // The Handler is bound to the current thread's looper, which is the UI
                        // thread for touch events, so the runnable may touch views.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Single tap example: from MODE_ABC_LOW, after 300 ms the flag is
                                // cleared and toggleLetterCase enters MODE_ABC_ONELETTERUP. After
                                // a double tap the mode is already MODE_ABC_UP, so the runnable
                                // only resets count.
                                if (mode != KeyboardMode.MODE_ABC_UP) {
                                    isclickTwiceToUppercase = false;
                                    toggleLetterCase();
                                }
                                count = 0;
                            }
                        }, 300);
                    } else if (clickCount == 1) {//双击事件
                        // Double tap from MODE_ABC_LOW: the flag makes toggleLetterCase enter caps
                        // lock at once.
                        isclickTwiceToUppercase = true;
                        toggleLetterCase();
                    }
                }
            } else if (keyIdArray.contains(keyid)) {
                // Hides the preview when a letter or symbol key is released.
                mPreviewText.setVisibility(View.GONE);
            }
        }

        // Returning false leaves the event unconsumed, so the pressed state and the click still
        // happen.
        return false;
    }

    /**
     * From lowercase it enters caps lock or one-letter uppercase depending on
     * isclickTwiceToUppercase; from either uppercase state it returns to lowercase. Symbol and
     * number modes return without relabelling.
     */
    private void toggleLetterCase() {
        boolean isUpper = true;
        switch (mode) {
            case MODE_ABC_LOW:
                if (isclickTwiceToUppercase) {
                    mode = KeyboardMode.MODE_ABC_UP;
                    if (uppercaseKeybg != 0) {
                        changKeybg((ImageView) findViewById(R.id.key_upper), uppercaseKeybg);
                        ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(null);
                    } else {
                        ((ImageView) findViewById(R.id.key_upper)).setBackgroundResource(R.drawable
                                .white_round_bg_selector);
                        ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(getResources().getDrawable
                                (R.mipmap.case_lock));
                    }
                } else {
                    mode = KeyboardMode.MODE_ABC_ONELETTERUP;
                    if (oneLetterUppercasekeybg != 0) {
                        changKeybg((ImageView) findViewById(R.id.key_upper), oneLetterUppercasekeybg);
                        ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(null);
                    } else {
                        ((ImageView) findViewById(R.id.key_upper)).setBackgroundResource(R.drawable
                                .white_round_bg_selector);
                        ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(getResources().getDrawable
                                (R.mipmap.keyboard_lowercase));
                    }
                }
                break;
            case MODE_ABC_UP:
            case MODE_ABC_ONELETTERUP:
                isUpper = false;
                mode = KeyboardMode.MODE_ABC_LOW;
                if (lowercaseKeybg != 0) {
                    changKeybg((ImageView) findViewById(R.id.key_upper), lowercaseKeybg);
                    ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(null);
                } else {
                    ((ImageView) findViewById(R.id.key_upper)).setBackgroundResource(R.drawable
                            .dark_round_bg_selector);
                    ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(getResources()
                            .getDrawable(R.mipmap.lowercase));
                }
                break;
            default:
                return;
        }
        // Relabels all letter keys to match the new case.
        letterUpperorLowercase(isUpper);
    }

    /**
     * From any letter mode it switches to the first symbol page; from symbol or number modes it
     * switches to lowercase letters.
     */
    private void toggleInputMode() {
        switch (mode) {
            case MODE_ABC_UP:
            case MODE_ABC_LOW:
            case MODE_ABC_ONELETTERUP:
                setmKeyBoardType(TYPE_SYMBOL);
                break;
            default:
                setmKeyBoardType(TYPE_FULL);
                break;
        }
    }


    /**
     * 设置完成键 按钮背景色,字体颜色
     *
     * @param tag       完成键背景图片Res
     * @param textcolor 完成键字体颜色Res
     **/
    public void setDoneKey(int tag, int textcolor) {
        // Each argument that is 0 leaves that attribute of the enter key unchanged.
        if (tag != 0) {
            ((Button) findViewById(R.id.key_enter)).setBackgroundResource(tag);
        }
        if (textcolor != 0) {
            ((Button) findViewById(R.id.key_enter)).setTextColor(getResources().getColor(textcolor));
        }
    }

    /**
     * 切换键盘
     **/
    public void setKeyboardChangeKey(int tag, int textcolor) {
        // Styles the key that switches between letters and symbols; arguments that are 0 are
        // skipped.
        if (tag != 0) {
            ((Button) findViewById(R.id.key_abc123)).setBackgroundResource(tag);
        }
        if (textcolor != 0) {
            ((Button) findViewById(R.id.key_abc123)).setTextColor(getResources().getColor(textcolor));
        }
    }


    /**
     * 设置字符键盘切换键背景色,字体颜色
     *
     * @param tag       背景图片Res
     * @param textcolor 字体颜色Res
     **/
    public void setSymbleChangeKey(int tag, int textcolor) {
        // Styles the key that flips between the two symbol pages; arguments that are 0 are
        // skipped.
        if (tag != 0) {
            ((Button) findViewById(R.id.key_symbol_2)).setBackgroundResource(tag);
        }
        if (textcolor != 0) {
            ((Button) findViewById(R.id.key_symbol_2)).setTextColor(getResources().getColor(textcolor));
        }
    }


    /**
     * 设置空格键的背景色,文字,文字颜色
     *
     * @param tag       背景图片Res;
     * @param spaceText 空格文字
     * @param textcolor 颜色Res
     */
    public void setSpaceKey(int tag, String spaceText, int textcolor) {
        // A null text keeps the current label; 0 resource ids are skipped.
        if (tag != 0) {
            ((Button) findViewById(R.id.key_space)).setBackgroundResource(tag);
        }
        if (spaceText != null) {
            ((Button) findViewById(R.id.key_space)).setText(spaceText);
        }
        if (textcolor != 0) {
            ((Button) findViewById(R.id.key_space)).setTextColor(getResources().getColor(textcolor));
        }
    }


    /**
     * 设置键盘大背景色图
     *
     * @param colorRes 颜色,图片Id,格式随你自己调整
     **/
    public void setKeyBoardBg(int colorRes) {
        // The value is stored even when it is 0, while the backgrounds change only for a non-zero
        // value.
        keyBoardBg = colorRes;
        if (colorRes != 0) {
            ((RelativeLayout) findViewById(R.id.re1)).setBackgroundResource(colorRes);
            ((RelativeLayout) findViewById(R.id.rl_symbol)).setBackgroundResource(colorRes);
            ((LinearLayout) findViewById(R.id.layoutNum)).setBackgroundResource(colorRes);
            ((LinearLayout) findViewById(R.id.ll_keyboard_content)).setBackgroundResource(colorRes);

            // Switches the number keys and the number delete key to transparent selectors, so the
            // new background shows through them.
            setNumKeyBg(R.drawable.transparent_num_key_bg_color_selector);
            ((ImageView) findViewById(R.id.key_del)).setBackgroundResource(R.drawable
                    .transparent_key_bg_color_selector);
        }
    }

    public int getKeyBoardBg() {
        return keyBoardBg;
    }

    /**
     * 设置背景时，数字键背景色
     **/
    public void setNumKeyBg(int colorRes) {
        // Applies the same background to every digit key; 0 is ignored.
        if (colorRes != 0) {
            for (int i = 0; i < KEY_NUM_IDS.length; i++) {
                findViewById(KEY_NUM_IDS[i]).setBackgroundResource(colorRes);
            }
        }
    }

    public void setNumKeyTextColor(int colorRes) {
        if (colorRes != 0) {
            for (int i = 0; i < KEY_NUM_IDS.length; i++) {
                int id = KEY_NUM_IDS[i];
            }
        }
    }

    /**
     * 设置字母符号键背景色,字体颜色
     *
     * @param colorRes 字母符号键背景色,colorRes为颜色,图片Id,格式随你自己调整
     */
    public void setLetterAndSymbleKeyBg(int colorRes) {
        // The value is stored before the 0 check, so getKeyBoardBg-style reads of keyBg reflect
        // even an ignored 0.
        keyBg = colorRes;
        if (colorRes == 0) {
            return;
        }
        for (int i = 0; i < keyIdArray.size(); i++) {
            findViewById(keyIdArray.get(i)).setBackgroundResource(colorRes);
        }
    }

    /**
     * 设置字母符号键字体颜色
     *
     * @param colorRes 字母符号键字体颜色
     */
    public void setLetterAndSymbleKeyTextColor(int colorRes) {
        // Resolves the color resource once per key and applies it to all 51 letter and symbol
        // keys; 0 is ignored.
        keyTextColor = colorRes;
        if (colorRes == 0) {
            return;
        }
        for (int i = 0; i < keyIdArray.size(); i++) {
            ((Button) findViewById(keyIdArray.get(i))).setTextColor(getResources().getColor(colorRes));
        }
    }

    /**
     * 设置激活键盘后删除键的图标
     *
     * @param colorRes 图标
     */
    public void setLetterDeleteKeyBg(int colorRes) {
        ((ImageView) findViewById(R.id.key_abc_del)).setBackgroundResource(0);
        ((ImageView) findViewById(R.id.key_symbol_del)).setBackgroundResource(0);
        ((ImageView) findViewById(R.id.key_abc_del)).setImageDrawable(getResources().getDrawable(colorRes));
        ((ImageView) findViewById(R.id.key_symbol_del)).setImageDrawable(getResources().getDrawable(colorRes));
    }

    /**
     * 设置未激活键盘后删除键的图标
     *
     * @param colorRes 图标
     */
    public void setNumDeleteKeyBg(int colorRes) {
        ((ImageView) findViewById(R.id.key_del)).setBackgroundResource(0);
        ((ImageView) findViewById(R.id.key_del)).setImageDrawable(getResources().getDrawable(colorRes));
    }

    /**
     * 设置字母A,B,C,X,Y,Z键盘是否点击弹出键盘
     *
     * @param flag 0:点击弹出键盘 1:点击不弹出键盘
     */
    public void setKeyboardBtDownProp(int flag) {
        // Any non-zero flag disables the preview popup; the call also resets the digit key
        // background and the letter and symbol text color to black.
        keyDowndropFlag = flag;
        setNumKeyBg(R.drawable.key_bg_color_selector);
        setNumKeyTextColor(R.color.black);
        setLetterAndSymbleKeyTextColor(R.color.black);
    }

    /**
     * 是否打乱排列
     *
     * @param flag true:打乱
     */
    public void setShuffleNeeded(boolean flag) {
        // Relabels the page that is currently shown so the new setting takes effect at once; in
        // MODE_ABC_ONELETTERUP no branch matches and the change applies at the next layout.
        shuffleNeeded = flag;
        if (mode == KeyboardMode.MODE_ABC_LOW) {
            intishuffleAbckey(false);
        } else if (mode == KeyboardMode.MODE_NUM) {
            intishuffleNumkey();
        } else if (mode == KeyboardMode.MODE_CHR_1) {
            intishuffleSymbolkey(KEY_FULL_CHR1_VALUES);
        } else if (mode == KeyboardMode.MODE_CHR_2) {
            intishuffleSymbolkey(KEY_FULL_CHR2_VALUES);
        } else if (mode == KeyboardMode.MODE_ABC_UP) {
            intishuffleAbckey(true);
        }
    }

    /**
     * 设置键盘布局
     *
     * @param type 0：字母/字符键盘  其他：数字键盘
     * @param tag  type 为 0 时  0：小写字母  1：大写字母  2：字符键盘
     */
    public void setKeyBoardType(int type, int tag) {
        // Type 0 with tag 0, 1 or 2 selects lowercase letters, caps lock letters or symbol page 1;
        // any other tag with type 0 changes nothing, and any non-zero type selects the number pad
        // regardless of tag.
        if (type == 0) {
            if (tag == 0) {
                setmKeyBoardType(TYPE_FULL);
            } else if (tag == 1) {
                setmKeyBoardType(TYPE_FULL_ABC);
            } else if (tag == 2) {
                setmKeyBoardType(TYPE_SYMBOL);
            }
        } else {
            setmKeyBoardType(TYPE_NUM);
        }
    }

    /**
     * While attached, the old sound is unloaded and the new one loaded; while detached only
     * musicRes is stored and loaded on the next attach. A resId of 0 is ignored.
     */
    public void setTouchMusic(int resId) {
        if (resId != 0) {
            musicRes = resId;
            if (sp != null) {
                sp.unload(music);
                music = sp.load(context, resId, 1);
            }
        }
    }

    public void setOnFinishButtonEvent(OnFinishButtonEvent mFinishButtonEvent) {
        this.mFinishButtonEvent = mFinishButtonEvent;
    }

    /**
     * Called when enter is pressed while finishButtonEventTag is non-zero.
     */
    public interface OnFinishButtonEvent {
        void onFinishButtonClick();
    }

    /**
     * Any non-zero tag routes enter to the listener; a null name keeps the current label.
     */
    public void setFinishButtonEventTag(int tag, String buttonName) {
        finishButtonEventTag = tag;
        if (buttonName != null) {
            ((Button) findViewById(R.id.key_enter)).setText(buttonName);
        }
    }

    public void setIsopenTuchSund(boolean isopenTuchSund) {
        this.isopenTuchSund = isopenTuchSund;
    }

    /**
     * Applies at once by clearing the shift icon and setting this background, and is also
     * reapplied whenever the keyboard returns to lowercase.
     */
    public void setLowercaseKeybg(int lowercaseKeybg) {
        this.lowercaseKeybg = lowercaseKeybg;
        if (lowercaseKeybg != 0) {
            ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(null);
            ((ImageView) findViewById(R.id.key_upper)).setBackgroundResource(lowercaseKeybg);
        }
    }

    /**
     * Only stored; it takes effect the next time toggleLetterCase enters caps lock.
     */
    public void setUppercaseKeybg(int uppercaseKeybg) {
        this.uppercaseKeybg = uppercaseKeybg;
    }

    /**
     * Only stored; it takes effect the next time toggleLetterCase enters one-letter uppercase.
     */
    public void setoneLetterUppercaseKeybg(int oneLetterUppercasekeybg) {
        this.oneLetterUppercasekeybg = oneLetterUppercasekeybg;
    }
}
