// Plain stand-in for the common SDK library's anti-addiction system (com.cml.cmlib): a placeholder
// age-rating label and the healthy-play advice as a toast.
package com.cml.cmlib.antisys;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cml.cmlib.util.LogUtil;

public class AntiSysMgr {
    private static final String TAG = "AntiSysMgr";
    private static AntiSysMgr sInstance;

    public static synchronized AntiSysMgr getInstance() {
        if (sInstance == null) {
            sInstance = new AntiSysMgr();
        }
        return sInstance;
    }

    /** Adds a "12+" label to the top-left corner of the activity's content. */
    public void createAntiIcon(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        TextView icon = new TextView(activity);
        icon.setText("12+");
        icon.setTextColor(Color.WHITE);
        icon.setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
        icon.setPadding(pad, pad / 2, pad, pad / 2);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        lp.setMargins(pad, pad, pad, pad);
        content.addView(icon, lp);
        LogUtil.d(TAG, "createAntiIcon");
    }

    public void showGameTip(Activity activity) {
        Toast.makeText(activity, "健康游戏忠告：抵制不良游戏，拒绝盗版游戏。注意自我保护，谨防受骗上当。"
                + "适度游戏益脑，沉迷游戏伤身。合理安排时间，享受健康生活。", Toast.LENGTH_LONG).show();
        LogUtil.d(TAG, "showGameTip");
    }
}
