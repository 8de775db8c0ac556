/*
 * Abstract hooks a channel adapter receives for each Application and Activity lifecycle event the
 * host forwards. Each takes the same arguments as the Android callback it mirrors, plus the
 * Application or Activity. The example calls onApplicationCreate before onActivityCreate. Nothing
 * here enforces that order or remembers which events have already run; each implementation must
 * cope with the sequence it is given.
 */
package com.drateno.sdk.adapter.function;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public abstract class BasicAdapterBase {
    /**
     * Receives the base Context passed to Application.attachBaseContext, before any create hook
     * runs.
     */
    public abstract void onApplicationAttach(Application application, Context base);

    public abstract void onApplicationConfigurationChanged(Application application, Configuration newConfig);

    public abstract void onApplicationLowMemory(Application application);

    /**
     * level is the trim level Android passes to onTrimMemory.
     */
    public abstract void onApplicationTrimMemory(Application application, int level);

    public abstract void onApplicationCreate(Application application);

    public abstract void onActivityCreate(Activity activity);

    public abstract void onActivityResume(Activity activity);

    public abstract void onActivityStart(Activity activity);

    public abstract void onActivityStop(Activity activity);

    public abstract void onActivityPause(Activity activity);

    public abstract void onActivityDestroy(Activity activity);

    public abstract void onActivityRestart(Activity activity);

    /**
     * requestCode, resultCode and data are forwarded unchanged from Activity.onActivityResult.
     */
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onActivityNewIntent(Activity activity, Intent data);

    public abstract void onActivityBackPressed(Activity activity);

    /**
     * The arrays line up by index: grantResults[i] is the result for permissions[i].
     */
    public abstract void onActivityRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
