/*
 * Shows a bottom-anchored comment-entry dialog whose labels follow a stored language setting,
 * limits what can be typed, keeps an unsent draft between openings, and hands submitted text to
 * commitComment. All state lives in static fields: the constructor fills in the activity, topic
 * id, screen size and listener, and the static methods read them. showChangeDialog builds a fresh
 * dialog on each call and refills it from the saved draft. It places the dialog using the keyboard
 * height recorded by the keyboard callbacks of an earlier call. Dismissing a dialog saves its
 * trimmed text back as the draft.
 */
package com.calbedor.xzw.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.listener.SoftKeyBoardListener;
import com.calbedor.xzw.utils.EmojiUtil;

public class PingLunDialog {
    private final static String TAG = "PingLunDialog";
    /**
     * Shared by every caller because it is static, so the constructor must run before any static
     * method here, and a later constructor call replaces the activity, topic id, screen size and
     * listener for all of them.
     */
    private static Activity mContext;
    public static TextView btn_change;
    public static TextView btn_cancel;
    public static TextView title;
    private static EditText et_text;
    private static long mTopic_id;
    private static Handler mControlHandler = new Handler();
    private static AlertDialog toLoginDialog;
    private static String id_2;
    private static String contentType;
    /**
     * Draft text carried from one dialog to the next: the dismiss listener stores the trimmed
     * input here and showChangeDialog puts it back into the field.
     */
    private static String lastCommet;
    private static int screenWidth;
    private static int screenHeight;
    private static PriorityListener listener;
    private static String strComment;
    public static int language;
    /**
     * Keyboard height from the last keyBoardShow callback, 0 until one arrives and again after
     * keyBoardHide; it is read only when the next dialog is positioned.
     */
    private static int screenKeyBoard_height;

    /**
     * Screen width and height come from the activity's default display in pixels and are used
     * later to size the dialog window.
     */
    public PingLunDialog(Activity mContext, long mTopic_id, PriorityListener listener) {
        this.mContext = mContext;
        this.mTopic_id = mTopic_id;
        //屏幕宽度
        WindowManager windowManager = mContext.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        screenWidth = display.getWidth();
        //屏幕高度
        screenHeight = display.getHeight();
        PingLunDialog.listener = listener;

    }


