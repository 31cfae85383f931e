/*
 * Runs the account settings screen: it labels its rows from a stored language code, opens the
 * nickname, password and phone screens, lets the user replace the avatar, and confirms and sends
 * an account logoff request. An avatar change goes from the row click to a popup, then a
 * permission check, then the camera or gallery, then a crop into a fixed file, then a multipart
 * upload. The upload's reply reaches a Handler that saves the new URL and posts ChangeHeadEvent.
 * The camera and crop steps meet in onActivityResult through the imageUri and cropImageUri fields
 * and two fixed files, so each result can only be handled after the matching launch has set them
 * up. EventBus registration in initView is paired with unregistration in onDestroy, and name and
 * phone changes arrive through two subscriber methods.
 */
package com.calbedor.xzw.activity.user;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.LoginBean;
import com.calbedor.xzw.bean.LoginOutBean;
import com.calbedor.xzw.databinding.ActivityAccountSecutityBinding;
import com.calbedor.xzw.event.ChangeHeadEvent;
import com.calbedor.xzw.event.ChangeNameEvent;
import com.calbedor.xzw.event.ChangePhoneEvent;
import com.calbedor.xzw.event.EnChannelChangeEvent;
import com.calbedor.xzw.event.LogoffUserEvent;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.PhotoUtils;
import com.calbedor.xzw.utils.WindowUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The generated binding for the layout from getLayoutId is the type argument; binding, spUtils,
 * activity, isReadingMode and addDisposable are not declared here and so come from BaseActivity.
 */
public class UserSettingActivity extends BaseActivity<ActivityAccountSecutityBinding> {

    /**
     * Request codes 3 and 4 only tell the two permission requests apart in
     * onRequestPermissionsResult; they are matched separately from the activity-result codes
     * below.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;//相机权限请求码
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;//访问SD卡权限请求码
    /**
     * The three activity-result codes are 160, 161 and 162, one for each of gallery pick, camera
     * capture and crop, and onActivityResult switches on them.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private static final String TAG = "main3";

    /**
     * Set just before the camera is launched and read again in the CODE_CAMERA_REQUEST result. The
     * camera result rebuilds it from fileUri if the activity was recreated in between.
     */
    private Uri imageUri; //原图
    /**
     * Set to the fixed crop file just before each crop is launched, and read back when the crop
     * result arrives so the bitmap can be decoded from it.
     */
    private Uri cropImageUri;//裁剪后的图

    /**
     * Both files have fixed names at the root of external storage, so each capture or crop
     * overwrites the previous one, and a recreated activity gets the same paths as the instance
     * that launched the request.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

    /**
     * Filled with the crop file's absolute path only after a crop result decodes to a bitmap, then
     * handed to setImage2 for upload.
     */
    private String picturePath = "";//文件
    /**
     * Created lazily on the first avatar-row click and reused for every later click.
     */
    private PopupWindow SelectPicdialog;
    /**
     * Logoff confirmation dialog, built once by showDialog and afterwards only shown again.
     */
    Dialog dialog = null;
    /**
     * Copies of stored preferences read once in initView; loginOut and setImage2 read the token
     * from preferences again at call time instead of using this field.
     */
    private String token,headportrait,nickname,phonenumber;
    /**
     * Stored language code, default 0. For labels, -1 and 0 both pick the unprefixed string
     * resources and 1 to 4 pick the en_, tbt_, de_ and fr_ resources. Toast texts exist only for 0
     * to 4, so any other code shows no toast.
     */
    private int language;

