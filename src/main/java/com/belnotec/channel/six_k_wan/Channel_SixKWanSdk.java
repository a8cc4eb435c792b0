/*
 * Adapts the game framework's ISDK contract to the HG6kwanSDK. A lazily created singleton turns
 * framework calls into channel SDK calls, and turns channel SDK callbacks back into calls on the
 * chinaImpl instance. Setup happens in initSdk, which reads appId and appKey from the channel info
 * JSON, registers a listener and a lifecycle adapter, and then starts the channel SDK; the
 * Context-based init does nothing. The activity passed to initSdk is kept and reused by lifecycle
 * hooks that receive no activity of their own. Login, logout and exit are posted through the
 * channel SDK's main-thread runner, while pay and extra data are copied field by field into the
 * channel's own parameter types.
 */
package com.belnotec.channel.six_k_wan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.belnotec.bggameSdk.bggame.ActivityCallbackAdapter;
import com.belnotec.bggameSdk.bggame.ISDK;
import com.belnotec.bggameSdk.bggame.chinaImpl;
import com.belnotec.bggameSdk.bggame.log.LogUtil;
import com.belnotec.bggameSdk.bggame.param.PayParams;
import com.belnotec.bggameSdk.bggame.param.ShareParams;
import com.belnotec.bggameSdk.bggame.param.UserExtraData;
import com.hg6kwan.mergeSdk.HG6kwanListener;
import com.hg6kwan.mergeSdk.HG6kwanSDK;
import com.hg6kwan.mergeSdk.merge.verify.SDKToken;

import org.json.JSONObject;

public class Channel_SixKWanSdk implements ISDK {
    private static Channel_SixKWanSdk instance = null;
    /**
     * Framework-side object that supplies the channel info JSON and receives every result relayed
     * from the channel SDK listener.
     */
    private chinaImpl sdkImpl;
    /**
     * Becomes true only in the listener's onInit callback.
     */
    private boolean isInit = false;
    /**
     * Activity given to initSdk; lifecycle hooks that have no activity parameter pass this one to
     * the channel SDK.
     */
    private Activity gameActivity;


    /**
     * Binds to the chinaImpl singleton at construction, so every later call in this class goes to
     * that same instance.
     */
    private Channel_SixKWanSdk() {
        if (sdkImpl == null) {
            sdkImpl = chinaImpl.getInstance();
        }
    }

