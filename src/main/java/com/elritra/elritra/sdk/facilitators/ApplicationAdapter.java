/*
 * Base for Application plugins. AppConfig calls addApplications once while attaching, and the
 * subclass calls AppConfig.add for each channel Application. AppConfig.onCreate then runs
 * onAppCreate, which calls each collected Application's onCreate in the order added. The base
 * class adds nothing.
 */
package com.elritra.elritra.sdk.facilitators;

import android.app.Application;

import com.elritra.elritra.sdk.application.hookapp.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Application 插件的基类：渠道在 addApplications 里把自己的 Application 加给 AppConfig
 */
public class ApplicationAdapter {
    private final List<Application> applications = new ArrayList<>();

    public void addApplications(AppConfig base) {
    }

    public List<Application> getApplications() {
        return applications;
    }

    public void onAppCreate() {
        for (Application application : applications) {
            application.onCreate();
        }
    }
}
