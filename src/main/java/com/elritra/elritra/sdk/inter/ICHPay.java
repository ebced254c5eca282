/*
 * Pay plugin contract. ElritraZzSDK calls pay only after isSupportMethod("pay") returns true.
 */
package com.elritra.elritra.sdk.inter;

import com.elritra.elritra.sdk.bean.ElritraPayParamsBean;

public interface ICHPay {
    boolean isSupportMethod(String method);

    void pay(ElritraPayParamsBean payParams);
}
