/*
 * Payment channel that reports every method as supported and forwards each request unchanged to
 * the QuickChSDK singleton. The constructor's activity is not kept.
 */
package com.elritra.fusrquick.sdk;

import android.app.Activity;

import com.elritra.elritra.sdk.bean.ElritraPayParamsBean;
import com.elritra.elritra.sdk.inter.ICHPay;

public class QuickChPay implements ICHPay {
    public QuickChPay(Activity activity) {
    }

    @Override
    public boolean isSupportMethod(String method) {
        return true;
    }

    @Override
    public void pay(ElritraPayParamsBean payParams) {
        QuickChSDK.getInstance().pay(payParams);
    }

}
