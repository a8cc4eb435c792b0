/*
 * Hosts an H5 game in a WebView behind an SDK login. onCreate sets the window to fullscreen, reads
 * appId and appKey from string resources, registers the SDK listener and initializes the SDK, then
 * plays a 3-second fade splash. When the listener's onInit fires, the activity waits 3 seconds and
 * calls login. onLoginResult builds a GameWebView over contentView and loads the token's game URL,
 * while onLogout and onExit remove it again. Every lifecycle callback is passed to the sdk before
 * super, and pause and resume also call the page's JavaScript onPause() and onResume().
 */
package com.zenvafen.bggame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belnotec.bggameSdk.BelnoTecListener;
import com.belnotec.bggameSdk.BelnoTecSDK;
import com.belnotec.bggameSdk.bggame.verify.SDKToken;
import com.zenvafen.bggame.view.GameWebView;

public class MainActivity extends Activity {

    /**
     * A single static instance is shared by every MainActivity and by the listener callbacks.
     */
    public static BelnoTecSDK sdk = BelnoTecSDK.getInstance();
    /**
     * When this is true, onLogout calls sdkLogin again right after tearing down the WebView.
     * Nothing in this class sets it; being public static, it can be set from elsewhere.
     */
    public static boolean isSwich = false;
    private String appID;
    private String appKey;
    private RelativeLayout contentView;
    /**
     * Set by onInit. Until then, login(View) ignores taps.
     */
    public boolean isInit = false;
    /**
     * Written in onLoginResult and read by the runnable posted there.
     */
    private String url;

    /**
     * Null before the first login and after onLogout or onExit. The lifecycle methods check it
     * before use.
     */
    private GameWebView mWebView;

