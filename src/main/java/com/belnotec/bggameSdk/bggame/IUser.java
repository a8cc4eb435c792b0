/*
 * A channel's account plug-in. BelnoTecSDK calls login, exit, logout, switchLogin and
 * submitExtraData only after isSupportMethod accepts that exact name.
 */
package com.belnotec.bggameSdk.bggame;

import com.belnotec.bggameSdk.bggame.param.UserExtraData;

/**
 * The user plug-in of a channel.
 */
public interface IUser {

    boolean isSupportMethod(String methodName);

    void login();

    void loginCustom(String customData);

    void switchLogin();

    void logout();

    void exit();

    void realNameRegister();

    void queryAntiAddiction();

    void postGiftCode(String code);

    boolean showAccountCenter();

    void submitExtraData(UserExtraData extraData);
}