    public static void popupInputMethodWindow() {
        // Posting with zero delay runs the toggle after the current main-thread message finishes;
        // being a toggle, it hides the keyboard if it is already shown.
        mControlHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }, 0);
    }

    public static void showChangeDialog() {
        //获取dialog布局
        final CustomDialog dialog = new CustomDialog(mContext, R.style.custom_dialog_style);
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_contact_changegroup, null);
        language = BaseActivity.spUtils.getInt("language", 0);
        //获取dialog布局控件
        btn_change = view.findViewById(R.id.btn_change);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        title = view.findViewById(R.id.title);
        et_text = view.findViewById(R.id.et_text);
        // Language values 0 to 4 each pick their own set of string resources, and every string is
        // passed through the common_replace format; any other value keeps the texts from the
        // layout.
        if (language == 0) {
            String s = mContext.getResources().getString(R.string.setting_ok);
            btn_change.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.setting_cancle);
            btn_cancel.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.pinglun);
            title.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.pingyixia);
            et_text.setHint(String.format(mContext.getResources().getString(R.string.common_replace), s));
        } else if (language == 1) {
            String s = mContext.getResources().getString(R.string.en_setting_ok);
            btn_change.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.en_setting_cancle);
            btn_cancel.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.en_pinglun);
            title.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.en_pingyixia);
            et_text.setHint(String.format(mContext.getResources().getString(R.string.common_replace), s));
        } else if (language == 2) {
            String s = mContext.getResources().getString(R.string.tbt_setting_ok);
            btn_change.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.tbt_setting_cancle);
            btn_cancel.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.tbt_pinglun);
            title.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.tbt_pingyixia);

            et_text.setHint(String.format(mContext.getResources().getString(R.string.common_replace), s));
        } else if (language == 3) {
            String s = mContext.getResources().getString(R.string.de_setting_ok);
            btn_change.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.de_setting_cancle);
            btn_cancel.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.de_pinglun);
            title.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.de_pingyixia);
            et_text.setHint(String.format(mContext.getResources().getString(R.string.common_replace), s));
        } else if (language == 4) {
            String s = mContext.getResources().getString(R.string.fr_setting_ok);
            btn_change.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.fr_setting_cancle);
            btn_cancel.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.fr_pinglun);
            title.setText(String.format(mContext.getResources().getString(R.string.common_replace), s));
            s = mContext.getResources().getString(R.string.fr_pingyixia);
            et_text.setHint(String.format(mContext.getResources().getString(R.string.common_replace), s));
        }

        if (!TextUtils.isEmpty(lastCommet)) {
            et_text.setText(lastCommet);
            et_text.setSelection(lastCommet.length());//定位光标在文字末尾
        }
        //字数最多不超过250字
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //限制字数
                if (et_text.getLineCount() > 8 || et_text.length() > 250) {
                    String sourceStr = s.toString();
                    String newStr;
                    // Example: 253 characters with the cursor at 100 gives excess 3, so characters
                    // 97 to 99 are removed and 250 remain; if only the line limit is hit, say 200
                    // characters, excess is max(1, -50) = 1 and a single character is removed.
                    int excess = Math.max(1, sourceStr.length() - 250);
                    int selEndIndex = Selection.getSelectionEnd(et_text.getText());
                    // Only a collapsed cursor strictly inside the text deletes the surplus
                    // characters before it. At index 0 there is nothing before it, and at the end
                    // the else branch gives the same result.
                    if (selEndIndex == Selection.getSelectionStart(et_text.getText())
                            && selEndIndex < sourceStr.length() && selEndIndex >= 1) {
                        newStr = sourceStr.substring(0, Math.max(0, selEndIndex - excess)) + sourceStr.substring(selEndIndex);
                    } else {
                        newStr = sourceStr.substring(0, s.length() - excess);
                    }
                    // setText fires this watcher again, so trimming repeats while either limit is
                    // still exceeded; the cursor is then moved to the end.
                    et_text.setText(newStr);
                    et_text.setSelection(et_text.getText().length());
                }


            }
        });

        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before validation, so empty input closes it too; the toast
                // only appears for languages 0 to 4, and no commit happens.
                dialog.dismiss();
                strComment = et_text.getText().toString().trim();
                if (TextUtils.isEmpty(strComment)) {
                    if (language == 0) {
                        ToastUtils.showShort("请输入内容");
                    } else if (language == 1) {
                        ToastUtils.showShort("Please enter the content");
                    } else if (language == 2) {
                        ToastUtils.showShort("\u0f53\u0f44\u0f0b\u0f51\u0f7c\u0f53\u0f0b\u0f60\u0f47\u0f74\u0f42\u0f0b\u0f62\u0f7c\u0f42\u0f66\u0f0d");
                    } else if (language == 3) {
                        ToastUtils.showShort("Bitte Inhalt eingeben");
                    } else if (language == 4) {
                        ToastUtils.showShort("Entrez un contenu");
                    }
                    return;
                }
                lastCommet = "";
                // Emoji are masked by EmojiUtil before the text is committed.
                commitComment(EmojiUtil.maskEmoji(strComment), et_text);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field before dismissing makes the dismiss listener save an empty
                // draft, so cancel discards the text.
                et_text.setText("");
                dialog.dismiss();
            }
        });
        // Both the content view and the window width are set to the screen width measured in the
        // constructor.
        view.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        //定义dialog显示大小
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 120);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, lp.y is an offset up from the bottom edge, taken from the keyboard
        // height recorded during an earlier dialog, or 0 if none was recorded.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.x = 0; // 新位置X坐标
        lp.y = screenKeyBoard_height - 23;

        lp.width = screenWidth; // 宽度
        lp.alpha = 1f;
        dialogWindow.setAttributes(lp);
        if (!dialog.isShowing()) {
        } else {
            dialog.dismiss();
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Keyboard callbacks are registered anew on each show, refer to this dialog, and record
        // the height used to place the next one.
        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                screenKeyBoard_height = height;
            }

            @Override
            public void keyBoardHide(int height) {
                screenKeyBoard_height = 0;
                // Hiding the keyboard also closes the dialog, which saves the draft through the
                // dismiss listener.
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog1) {
                // Any dismissal, whether by button, outside touch or keyboard hide, stores the
                // current trimmed text as the draft.
                lastCommet = et_text.getText().toString().trim();
            }
        });
    }

    /**
     * dialog适配
     *
     * @param alignRight 居右浮窗 true，否则 -->居左浮窗
     * @param x          x
     * @param y          y
     */
    public static void setDialogAttributes(Dialog dialog, boolean alignRight, int x, int y) {
        // Pins the dialog to the top-left or top-right corner at offset (x, y), at the full
        // display height, with a dim amount of 0 so nothing behind it darkens; any exception is
        // caught and ignored.
        try {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            if (alignRight) wl.gravity = Gravity.RIGHT | Gravity.TOP; // 居右浮动
            else wl.gravity = Gravity.LEFT | Gravity.TOP;// 居左浮动
            wl.x = x;
            wl.y = y;
            wl.height = mContext.getWindowManager().getDefaultDisplay().getHeight();// 设置窗口的高度
            // Assignment replaces every flag the window had with just these two.
            wl.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            wl.alpha = 1.0F;
            wl.dimAmount = 0.0F;
            window.setAttributes(wl);
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏软键盘，隐藏成功后再重新弹出
     *
     * @param editText EditText
     */
    public static void softKeyBoardState(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown again only when the hide call reports that it actually hid it.
        if (imm.hideSoftInputFromWindow(editText.getWindowToken(), 0)) {
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 提交评论（目前只输出日志）
     *
     * @param content 评论内容
     */
    public static void commitComment(String content, EditText editText) {
        // Content "hi" for topic 7 is logged as "hi_7" under the tag "asd".
        Log.i("asd", content + "_" + mTopic_id);
    }

    /**
     * Callback type of the listener passed to the constructor and kept in the static listener
     * field.
     */
    public interface PriorityListener {
        public void refreshPriority();
    }
}
