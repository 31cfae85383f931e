/*
 * Sets up process-wide defaults. A static block registers the classic refresh header and footer
 * for every SmartRefreshLayout, and onCreate stores the instance and initialises the utilcode
 * Utils.
 */
package com.calbedor.xzw.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The application: keeps itself for {@link #getApp()} and starts the utilities that the screens use.
 */
public class AppApplication extends Application {

    /**
     * null until onCreate has run, so getApp returns null if called before then.
     */
    private static AppApplication app;

    static {
        // Every pull-to-refresh list gets the classic header and footer, whose texts RefreshUtil sets.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // Runs once when the class is loaded, before any layout that uses these defaults can be
        // built.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static AppApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Utils.init is given the application, so utilcode helpers called later have a context.
        Utils.init(this);
    }
}
