/*
 * Exposes the channel's account functions to the framework. Constructing it runs
 * Channel_SixKWanSdk.initSdk with the given activity, so this object is what starts channel setup.
 * Login, switchLogin, logout, exit and submitExtraData delegate to that singleton, while the
 * remaining methods do nothing.
 */
package com.belnotec.channel.six_k_wan;

import android.app.Activity;

import com.belnotec.bggameSdk.bggame.IUser;
import com.belnotec.bggameSdk.bggame.param.UserExtraData;
import com.belnotec.bggameSdk.bggame.utils.Arrays;

public class Channel_SixKWanUser implements IUser {
    /**
     * Names reported as supported by isSupportMethod; they match the methods in this class that
     * delegate to the SDK singleton.
     */
    private String[] supportedMethods = new String[] { "login", "switchLogin", "submitExtraData", "logout", "exit" };

    public Channel_SixKWanUser(Activity activity) {
        Channel_SixKWanSdk.getInstance().initSdk(activity);
    }

    @Override
    public boolean isSupportMethod(String s) {
        return Arrays.contain(this.supportedMethods, s);
    }

    @Override
    public void login() {

        Channel_SixKWanSdk.getInstance().login();
    }

    @Override
    public void loginCustom(String s) {

    }

    @Override
    public void switchLogin() {

        Channel_SixKWanSdk.getInstance().switchLogin();
    }

    @Override
    public void logout() {

        Channel_SixKWanSdk.getInstance().logout();
    }

    @Override
    public void exit() {

        Channel_SixKWanSdk.getInstance().exit();
    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void queryAntiAddiction() {

    }

    @Override
    public void postGiftCode(String s) {

    }

    @Override
    public boolean showAccountCenter() {

        // No account center is offered, so this returns false without calling the channel SDK.
        return false;
    }

    @Override
    public void submitExtraData(UserExtraData userExtraData) {

        Channel_SixKWanSdk.getInstance().submitExtendData(userExtraData);

    }
}
