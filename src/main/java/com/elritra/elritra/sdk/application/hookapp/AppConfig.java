/*
 * Application class that lets a channel plug its own Application objects into this process.
 * attachBaseContext reads APPLICATION_PLUGIN from the params file, creates that ApplicationAdapter
 * subclass by reflection, and calls its addApplications with this AppConfig. The plugin then calls
 * add for each channel Application. onCreate later calls onCreate on each added Application, in
 * the order they were added.
 */
package com.elritra.elritra.sdk.application.hookapp;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.elritra.elritra.sdk.facilitators.ApplicationAdapter;
import com.elritra.elritra.sdk.utils.LogUtils;
import com.elritra.elritra.sdk.verify.CHSYSParams;

import java.lang.reflect.Method;

/**
 * 清单里的 Application：创建参数文件里指定的 Application 插件，让渠道加入自己的 Application
 */
public class AppConfig extends Application {
    private ApplicationAdapter adapter = new ApplicationAdapter();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            String className = new CHSYSParams(base).getString(CHSYSParams.APPLICATION_PLUGIN);
            // Needs a public no-arg constructor. On any failure the default ApplicationAdapter
            // stays in place, and its addApplications adds nothing.
            adapter = (ApplicationAdapter) Class.forName(className).newInstance();
        } catch (Exception e) {
            LogUtils.getInstance().e("Application 插件创建失败: " + e);
        }
        adapter.addApplications(this);
    }

    /**
     * 加入渠道的 Application，并给它本应用的 base context
     */
    public void add(Application application) {
        try {
            // attachBaseContext is protected on ContextWrapper, hence reflection. This gives the
            // channel Application this app's base context before its onCreate, which the start
            // test checks by expecting the log line not to end with "base null".
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(application, getBaseContext());
        } catch (Exception e) {
            LogUtils.getInstance().e("Application attach 失败: " + e);
        }
        // The Application is added even when attaching failed.
        adapter.getApplications().add(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        adapter.onAppCreate();
    }
}