    /**
     * Double-checked creation: the unlocked test skips locking once the instance exists, and the
     * second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static Channel_SixKWanSdk getInstance() {
        if (instance == null) {
            synchronized (Channel_SixKWanSdk.class) {
                if (instance == null) {
                    instance = new Channel_SixKWanSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing here; channel setup is done in initSdk, which the Channel_SixKWanUser
     * constructor calls.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void login() {

        // The catch only covers failures while posting to wdRunOnMainThread; an exception thrown
        // later inside run() falls outside this try.
        try {
            HG6kwanSDK.getInstance().wdRunOnMainThread(new Runnable() {
                public void run() {
                    HG6kwanSDK.getInstance().wdLogin();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginCustom(String s) {

    }

    @Override
    public void switchLogin() {

        // Performed as a logout followed by a new login, each posted separately; the outcome of
        // the new login comes back through the listener's onLoginResult.
        logout();
        login();
    }

    @Override
    public void logout() {

        try {
            HG6kwanSDK.getInstance().wdRunOnMainThread(new Runnable() {
                public void run() {
                    HG6kwanSDK.getInstance().wdLogout();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void exit() {

        try {
            HG6kwanSDK.getInstance().wdRunOnMainThread(new Runnable() {
                public void run() {
                    HG6kwanSDK.getInstance().wdExit();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pay(PayParams payParams) {

        try {
            // The channel has its own PayParams type, so each value is copied across one by one; a
            // field added to the framework type is not passed on unless a setter call is added
            // here.
            com.hg6kwan.mergeSdk.merge.param.PayParams channelPayParams = new com.hg6kwan.mergeSdk.merge.param.PayParams();
            channelPayParams.setProductID(payParams.getProductID());
            channelPayParams.setProductDesc(payParams.getProductDesc());
            channelPayParams.setProductName(payParams.getProductName());
            channelPayParams.setPrice(payParams.getPrice());
            channelPayParams.setRatio(payParams.getRatio());
            channelPayParams.setBuyNum(payParams.getBuyNum());
            channelPayParams.setCoinNum(payParams.getCoinNum());
            channelPayParams.setServerID(payParams.getServerID());
            channelPayParams.setServerName(payParams.getServerName());
            channelPayParams.setRoleID(payParams.getRoleID());
            channelPayParams.setRoleName(payParams.getRoleName());
            // The channel setter takes text, so the level is converted; for example, a level of 30
            // is sent as "30".
            channelPayParams.setRoleLevel(String.valueOf(payParams.getRoleLevel()));
            channelPayParams.setPayNotifyUrl(payParams.getPayNotifyUrl());
            channelPayParams.setVip(payParams.getVip());
            channelPayParams.setOrderID(payParams.getOrderID());
            channelPayParams.setExtension(payParams.getExtension());
            // Any exception during the copy or the wdPay call is only printed here; channel-side
            // payment failures arrive separately through onResult with code -50.
            HG6kwanSDK.getInstance().wdPay(channelPayParams, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void share(ShareParams shareParams) {

    }

    @Override
    public void showAccountCenter() {

    }

    @Override
    public void submitExtendData(UserExtraData extraData) {

        try {
            com.hg6kwan.mergeSdk.merge.param.UserExtraData channelExtraData = new com.hg6kwan.mergeSdk.merge.param.UserExtraData();
            // Data type, server ID and role creation time are converted to text for the channel
            // type, while the other fields are passed unchanged.
            channelExtraData.setDataType(String.valueOf(extraData.getDataType()));
            channelExtraData.setServerID(String.valueOf(extraData.getServerID()));
            channelExtraData.setServerName(extraData.getServerName());
            channelExtraData.setRoleID(extraData.getRoleID());
            channelExtraData.setRoleName(extraData.getRoleName());
            channelExtraData.setRoleCTime(String.valueOf(extraData.getRoleCTime()));
            channelExtraData.setRoleLevel(extraData.getRoleLevel());
            channelExtraData.setUserID(extraData.getUserID());
            channelExtraData.setUserName(extraData.getUserName());
            channelExtraData.setPayLevel(extraData.getPayLevel());
            channelExtraData.setExtension(extraData.getExtension());
            HG6kwanSDK.getInstance().wdSubmitExtraData(channelExtraData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handed to chinaImpl in initSdk. Each hook runs the base adapter first and then forwards the
     * same event to the channel SDK. Hooks without an activity parameter pass gameActivity, which
     * initSdk sets before registering this adapter.
     */
    private ActivityCallbackAdapter callbackAdapter = new ActivityCallbackAdapter() {

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {


            super.onActivityResult(requestCode, resultCode, data);

            HG6kwanSDK.getInstance().wdonActivityResult(requestCode, resultCode, data);

        }

        @Override
        public void onConfigurationChanged(Configuration configuration) {

            super.onConfigurationChanged(configuration);

            HG6kwanSDK.getInstance().wdonConfigurationChanged(configuration);

        }

        @Override
        public void onCreate(Activity activity) {


            super.onCreate(activity);

            // Unlike the other hooks, this one forwards the activity it is given instead of
            // gameActivity.
            HG6kwanSDK.getInstance().wdonCreate(activity);

        }

        @Override
        public void onDestroy() {

            super.onDestroy();

            HG6kwanSDK.getInstance().wdonDestroy(gameActivity);


        }

        @Override
        public void onNewIntent(Intent intent) {

            super.onNewIntent(intent);

            HG6kwanSDK.getInstance().wdonNewIntent(intent);

        }

        @Override
        public void onPause() {

            super.onPause();

            HG6kwanSDK.getInstance().wdonPause(gameActivity);

        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            HG6kwanSDK.getInstance().wdonRequestPermissionsResult(requestCode, permissions, grantResults);

        }

        @Override
        public void onRestart() {

            super.onRestart();

            HG6kwanSDK.getInstance().wdonRestart(gameActivity);

        }

        @Override
        public void onResume() {

            super.onResume();

            HG6kwanSDK.getInstance().wdonResume(gameActivity);

        }

        @Override
        public void onSaveInstanceState(Bundle bundle) {

            super.onSaveInstanceState(bundle);

            HG6kwanSDK.getInstance().wdonSaveInstanceState(bundle);
        }

        @Override
        public void onStart() {

            super.onStart();

            HG6kwanSDK.getInstance().wdonStart(gameActivity);

        }

        @Override
        public void onStop() {

            super.onStop();

            HG6kwanSDK.getInstance().wdonStop(gameActivity);

        }

    };

