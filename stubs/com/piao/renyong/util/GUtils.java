package com.piao.renyong.util;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for the game's GUtils: gotoScreen opens the home screen. */
public class GUtils {
    public static void gotoScreen(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