    /**
     * 输出图片的宽和高
     */
    private int output_X = 480;
    /**
     * Crop output size in pixels, 480 by 480, passed with the crop request on both the gallery and
     * camera paths.
     */
    private int output_Y = 480;

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_secutity;
    }

    /**
     * Reads the stored profile values, sets the labels for the language, shows name, phone and
     * avatar, then installs the click listeners. It must run only once per instance, because it
     * also registers this object with EventBus.
     */
    @Override
    protected void initView() {
        // In reading mode the window is dimmed to half opacity before the rest of the setup runs.
        if (isReadingMode) WindowUtils.setAlpha(UserSettingActivity.this,0.5f);
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods only
        // receive events while this screen exists.
        EventBus.getDefault().register(this);
        token = spUtils.getString("token");
        headportrait = spUtils.getString("headportrait");
        nickname = spUtils.getString("nickname");
        phonenumber = spUtils.getString("constactphone");
        language = spUtils.getInt("language",0);

        // Each label is the chosen string passed through the common_replace format. The -1 and 0
        // blocks set identical resources, and any code outside -1 to 4 leaves the layout's own
        // text in place.
        if(language == -1){
            binding.tvPageTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.account_security)));
            binding.tvNickname.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.nickname)));
            binding.tvPasswd.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.password)));
            binding.tvPhoneNumber.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.phonenumber)));
            binding.btnLogoff.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.logoffuser)));
        }

        if(language == 0){
            binding.tvPageTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.account_security)));
            binding.tvNickname.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.nickname)));
            binding.tvPasswd.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.password)));
            binding.tvPhoneNumber.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.phonenumber)));
            binding.btnLogoff.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.logoffuser)));
        }
        if(language == 1){
            binding.tvPageTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_account_security)));
            binding.tvNickname.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_nickname)));
            binding.tvPasswd.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_password)));
            binding.tvPhoneNumber.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_phone_number)));
            binding.btnLogoff.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_logoffuser)));
        }
        if(language == 2){
            binding.tvPageTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_account_security)));
            binding.tvNickname.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_nickname)));
            binding.tvPasswd.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_password)));
            binding.tvPhoneNumber.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_phone_number)));
            binding.btnLogoff.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_logoffuser)));
        }
        if(language == 3){
            binding.tvPageTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_account_security)));
            binding.tvNickname.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_nickname)));
            binding.tvPasswd.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_password)));
            binding.tvPhoneNumber.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_phone_number)));
            binding.btnLogoff.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_logoffuser)));
        }
        if(language == 4){
            binding.tvPageTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_account_security)));
            binding.tvNickname.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_nickname)));
            binding.tvPasswd.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_password)));
            binding.tvPhoneNumber.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_phone_number)));
            binding.btnLogoff.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_logoffuser)));
        }

        // Shows the values cached at start; later edits reach these views only through the two
        // event subscribers below.
        binding.tvName.setText(nickname);
        binding.tvNumber.setText(phonenumber);
        // The avatar is loaded only when the stored URL is non-empty; otherwise the layout's
        // default image stays.
        if(!headportrait.isEmpty()){
            GlideImgManager.loadUserImage(activity,headportrait,binding.civImageHead);
        }
        // Despite its name, this call only installs the click listeners; it does not react to a
        // click itself.
        onViewClicked();
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread; the setText is only
     * valid if ChangeNameEvent is posted from the main thread.
     */
    @Subscribe
    public void OnEventMainThread(ChangeNameEvent event) {
        binding.tvName.setText(event.getNickName());
    }

    /**
     * Same threading rule as above. Only the displayed number changes here; the phonenumber field
     * and preferences are left untouched.
     */
    @Subscribe
    public void OnEventMainThread(ChangePhoneEvent event) {
        binding.tvNumber.setText(event.getPhone());
    }

    public void onViewClicked() {
        binding.ivBack.setOnClickListener(v -> finish());
        // The popup is built on the first click, using the avatar row's width as its own width.
        // Each click then dims the window to 0.7 and shows the popup at the bottom center. The
        // dismiss listener set in ShowSelectPicDialog restores full opacity.
        binding.rlHead.setOnClickListener(v -> {
            //选择图片
            if (SelectPicdialog == null) {
                ShowSelectPicDialog(binding.rlHead.getWidth());
            }
            WindowUtils.setAlpha(UserSettingActivity.this,0.7f);
            SelectPicdialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
        // These rows only start the edit screens and do not wait for a result.
        binding.rlNickname.setOnClickListener(v -> ActivityUtils.startActivity(UserChangeNameActivity.class));
        binding.rlPasswd.setOnClickListener(v -> ActivityUtils.startActivity(UserChangePswActivity.class));
        binding.rlPhoneNumber.setOnClickListener(v -> ActivityUtils.startActivity(UserChangePhoneActivity.class));
        binding.btnLogoff.setOnClickListener(v -> showDialog());
    }

    /**
     * Builds the logoff dialog on the first call and only re-shows it on later calls, so the texts
     * set in getView keep the language that was current at the first call.
     */
    private void showDialog() {
        // 这里使用自定义的对话框，样式可以自定义
        // 用于判断是否是第一次弹出框
        if (dialog == null) {
            dialog = new Dialog(this, R.style.style_dialog);
            View view = getView();
            dialog.setContentView(view);
            // With cancelable set to false, the back key and outside taps do not close the dialog;
            // it closes through its two buttons.
            dialog.setCancelable(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            dialog.show();
            // The window settings are applied after show(), to the dialog's own window.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialog_animation);
            window.getDecorView().setPadding(10, 0, 10, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width leaves 40 px of screen free, for example 1080 - 40 = 1040 px on a 1080 px
            // wide screen, with 10 px of padding on each side inside the decor view. The height
            // wraps the content.
            lp.width = ScreenUtils.getScreenWidth() - 40;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Inflates the logoff dialog content, sets its four texts for the language and wires the two
     * buttons. It is called only from showDialog, and the button handlers rely on the dialog field
     * having been assigned before any click.
     */
    private View getView() {
        View inflate = View.inflate(this, R.layout.layout_logoff, null);
        TextView tv_yinsi = inflate.findViewById(R.id.tv_yinsi);
        TextView yinsi_title = inflate.findViewById(R.id.yinsi_title);
        final Button cancle = inflate.findViewById(R.id.cancle);
        final Button agree = inflate.findViewById(R.id.agree);

        // Same pattern as the screen labels: -1 and 0 share the unprefixed resources, 1 to 4 use
        // their prefixed ones, and other codes keep the layout's text.
        if(language == -1){
            tv_yinsi.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.logoff_msg)));
            yinsi_title.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.logoffuser)));
            cancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_no)));
            agree.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_yes)));
        }
        if(language == 0){
            tv_yinsi.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.logoff_msg)));
            yinsi_title.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.logoffuser)));
            cancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_no)));
            agree.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_yes)));
        }
        if(language == 1){
            tv_yinsi.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_logoff_msg)));
            yinsi_title.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_logoffuser)));
            cancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_setting_no)));
            agree.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_setting_yes)));
        }
        if(language == 2){
            tv_yinsi.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_logoff_msg)));
            yinsi_title.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_logoffuser)));
            cancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_setting_no)));
            agree.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_setting_yes)));
        }
        if(language == 3){
            tv_yinsi.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_logoff_msg)));
            yinsi_title.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_logoffuser)));
            cancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_setting_no)));
            agree.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_setting_yes)));
        }
        if(language == 4){
            tv_yinsi.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_logoff_msg)));
            yinsi_title.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_logoffuser)));
            cancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_setting_no)));
            agree.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_setting_yes)));
        }
        // Lets links embedded in the message text respond to taps.
        tv_yinsi.setMovementMethod(LinkMovementMethod.getInstance());

        // Agree starts the network logoff and closes the dialog at once. The toast, finish() and
        // events happen later, in loginOut's observer.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出事件
                loginOut();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Cancel only closes the dialog; no request is sent.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不同意
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        return inflate;
    }

    /**
     * 注销账号
     */
    private void loginOut() {
        // The token is read fresh from preferences when the call is made.
        String token = spUtils.getString("token");
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // toasts and finish() below run on the UI thread.
        HttpMethods.getInstanceCenter()
                .info.logoff(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginOutBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginOutBean registerBean) {
                        // Only a response code exactly equal to "success" counts as success. Any
                        // other code shows the failure toast and keeps the screen open.
                        if (registerBean.getCode().equals("success")) {
                            if(language == 0){
                                ToastUtils.showShort("注销成功");
                            }else if(language == 1){
                                ToastUtils.showShort("Logoff");
                            }else if(language == 2){
                                ToastUtils.showShort("\u0f50\u0f7c\u0f0b\u0f41\u0f7c\u0f44\u0f66\u0f0b\u0f53\u0f66\u0f0b\u0f56\u0f66\u0f74\u0f56\u0f66\u0f0b\u0f54\u0f0d");
                            }else if(language == 3){
                                ToastUtils.showShort("Abmeldung erfolgreich");
                            }else if(language == 4){
                                ToastUtils.showShort("Désactivation réussie");
                            }
                            // LogoffUserEvent is posted before finish(), on the main thread.
                            EventBus.getDefault().post(new LogoffUserEvent());
                            finish();
                        } else {
                            if(language == 0){
                                ToastUtils.showShort("注销失败");
                            }else if(language == 1){
                                ToastUtils.showShort("Logoff failed");
                            }else if(language == 2){
                                ToastUtils.showShort("\u0f50\u0f7c\u0f0b\u0f41\u0f7c\u0f44\u0f66\u0f0b\u0f53\u0f66\u0f0b\u0f66\u0f74\u0f56\u0f0b\u0f58\u0f0b\u0f50\u0f74\u0f56\u0f0d");
                            }else if(language == 3){
                                ToastUtils.showShort("Abmeldung misslungen");
                            }else if(language == 4){
                                ToastUtils.showShort("Échec de la désactivation");
                            }
                        }
                    }

                    // A network or parsing error only writes a log line. The user sees no toast,
                    // and onComplete is not called afterwards.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // After an error-free response this runs for both success and failure
                        // codes, so EnChannelChangeEvent("y") is posted even when the server
                        // refused the logoff.
                        EventBus.getDefault().post(new EnChannelChangeEvent("y"));
                    }
                });
    }

    /**
     * Builds the popup with take-photo, pick-photo and cancel entries at the given width. The take
     * and pick entries dismiss the popup first and then run the matching permission check. There
     * is no branch for code -1, so in that case the entries keep the layout's text.
     */
    private void ShowSelectPicDialog(int width) {
        View contentView = getLayoutInflater().inflate(R.layout.select_pic_dialog, null);
        //创建PopupWindow实例
        SelectPicdialog = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView btnTakePhoto = (TextView) contentView.findViewById(R.id.btn_take_photo);
        if(language == 0){
            btnTakePhoto.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.head_pz)));
        }
        if(language == 1){
            btnTakePhoto.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_head_pz)));
        }

        if(language == 2){
            btnTakePhoto.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_head_pz)));
        }
        if(language == 3){
            btnTakePhoto.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_head_pz)));
        }
        if(language == 4){
            btnTakePhoto.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_head_pz)));
        }
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //拍照
                SelectPicdialog.dismiss();
                // Leads to the camera either directly or through the permission request with code
                // 3.
                autoObtainCameraPermission();
            }
        });
        TextView btnPickPhoto = (TextView) contentView.findViewById(R.id.btn_pick_photo);
        if(language == 0){
            btnPickPhoto.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.head_xc)));
        }
        if(language == 1){
            btnPickPhoto.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_head_xc)));
        }
        if(language == 2){
            btnPickPhoto.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_head_xc)));
        }
        if(language == 3){
            btnPickPhoto.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_head_xc)));
        }
        if(language == 4){
            btnPickPhoto.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_head_xc)));
        }
        btnPickPhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //从相册中去获取
                SelectPicdialog.dismiss();
                // Leads to the gallery either directly or through the permission request with code
                // 4.
                autoObtainStoragePermission();
            }
        });
        TextView btn_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        if(language == 0){
            btn_cancel.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.head_cancel)));
        }
        if(language == 1){
            btn_cancel.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_cancel)));
        }
        if(language == 2){
            btn_cancel.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_cancel)));
        }
        if(language == 3){
            btn_cancel.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_cancel)));
        }
        if(language == 4){
            btn_cancel.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_cancel)));
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SelectPicdialog.dismiss();
            }
        });

        //设置SelectPicPopupWindow弹出窗体可点击
        SelectPicdialog.setFocusable(true);
        // Focusable, outside-touchable and a non-null background together let a tap outside or the
        // back key close the popup, and every close triggers the dismiss listener below.
        SelectPicdialog.setOutsideTouchable(true);
        SelectPicdialog.setBackgroundDrawable(new BitmapDrawable(getResources()));
        SelectPicdialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.7 dimming from the row click, however the popup was closed.
                WindowUtils.setAlpha(UserSettingActivity.this,1.0f);
            }
        });
    }

    /**
     * 动态申请相机权限
     */
    private void autoObtainCameraPermission() {
        // The camera starts directly only when camera, read storage, write storage and phone-state
        // permissions are all granted. If any one is missing, all four are requested together with
        // code 3 and onRequestPermissionsResult continues from there.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            //有调用相机权限、读写本地文件权限，可以直接调用相机
            if (hasSdcard()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    imageUri = FileProvider.getUriForFile(this, "com.calbedor.xzw.fileprovider", fileUri);
                } else {
                    imageUri = Uri.fromFile(fileUri);
                }
                // The camera writes into fileUri through imageUri, and its result comes back to
                // onActivityResult with code 161.
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                if(language == 0){
                    ToastUtils.showShort("设备没有SD卡");
                }else if(language == 1){
                    ToastUtils.showShort("Device without SD card");
                }else if(language == 2){
                    ToastUtils.showShort("\u0f66\u0f92\u0fb2\u0f72\u0f42\u0f0b\u0f46\u0f66\u0f0b\u0f53\u0f44SD\u0f56\u0fb1\u0f44\u0f0b\u0f56\u0f74\u0f0b\u0f58\u0f7a\u0f51\u0f0d");
                }else if(language == 3){
                    ToastUtils.showShort("Gerät hat keine SD-Karte");
                }else if(language == 4){
                    ToastUtils.showShort("Aucune carte SD");
                }
            }

        } else {
            //向用户申请授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                //用户之前拒绝过相机权限
                if(language == 0){
                    ToastUtils.showShort("请允许打开相机");
                }else if(language == 1){
                    ToastUtils.showShort("Please allow me to turn on the camera");
                }else if(language == 2){
                    ToastUtils.showShort("\u0f54\u0f62\u0f0b\u0f46\u0f66\u0f0b\u0f55\u0fb1\u0f7a\u0f0b\u0f46\u0f7c\u0f42\u0f0b\u0f54\u0f60\u0f72\u0f0b\u0f46\u0f7c\u0f42\u0f0b\u0f58\u0f46\u0f53\u0f0b\u0f42\u0f53\u0f44\u0f0b\u0f62\u0f7c\u0f42\u0f66\u0f0d");
                }else if(language == 3){
                    ToastUtils.showShort("Bitte Einschalten der Kamera zulassen");
                }else if(language == 4){
                    ToastUtils.showShort("Auto. d’accès caméra");
                }
            }
            // The rationale toast above appears only when the camera permission was denied before;
            // the request itself is sent in either case.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                    CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Continues a permission request that was not yet granted. Each branch checks only the first
     * grant result, which is CAMERA for code 3 and READ_EXTERNAL_STORAGE for code 4, because those
     * come first in the request arrays. An empty grantResults array, as when the request is
     * interrupted, takes the denied branch.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE: {
                //调用系统相机申请拍照权限回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//允许了相机权限
                    // Repeats the capture steps of the already-granted path in
                    // autoObtainCameraPermission.
                    if (hasSdcard()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //通过FileProvider创建一个content类型的Uri,进行封装
                            imageUri = FileProvider.getUriForFile(this, "com.calbedor.xzw.fileprovider", fileUri);
                        } else {
                            imageUri = Uri.fromFile(fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        if(language == 0){
                            ToastUtils.showShort("设备没有SD卡");
                        }else if(language == 1){
                            ToastUtils.showShort("Device without SD card");
                        }else if(language == 2){
                            ToastUtils.showShort("\u0f66\u0f92\u0fb2\u0f72\u0f42\u0f0b\u0f46\u0f66\u0f0b\u0f53\u0f44SD\u0f56\u0fb1\u0f44\u0f0b\u0f56\u0f74\u0f0b\u0f58\u0f7a\u0f51\u0f0d");
                        }else if(language == 3){
                            ToastUtils.showShort("Gerät hat keine SD-Karte");
                        }else if(language == 4){
                            ToastUtils.showShort("Aucune carte SD");
                        }
                    }
                } else {//不允许相机权限
                    if(language == 0){
                        ToastUtils.showShort("请允许打开相机");
                    }else if(language == 1){
                        ToastUtils.showShort("Please allow me to turn on the camera");
                    }else if(language == 2){
                        ToastUtils.showShort("\u0f54\u0f62\u0f0b\u0f46\u0f66\u0f0b\u0f55\u0fb1\u0f7a\u0f0b\u0f46\u0f7c\u0f42\u0f0b\u0f54\u0f60\u0f72\u0f0b\u0f46\u0f7c\u0f42\u0f0b\u0f58\u0f46\u0f53\u0f0b\u0f42\u0f53\u0f44\u0f0b\u0f62\u0f7c\u0f42\u0f66\u0f0d");
                    }else if(language == 3){
                        ToastUtils.showShort("Bitte Einschalten der Kamera zulassen");
                    }else if(language == 4){
                        ToastUtils.showShort("Auto. d’accès caméra");
                    }
                }
                break;
            }
            case STORAGE_PERMISSIONS_REQUEST_CODE: {
                //调用系统相册申请Sdcard权限回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Opens the picker; its result arrives with code 160.
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    if(language == 0){
                        ToastUtils.showShort("请允许操作SD卡！");
                    }else if(language == 1){
                        ToastUtils.showShort("Allow SD Card Operation");
                    }else if(language == 2){
                        ToastUtils.showShort("SD\u0f56\u0f40\u0f7c\u0f63\u0f0b\u0f66\u0fa4\u0fb1\u0f7c\u0f51\u0f0b\u0f56\u0fb1\u0f7a\u0f51\u0f0b\u0f54\u0f60\u0f72\u0f0b\u0f46\u0f7c\u0f42\u0f0b\u0f58\u0f46\u0f53\u0f0b\u0f42\u0f53\u0f44\u0f0b\u0f62\u0f7c\u0f42\u0f66\u0f0d");
                    }else if(language == 3){
                        ToastUtils.showShort("Bitte Zugriff auf SD-Kamera zulassen");
                    }else if(language == 4){
                        ToastUtils.showShort("Auto. d’accès carte SD");
                    }
                }
                break;
            }
        }
    }

    /**
     * 动态申请内存卡访问权限
     */
    private void autoObtainStoragePermission() {
        // Opens the gallery picker directly when both storage permissions are granted. Otherwise
        // it requests both with code 4 and lets onRequestPermissionsResult open the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        } else {
            //权限还没有授予，需要在这里写申请权限的代码
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Returns true only when the Uri's authority equals the given string. A null authority gives
     * false, because equals is called on the constant.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Same authority comparison as above, for the downloads provider name.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Same authority comparison as above, for the media provider name.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Same authority comparison as above, for the photos provider name.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * The branch is chosen by requestCode; resultCode is consulted only for the camera. Each case depends on
     * state set when the request was launched: imageUri for the camera, and the fixed crop file
     * for the crop result.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //相册
            case CODE_GALLERY_REQUEST:
                // The gallery branch ignores resultCode. With no returned Intent nothing is
                // cropped, and without mounted storage only the toast is shown.
                if (hasSdcard()) {
                    cropImageUri = Uri.fromFile(fileCropUri);
                    if (data != null) {
                        // PhotoUtils.getPath turns the picked content Uri into a file path. The
                        // path is then wrapped again, as a FileProvider Uri from Android N on, so
                        // the crop app can read the file.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //通过FileProvider创建一个content类型的Uri
                            newUri = FileProvider.getUriForFile(this, "com.calbedor.xzw.fileprovider", new File(newUri.getPath()));
                        } else {
                            newUri = Uri.fromFile(new File(newUri.getPath()));
                        }
                        // The crop writes to the fixed crop file and its result returns with code
                        // 162. The values 1, 1 and the 480 by 480 output size are passed on for
                        // every crop.
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    }
                } else {
                    if(language == 0){
                        ToastUtils.showShort("设备没有SD卡");
                    }else if(language == 1){
                        ToastUtils.showShort("Device without SD card");
                    }else if(language == 2){
                        ToastUtils.showShort("\u0f66\u0f92\u0fb2\u0f72\u0f42\u0f0b\u0f46\u0f66\u0f0b\u0f53\u0f44SD\u0f56\u0fb1\u0f44\u0f0b\u0f56\u0f74\u0f0b\u0f58\u0f7a\u0f51\u0f0d");
                    }else if(language == 3){
                        ToastUtils.showShort("Gerät hat keine SD-Karte");
                    }else if(language == 4){
                        ToastUtils.showShort("Aucune carte SD");
                    }
                }
                break;
            //相机
            case CODE_CAMERA_REQUEST:
                // A cancelled or failed capture stops here, so nothing is cropped.
                if (resultCode != RESULT_OK) break;
                // If the activity was recreated while the camera ran, imageUri is null again. It
                // is rebuilt from fileUri in the same way it was built before launch.
                if (imageUri == null) imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(this, "com.calbedor.xzw.fileprovider", fileUri) : Uri.fromFile(fileUri);
                // Points the crop output at the fixed crop file, which the 162 branch reads back.
                cropImageUri = Uri.fromFile(fileCropUri);
                PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                break;

            case CODE_RESULT_REQUEST:
                // The crop is read from cropImageUri, not from the returned Intent, and resultCode
                // is not checked. Only a non-null bitmap leads on to the upload.
                Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                if (bitmap != null) {
                    // The decoded bitmap is not used further; the upload sends the crop file from
                    // disk.
                    picturePath = fileCropUri.getAbsolutePath();
                    setImage2(picturePath);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the cropped file in the avatar view at once, then uploads it with the token as
     * multipart form data. On a "success" reply the new server URL is handed to handle, which
     * stores it and notifies subscribers.
     */
    private void setImage2(String picturePath) {
        File file = new File(picturePath);
        GlideImgManager.loadImageUpadateCache(this, file, binding.civImageHead);
        String token = spUtils.getString("token");
        // The file body is sent as application/octet-stream under the form field "filename", with
        // the file's own name. The token goes in a plain form field.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .addFormDataPart("filename", file.getName(), requestBody)
                .addFormDataPart("token", token)
                .build();

        HttpMethods.getInstanceCenter()
                .info.updateHeader(multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Logs every reply, whatever its code.
                        Log.e(TAG, "onNext: " + loginBean.toString());
                        Message message = new Message();
                        // Any other code leaves the local preview in place, stores nothing and
                        // shows no toast.
                        if (loginBean.getCode().equals("success")) {
                            String headportrait = loginBean.getData().getHeadportrait();
                            String nickName = spUtils.getString("nickname");
                            Bundle bundle = new Bundle();
                            bundle.putString("url", headportrait);
                            bundle.putString("nickname", nickName);
                            message.setData(bundle);
                            message.what = 0;
                            // A what value of 0 selects the success branch in handle.
                            handle.sendMessage(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is logged and dispose() is called; no toast is
                        // shown.
                        Log.e(TAG, "onError: " + e.toString());
                        dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread. handleMessage can therefore update views and show toasts.
     */
    private Handler handle = new Handler() {
        public void handleMessage(Message msg) {
            // Reads the URL and nickname from the Bundle that setImage2's observer filled in
            // before sending.
            if (msg.what == 0) {
                Bundle bundle = msg.getData();
                String url = bundle.getString("url");
                Log.e(TAG, "handleMessage: " + url);
                String nickname = bundle.getString("nickname");

                int uid = spUtils.getInt("uid");
                if(language == 0){
                    ToastUtils.showShort("头像修改成功");
                }else if(language == 1){
                    ToastUtils.showShort("Successful modification of the Avatar");
                }else if(language == 2){
                    ToastUtils.showShort("\u0f58\u0f42\u0f7c\u0f0b\u0f54\u0f62\u0f0b\u0f56\u0f62\u0f97\u0f7a\u0f0b\u0f56\u0f0b\u0f63\u0f7a\u0f42\u0f66\u0f0b\u0f60\u0f42\u0fb2\u0f74\u0f56\u0f0b\u0f56\u0fb1\u0f74\u0f44\u0f0b\u0f0d");
                }else if(language == 3){
                    ToastUtils.showShort("Änderung des Porträts erfolgreich");
                }else if(language == 4){
                    ToastUtils.showShort("Photo de profil modifiée");
                }
                // The stored avatar URL is updated before ChangeHeadEvent, which carries the same
                // URL, is posted.
                spUtils.put("headportrait",url);
                EventBus.getDefault().post(new ChangeHeadEvent(url));

            } else if (msg.what == 1) {
                if(language == 0){
                    ToastUtils.showShort("头像修改失败");
                }else if(language == 1){
                    ToastUtils.showShort("Head modification failed");
                }else if(language == 2){
                    ToastUtils.showShort("\u0f58\u0f42\u0f7c\u0f0b\u0f54\u0f62\u0f0b\u0f56\u0f62\u0f97\u0f7a\u0f0b\u0f58\u0f0b\u0f50\u0f74\u0f56\u0f0d");
                }else if(language == 3){
                    ToastUtils.showShort("Änderung des Porträts gescheitert");
                }else if(language == 4){
                    ToastUtils.showShort("Echec modif. photo profil");
                }
            }
        }
    };

    /**
     * Returns true only for a fully mounted state. MEDIA_MOUNTED_READ_ONLY and every other state
     * give false, and the callers then show the no-card toast.
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy(), matching the registration in initView, so the
        // destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }
}
