/*
 * Static helpers for the update and login code: bitmap memory size, a timestamp to the second,
 * view sizing from the screen width, first-launch detection, phone-number checking and the app's
 * version code and name. Only isFirstLaunch keeps state, in the isFirst preferences file.
 */
package com.peltania.peltania.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppInfo {

    /**
     * Picks the most exact size the running SDK offers: allocation size from KitKat, byte count
     * from HONEYCOMB_MR1, otherwise row bytes times height.
     */
    public static int getBitmapBytes(Bitmap bitmap) {
        int bytes;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bytes = bitmap.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            bytes = bitmap.getByteCount();
        } else {
            bytes = bitmap.getRowBytes() * bitmap.getHeight();
        }
        return bytes;
    }

    public static String timestamp() {
        // Formats the current local time as 14 digits, year through second, with no separators;
        // checkVersion signs with it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Calendar rightNow = Calendar.getInstance();
        Date date = rightNow.getTime();
        return sdf.format(date);
    }

    public static void adjustViewSize(Context context, View view, double ratio, int padding) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Width is the display width less padding, and height is width times ratio: with a 1080
        // display, padding 40 and ratio 0.5 the view becomes 1040 by 520. The new params are
        // LinearLayout ones.
        int imgWidth = wm.getDefaultDisplay().getWidth() - padding;
        int imgHeight = (int) (imgWidth * ratio);
        view.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, imgHeight));
    }

    /**
     * True on the very first call and again after an upgrade, because the stored version code
     * (default 1) is compared with the installed one and replaced when lower. Example: stored 3
     * and installed 4 gives true once, then false.
     */
    public static boolean isFirstLaunch(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("isFirst", Context.MODE_PRIVATE);
        boolean isFirst = preferences.getBoolean("isFirst", true);
        int lastVersion = preferences.getInt("versionCode", 1);
        if (isFirst) {
            preferences.edit().putBoolean("isFirst", false).commit();
        }
        if (AppInfo.getVersionCode(context) > lastVersion) {
            preferences.edit().putInt("versionCode", AppInfo.getVersionCode(context)).commit();
            isFirst = true;
        }
        return isFirst;
    }

    // 验证电话号码
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone))
            return false;
        // Eleven digits: a leading 1, then one of 3, 4, 5, 7 or 8, then nine more; matches()
        // requires the whole string to fit.
        String regex = "[1][34578]\\d{9}";
        return phone.matches(regex);
    }

    public static int getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionCode;
    }

    /**
     * Returns an empty string when the package lookup fails, after logging the message.
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log(e.getMessage());
        }
        return version;
    }
}
