// Plain stand-in for the Unity game activity (the Unity engine is not rebuilt here): a plain screen that
// says "Game", the static curActivity, and the back-to-front splash ad.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peltetor.adlib.ads.AdMrg;

public class UnityPlayerActivity2 extends Activity {
    /** This activity while it is alive (set in onCreate, cleared in onDestroy). */
    public static UnityPlayerActivity2 curActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curActivity = this;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.rgb(20, 60, 110));
        TextView text = new TextView(this);
        text.setText("Game");
        text.setTextColor(Color.WHITE);
        text.setTextSize(32);
        root.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (curActivity == this) {
            curActivity = null;
        }
    }

    /** The splash ad over the game, when the game comes back from the background. */
    public void showSplashAd() {
        AdMrg.showSplash(this, "backToFrontSplash", null);
    }
}
