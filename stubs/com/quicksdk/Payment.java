/*
 * Stand-in for the QuickSDK channel SDK (sign-in and billing service, not rebuilt here).
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

/**
 * No billing here: every order is answered as unpaid, unless a test's own call to
 * setPaidForTest has made it answer as paid.
 */
public class Payment {
    private static final Payment INSTANCE = new Payment();
    private boolean paid = false;

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void setPaidForTest(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, final OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i(Sdk.TAG, "pay " + orderInfo + " role " + roleInfo);
        final boolean answerPaid = paid;
        QuickSDK.answer(new Runnable() {
            @Override
            public void run() {
                if (answerPaid) {
                    QuickSDK.getInstance().getPayNotifier().onSuccess(UUID.randomUUID().toString(),
                            orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
                } else {
                    QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", "");
                }
            }
        });
    }
}
