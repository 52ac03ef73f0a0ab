package com.peltania.peltania.dialog;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        // Log refuses a null message, and e.getMessage() may be null.
        Log.d("peltania", String.valueOf(msg));
    }
}
