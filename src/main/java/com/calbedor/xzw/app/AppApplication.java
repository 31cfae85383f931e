package com.calbedor.xzw.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application: keeps itself for {@link #getApp()} and starts the utilities that the screens use.
 */
public class AppApplication extends Application {

    private static AppApplication app;

    public static AppApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Utils.init(this);
    }
}
