/*
 * Sets a screen's content either from the ViewBinding class given as its type argument, found by
 * reflection, or from getLayoutId() bound with ButterKnife, then calls the subclass hooks initView
 * and initData. onCreate fills the shared fields (this activity, the application, preferences, the
 * reading-mode flag, a Glide manager) before the hooks run, so they are usable there. onCreateView
 * swaps the android:id/content FrameLayout for a GrayFrameLayout when the isBlackMode preference
 * is "1". onDestroy disposes RxJava work gathered by addDisposable and drops the binding.
 */
package com.calbedor.xzw.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.calbedor.xzw.app.AppApplication;
import com.calbedor.xzw.view.GrayFrameLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends ViewBinding> extends SupportActivity {
    protected T binding;
    public BaseActivity activity;
    /**
     * Static, so every instance shares one reference; it is reassigned in onCreate and on every
     * onCreateView call.
     */
    public static SPUtils spUtils;
    public AppApplication application;
    /**
     * Read once in onCreate from the reading_mode preference, false when unset; later changes to
     * the preference do not reach an activity already created.
     */
    protected boolean isReadingMode;

    /**
     * Glide请求管理器
     */

    private RequestManager glideRequestManager;


    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass of the raw type (no binding) gets its getLayoutId() layout, its views bound by ButterKnife.
        if (!(getClass().getGenericSuperclass() instanceof ParameterizedType)) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        } else {
            // Only the direct superclass is inspected, so the concrete class must itself extend a
            // parameterized type whose first argument is the binding class.
            Class<T> clazz = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            try {
                // Looks up the static one-argument inflate that generated bindings such as
                // ActivityAboutBinding declare, and invokes it with a null receiver.
                Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
                binding = (T) method.invoke(null, getLayoutInflater());
                setContentView(binding.getRoot());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // On a reflection failure the trace is printed, binding stays null and no content
                // view is set, yet onCreate still goes on to the hooks.
                e.printStackTrace();
            }
        }
        activity = this;
        application = AppApplication.getApp();
        spUtils = SPUtils.getInstance();
        isReadingMode = spUtils.getBoolean("reading_mode", false);
        glideRequestManager = Glide.with(getApplicationContext());
        // initView always runs before initData, and both run after every field above is set.
        initView();
        initData();

    }

    /**
     * Inflation factory hook, called for each inflated tag; it rereads the isBlackMode preference
     * each time, "0" when unset.
     */
    @Nullable
    @Override
    public View onCreateView(View parent, String name, Context context, @SuppressLint("Recycle") AttributeSet attrs) {
        spUtils = SPUtils.getInstance();
        Log.e("获取黑白",spUtils.getString("isBlackMode","0"));
        String isBlackMode = spUtils.getString("isBlackMode","0");
        // Example: with isBlackMode "1" and a FrameLayout tag whose id resolves to
        // android:id/content, a GrayFrameLayout built from the same attributes is returned; every
        // other tag or mode falls through to the default.
        if ("1".equals(isBlackMode) && "FrameLayout".equals(name)) {
            int count = attrs.getAttributeCount();
            for (int i = 0; i < count; i++) {
                String attrName = attrs.getAttributeName(i);
                String attrValue = attrs.getAttributeValue(i);
                if (attrName.equals("id")) {
                    // Drops the first character of the id value and parses the rest as a decimal
                    // resource id; a tail that is not decimal throws NumberFormatException.
                    int id = Integer.parseInt(attrValue.substring(1));
                    String idVal = getResources().getResourceName(id);
                    if ("android:id/content".equals(idVal)){
                        return new GrayFrameLayout(context,attrs);
                    }
                }
            }
        }
        return super.onCreateView(parent, name, context, attrs);
    }

    protected abstract int getLayoutId();

    /**
     * 初始化布局
     */
    protected abstract void initView();


    /**
     * 初始化数据
     */
    protected abstract void initData();


    private CompositeDisposable compositeDisposable;

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Disposes the requests added so far; a later request starts a new composite.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        dispose();

        if (binding != null) {
            binding = null;
        }


        /*
          Glide 优化
         */
        try {
            // When this check is true the method returns here, so both the Glide manager call and
            // the EventBus step below are skipped.
            if (this.isDestroyed() || this.isFinishing()) {
                return;
            }

            if (glideRequestManager != null) {
                glideRequestManager.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * 获取Glide请求管理器
     */

    @NonNull
    protected RequestManager getGlideRequestManager() {
        // Creates the manager if it is still null, as when called before onCreate has assigned it.
        if (glideRequestManager == null) {
            glideRequestManager = Glide.with(getApplicationContext());
        }
        return glideRequestManager;
    }




}
