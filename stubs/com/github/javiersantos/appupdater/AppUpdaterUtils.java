// Stand-in for AppUpdater's AppUpdaterUtils (store version check). No store is reachable here,
// so start() reports onFailed, unless a test called setLatestVersionForTest. Replies post to the
// main looper.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdaterUtils {
    private static String latestVersion;
    private final Context context;
    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    /** Test only: the store's latest version name, or null (the default) for an unreachable store. */
    public static void setLatestVersionForTest(String version) {
        latestVersion = version;
    }

    public AppUpdaterUtils setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        String latest = latestVersion;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (latest == null) {
                listener.onFailed(AppUpdaterError.STORE_NOT_REACHED);
                return;
            }
            String installed;
            try {
                installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                installed = null;
            }
            listener.onSuccess(new Update(latest), !latest.equals(installed));
        });
    }

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }
}
