/*
 * Builds a title-less, non-cancelable exit confirmation in code. It is a vertical root holding the
 * message and then a row of two equal-width buttons, cancel on the left and exit on the right.
 * Callers attach click behaviour through the two setters. Until then the buttons do nothing, and
 * nothing here dismisses the dialog on a click.
 */
package com.elritra.elritra.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 渠道没有退出框时，SDK 自己的退出确认框
 */
public class GameExitDialog extends Dialog {
    private final Button positiveButton;
    private final Button negativeButton;

    public GameExitDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp converted to pixels and truncated toward zero. At density 2.0 this gives 32 px; at
        // 1.5 it gives 24.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);

        TextView message = new TextView(activity);
        message.setText("确定要退出游戏吗？");
        message.setPadding(padding, padding, padding, padding);

        positiveButton = new Button(activity);
        positiveButton.setText("退出");
        negativeButton = new Button(activity);
        negativeButton.setText("取消");

        LinearLayout buttons = new LinearLayout(activity);
        // Width 0 with weight 1 on each button splits the row evenly. Cancel is added first, so it
        // is child 0, the one the driver and tests click.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(message);
        root.addView(buttons);
        setContentView(root);
        // The back key and touches outside do not close it, so the dialog is left only through one
        // of the buttons.
        setCancelable(false);
    }

    public void setPositiveOnClickListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setNegativeOnClickListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }
}
