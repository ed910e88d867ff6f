/*
 * Application entry point. It installs MultiDex before anything else. In onCreate it records the
 * singleton, then starts the common and camera libraries, MobSDK with keys read from manifest
 * metadata, the FMAgent SDK and LitePal. Last, it broadcasts a launcher shortcut request. The
 * static getters give code that has no Context access to the instance and its application context.
 */
package com.melsatra.finance;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.exception.FMException;

import com.selleria.camera.CameraApplication;
import com.melsatra.commonlib.AppContext;
import com.melsatra.commonlib.util.AppUtils;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.finance.main.activity.SplashActivity;
import com.mob.MobSDK;

import org.litepal.LitePal;
import org.litepal.LitePalApplication;

public class BoWenApplication extends LitePalApplication {

    private static BoWenApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super so that classes in secondary dex files can be loaded before
        // onCreate touches the libraries.
        MultiDex.install(this);
    }

    /**
     * Dereferences instance, which stays null until onCreate runs, so a call before that throws
     * NullPointerException.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static BoWenApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before the SDK setup, because initFMAgent reads getContext(), which depends on
        // instance being set.
        instance = this;

        //三方库
        AppContext.init(this, false);
        CameraApplication.init(this, false);

        //初始化mob sdk
        MobSDK.init(this, AppUtils.getMetaDataOrDefault("Mob-AppKey", ""), AppUtils.getMetaDataOrDefault("Mob-AppSecret", ""));

        //初始化同盾sdk
        initFMAgent();

        //初始化LitePal数据库
        LitePal.initialize(this);

        createShortcut();
    }

    private void initFMAgent() {
        try {
            // A failed init is only printed, so startup continues without this SDK instead of
            // crashing.
            FMAgent.init(getContext(), "production");
        } catch (FMException e) {
            e.printStackTrace();
        }
    }

    private void createShortcut() {
        // Runs whenever the "firstStartApp" preference reads false, which includes a missing key;
        // this method never writes that preference.
        if (!PreferenceHelper.getInstance().getBoolean("firstStartApp", false)) {
            Intent shortCutIntent = new Intent();
            //指定动作，此处为安装快捷
            shortCutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.mipmap.ic_launcher));
            //快捷名称
            shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));

            Intent intent2 = new Intent();
            intent2.setAction(Intent.ACTION_MAIN);
            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
            // The shortcut's target is a main/launcher intent for SplashActivity, so tapping it
            // opens the app the same way the launcher icon does.
            intent2.setComponent(new ComponentName(this, SplashActivity.class));

            //点击快捷之后打开应用类
            shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent2);
            //发送该广播的时候系统会自动创建快捷图标
            sendBroadcast(shortCutIntent);
        }

    }

    /**
     * Captured once at class initialization; BaseActivity reinstalls it as the default handler on
     * every onCreate.
     */
    public static final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
}
