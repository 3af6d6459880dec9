package com.peltetor.adlib.ads;

import android.content.Context;

public class Utils {

    /**
     * dp to px by the display density, rounded. For example 10 dp at density 3 gives 30 px.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * px to dp by the display density, rounded. For example 1080 px at density 3 gives 360 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
