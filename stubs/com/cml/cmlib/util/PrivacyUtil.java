// Replacement for the common SDK library's privacy dialog (com.cml.cmlib): a plain, non-cancelable AlertDialog
// built from framework widgets; the two documents open in WebViewActivity.
package com.cml.cmlib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cml.cmlib.common.WebViewActivity;

public class PrivacyUtil {

    public interface OnPrivacyClickListener {
        void onClickCancel();

        void onClickAgree();
    }

    public static void showPrivacyDialog(final Activity activity, String termsUrl, String privacyUrl,
                                         final OnPrivacyClickListener listener) {
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, 0);

        TextView message = new TextView(activity);
        message.setText("请阅读并同意《用户协议》和《隐私政策》后开始使用。");
        content.addView(message);
        content.addView(linkButton(activity, "《用户协议》", termsUrl));
        content.addView(linkButton(activity, "《隐私政策》", privacyUrl));

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(content)
                .setCancelable(false)
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        listener.onClickCancel();
                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        listener.onClickAgree();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private static Button linkButton(final Activity activity, String text, final String url) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
            }
        });
        return button;
    }
}