    public void initSdk(Activity activity) {
        gameActivity = activity;
        try {
            // The channel info must be JSON with a "state" key and a "data" object whose
            // "extension" value is itself JSON text holding appId and appKey. If either key check
            // fails, no listener or adapter is registered and wdInital is never called, and no
            // error is raised.
            JSONObject channelInfo = new JSONObject(sdkImpl.getChannelInfo());
            // Only the presence of "state" is checked, not its value.
            if (channelInfo.has("state")) {
                JSONObject dataObject = channelInfo.getJSONObject("data");
                if (dataObject.has("extension")) {
                    JSONObject extensionObject = new JSONObject(dataObject.getString("extension"));
                    String appId = extensionObject.getString("appId");
                    String appKey = extensionObject.getString("appKey");

                    // The listener is set before wdInital is called, so it is in place when the
                    // init result arrives; each callback relays to the matching chinaImpl method.
                    HG6kwanSDK.getInstance().wdSetSdkListener(new HG6kwanListener() {
                        @Override
                        public void onExit() {
                            sdkImpl.onExit();
                        }

                        @Override
                        public void onInit() {
                            isInit = true;
                            sdkImpl.onInit();
                        }

                        @Override
                        public void onLoginResult(SDKToken token) {
                            LogUtil.e("渠道登录成功");
                            try {
                                // Wraps the token in the framework's result shape, for example
                                // {"state":{"code":"1","msg":""},"data":{token fields}}.
                                // token.toString() must itself be JSON text; otherwise the parse
                                // throws, the exception is printed, and onLoginResult is never
                                // called.
                                JSONObject state = new JSONObject();
                                state.put("code", "1");
                                state.put("msg", "");

                                JSONObject obj = new JSONObject(token.toString());
                                JSONObject loginResult = new JSONObject();
                                loginResult.put("state", state);
                                loginResult.put("data", obj);
                                sdkImpl.onLoginResult(loginResult.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLogout() {
                            LogUtil.e("渠道注销成功");
                            sdkImpl.onLogout();
                        }

                        @Override
                        public void onPayResult(String orderId) {
                            LogUtil.e("渠道支付成功 ， OrderId : "+orderId);
                            // The order ID is only logged, because chinaImpl.onPayResult takes no
                            // arguments.
                            sdkImpl.onPayResult();
                        }

                        @Override
                        public void onResult(int code, String message) {
                            LogUtil.e("Code : "+code+" , Message : "+message);
                            // Only the four codes below are relayed to chinaImpl, each with the
                            // code unchanged and a prefixed message; any other code is logged
                            // above and goes no further.
                            switch (code) {
                                //初始化失败
                                case -10:
                                    LogUtil.d("初始化失败, message:" + message);
                                    sdkImpl.onResult(-10, "初始化失败, message:" + message);
                                    break;

                                //登录失败
                                case -30:
                                    LogUtil.d("登录失败, message:" + message);
                                    sdkImpl.onResult(-30, "登录失败, message:" + message);
                                    break;

                                //支付失败
                                case -50:
                                    LogUtil.d("支付失败, message:" + message);
                                    sdkImpl.onResult(-50, "支付失败, message:" + message);
                                    break;

                                //注销账号失败
                                case -70:
                                    LogUtil.d("注销账号失败, message:" + message);
                                    sdkImpl.onResult(-70, "注销账号失败, message:" + message);
                                    break;
                            }
                        }
                    });
                    // Registered in the same pass, before wdInital, so both the listener and
                    // lifecycle forwarding already exist when the channel SDK starts.
                    sdkImpl.setActivityCallback(callbackAdapter);
                    HG6kwanSDK.getInstance().wdInital(activity,true, appId,appKey);
                }

            }

        } catch (Exception e) {
            // Any JSON error, such as a missing "data", "appId" or "appKey", lands here and is
            // only printed; when it is raised before wdInital, the channel SDK is not started.
            e.printStackTrace();
        }
    }
}
