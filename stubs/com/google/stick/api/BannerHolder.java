package com.google.stick.api;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for the ad framework's banner holder: a container added to the activity's content. */
public class BannerHolder {
    private final FrameLayout parent;

    public BannerHolder(Activity activity, boolean bottom) {
        parent = new FrameLayout(activity);
        activity.addContentView(parent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, bottom ? Gravity.BOTTOM : Gravity.TOP));
    }

    public ViewGroup getParent() {
        return parent;
    }
}