    /**
     * Fallback exit prompt used when the SDK has no exit flow of its own.
     */
    private void exit() {
        final AlertDialog exitDialog = new AlertDialog.Builder(this)
                .create();
        exitDialog.setTitle("");
        exitDialog.setMessage("确定要退出游戏吗？");

        // The neutral button is labelled "确定" (confirm) and ends the process through
        // System.exit(0). The positive button is labelled "取消" (cancel) and only closes the
        // dialog.
        exitDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        exitDialog.dismiss();
                        System.exit(0);
                    }
                });
        exitDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitDialog.dismiss();

                    }
                });
        exitDialog.show();
    }

    /**
     * listener() calls this only after setSdkListener, so any callback raised during
     * initialization already has a receiver.
     */
    private void init() {
        sdk.sdkInit(this, true, appID, appKey);
    }

    private void listener() {
        try {
            sdk.setSdkListener(new BelnoTecListener() {
                @Override
                public void onInit() {
                    isInit = true;
                    sdk.sdkRunOnMainThread(new Runnable() {

                        @Override
                        public void run() {

                            // This Handler is created inside a main-thread runnable, so it posts
                            // to the main looper. The 3000 ms delay matches the 3000 ms splash
                            // fade.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    /**
                                     * 调用登陆
                                     */
                                    sdk.sdkLogin();
                                }
                            }, 3000);

                        }
                    });
                }

                @Override
                public void onResult(int code, final String msg) {

                    // The switch has only a default case, so every result code shows msg as a
                    // short toast.
                    switch (code) {
                        default:
                            sdk.sdkRunOnMainThread(new Runnable() {

                                @Override
                                public void run() {
                                    Toast.makeText(MainActivity.this, msg,
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                            break;
                    }

                }

                @Override
                public void onLoginResult(SDKToken token) {

                    url = token.getGameUrl();
                    Log.e("onLoginResult", "url:" + url);
                    sdk.sdkRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            // A new WebView is created for each login and fills contentView
                            // through MATCH_PARENT in both directions.
                            mWebView = new GameWebView(MainActivity.this);
                            contentView.addView(mWebView, params);
                            // Posting to the main looper queues the load after the current
                            // runnable returns, so the view has already been added when loadUrl
                            // runs.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                public void run() {
                                    // Cache, history and form data are cleared before loading, so
                                    // each login starts the page fresh.
                                    mWebView.clearCache(true);
                                    mWebView.clearHistory();
                                    mWebView.clearFormData();
                                    mWebView.loadUrl(url);
                                }
                            });
                        }
                    });

                }

                @Override
                public void onLogout() {
                    sdk.sdkRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Relies on mWebView having been created by an earlier onLoginResult.
                            // The field is nulled after removal so the lifecycle checks skip it.
                            mWebView.clearCache(true);
                            mWebView.clearHistory();
                            mWebView.clearFormData();
                            contentView.removeView(mWebView);
                            mWebView = null;

                            if (isSwich) {
                                sdk.sdkLogin();
                            }
                        }
                    });

                }

                // Pay results lead to no action in this activity.
                @Override
                public void onPayResult(final String result) {
                }

                @Override
                public void onExit() {

                    Log.e("onExit", "");
                    // Returns early when no game view exists, for example when exit comes before
                    // any login or after a logout.
                    if (mWebView == null) {
                        return;
                    }
                    mWebView.clearCache(true);
                    mWebView.clearHistory();
                    mWebView.clearFormData();
                    contentView.removeView(mWebView);
                    mWebView = null;
                }
            });
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * loading
     */
    private void loading() {

        // Views are looked up by name through getResourceId instead of through R.id constants.
        final RelativeLayout layout = findViewById(getResourceId("splash", "id"));
        final ImageView image_background = findViewById(getResourceId("image_background", "id"));
        final ImageView login = findViewById(getResourceId("login", "id"));

        image_background.setImageResource(R.drawable.loading);

        // Fades the splash layout from alpha 0.1 to 1.0 over 3000 ms. When the fade ends, it
        // switches to the background drawable and shows the login button.
        AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(3000);
        layout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                image_background.setImageResource(R.drawable.background);
                login.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获得资源ID
     */
    public int getResourceId(String name, String type) {
        // getIdentifier returns 0 when no resource of that name and type exists in this package.
        return getResources().getIdentifier(name, type, getPackageName());
    }

    /**
     * 获取字符串资源
     */
    public String getString(String name) {

        // Overloads Activity.getString(int). An unknown name resolves to id 0, and getString(0)
        // throws Resources.NotFoundException.
        return getString(getResources().getIdentifier(name, "string",
                getPackageName()));
    }

    /**
     * login
     */
    public void login(View v) {
        // Taps before onInit are dropped, because calling sdkLogin needs an initialized SDK.
        if (isInit) {
            sdk.sdkLogin();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //状态栏全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before content is set, which is why the window setup comes
        // before setContentView.
        setContentView(getResourceId("activity_main", "layout"));


        // These two values are handed to sdkInit when listener() calls init().
        appID = getString("appId");
        appKey = getString("appKey");

        contentView = findViewById(R.id.content_view);

        // The SDK is set up before the splash fade starts, so its 3-second login delay and the
        // fade run side by side.
        listener();

        //loading
        loading();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // This override and each one after it passes the event to the sdk first, then calls super.
        sdk.sdkonSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        sdk.sdkonNewIntent(newIntent);
        super.onNewIntent(newIntent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        sdk.sdkonConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        sdk.sdkonActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        sdk.sdkonRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        sdk.sdkonRestart();
        super.onRestart();
    }

    @Override
    public void onStart() {
        sdk.sdkonStart();
        super.onStart();
    }

    @Override
    public void onPause() {
        sdk.sdkonPause();
        super.onPause();

        // 游戏挂起
        if(mWebView!=null){
            mWebView.onPause();
            // evaluateJavascript exists only from API 19 (KITKAT). Older versions run the same
            // call as a javascript: URL, and the returned value is ignored in both cases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript("javascript:onPause()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            } else {
                mWebView.loadUrl("javascript:onPause()");
            }
        }

    }

    /**
     * 游戏恢复
     */
    @Override
    public void onResume() {
        sdk.sdkonResume();
        super.onResume();

        if(mWebView!=null){
            mWebView.onResume();
            // Mirrors onPause: the WebView is resumed first, then the page's onResume() is called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript("javascript:onResume()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            } else {
                mWebView.loadUrl("javascript:onResume()");
            }
        }

    }

    @Override
    public void onStop() {
        sdk.sdkonStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        sdk.sdkonDestroy();
        super.onDestroy();

        // 回收游戏内存
        if(mWebView!=null){
            // The WebView is cleared and detached before destroy(). The field is not reset here.
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.clearFormData();
            contentView.removeView(mWebView);
            mWebView.destroy();
        }

    }

    @Override
    public void onBackPressed() {
        // The SDK's own exit flow is preferred. The local confirmation dialog is used only when
        // the SDK reports it has none.
        if (sdk.sdkIsSupportExit()) {

            sdk.sdkExit();

        } else {

            exit();
        }
    }

}
