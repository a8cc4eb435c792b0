/*
 * Operations of a channel's SDK that the plug-ins call: initialisation, account actions, payment,
 * real-name and anti-addiction checks, gift codes, sharing, the account center and role data.
 */
package com.belnotec.bggameSdk.bggame;

import android.content.Context;

import com.belnotec.bggameSdk.bggame.param.PayParams;
import com.belnotec.bggameSdk.bggame.param.ShareParams;
import com.belnotec.bggameSdk.bggame.param.UserExtraData;

/**
 * A channel's SDK as the platform's plug-ins drive it.
 */
public interface ISDK {

    void init(Context context);

    void login();

    void loginCustom(String customData);

    void switchLogin();

    void logout();

    void exit();

    void pay(PayParams payParams);

    void realNameRegister();

    void queryAntiAddiction();

    void postGiftCode(String code);

    void share(ShareParams shareParams);

    void showAccountCenter();

    void submitExtendData(UserExtraData extraData);
}
