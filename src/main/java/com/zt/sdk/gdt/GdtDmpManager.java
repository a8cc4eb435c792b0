/*
 * Reports app events (activation, order completion, purchase, registration) through GDTAction from
 * one process-wide instance. init must run first: it keeps the application context, initialises
 * GDTAction once and sets isInit, which every reporting method checks, logging an error instead of
 * sending when it is false. The old-user flag and outer action id set beforehand are read at the
 * time of each report. With auto-activation on at init, each activity resume sends START_APP,
 * gated on READ_PHONE_STATE from API 23 up, and permission results reach PermissionUtils through
 * onActivityResult.
 */
package com.zt.sdk.gdt;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.qq.gdt.action.GDTAction;
import com.zt.tool.logger.LoggerUtils;
import com.zt.tool.logger.impl.ILoggerListener;
import com.zt.tool.permission.PermissionUtils;

import org.json.JSONObject;

/**
 * 数据上报管理器
 */
public class GdtDmpManager implements ILoggerListener {
    private Context mContext;
    private String outerActionId;
    /**
     * Becomes true only after GDTAction.init returns, so if that call throws the flag stays false
     * and a later init tries again.
     */
    private boolean isInit = false;
    private boolean isOldUser = false;
    /**
     * Read only inside init, so changing it after a successful init neither registers nor removes
     * the lifecycle callbacks.
     */
    private boolean isAutoActive = true;
    private static GdtDmpManager instance;

    /**
     * Of these callbacks only onActivityResumed acts, so every resume of any activity sends a
     * START_APP report, not just the first launch.
     */
    Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            AppActive();
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * 激活app
     */
    private void AppActive() {
        log("AppActive", "");
        try {
            if (isInit) {
                JSONObject jsonObject = new JSONObject();
                // The value is taken at report time, so a later setOldUser changes the next
                // report: true gives 1, false gives 0.
                if (isOldUser) {
                    jsonObject.put("audience_type", 1);
                } else {
                    jsonObject.put("audience_type", 0);
                }
                // The key is added only for a non-empty id, so an unset or empty id leaves
                // outer_action_id out of the payload entirely.
                if (outerActionId != null && !TextUtils.isEmpty(outerActionId)) {
                    jsonObject.put("outer_action_id", outerActionId);
                }
                // From API 23 the permission is checked at runtime; on older versions START_APP is
                // sent without any check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionUtils.getInstance().hasPermissions(mContext, Manifest.permission.READ_PHONE_STATE)) {
                        GDTAction.logAction("START_APP", jsonObject);
                    } else {
                        // The payload captured here is sent only once the grant arrives; on denial
                        // nothing is sent, and the next resume runs this request again if the
                        // permission is still missing.
                        PermissionUtils.getInstance().
                                requestPermission(mContext, new PermissionUtils.IPermissionCallback() {
                                    @Override
                                    public void onDenied() {
                                        error(new Exception(), "权限申请失败");
                                    }

                                    @Override
                                    public void onGranted() {
                                        GDTAction.logAction("START_APP", jsonObject);
                                    }
                                }, Manifest.permission.READ_PHONE_STATE);
                    }
                } else {
                    GDTAction.logAction("START_APP", jsonObject);
                }
            } else {
                error(new Exception(), "初始化未完成");
            }
        } catch (Exception e) {
            error(e, "AppActive");
        }
    }

    /**
     * The class lock is taken on every call, so concurrent first calls still share one instance.
     */
    public static GdtDmpManager getInstance() {
        synchronized (GdtDmpManager.class) {
            if (instance == null) {
                instance = new GdtDmpManager();
            }
        }
        return instance;
    }


    /**
     * 完成订单
     */
    public void Order(String orderId) {
        log("Order", "");
        try {
            if (isInit) {
                // A null orderId sends COMPLETE_ORDER with no parameters, which also drops
                // outer_action_id; any non-null id, even an empty one, is put under orderId.
                if (orderId != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("orderId", orderId);
                    if (outerActionId != null && !TextUtils.isEmpty(outerActionId)) {
                        jsonObject.put("outer_action_id", outerActionId);
                    }
                    GDTAction.logAction("COMPLETE_ORDER", jsonObject);
                } else {
                    GDTAction.logAction("COMPLETE_ORDER");
                }
            } else {
                error(new Exception(), "初始化未完成");
            }
        } catch (Exception e) {
            error(e, "Order");
        }
    }

    /**
     * 用户付费点
     */
    public void Pay(String orderId) {
        log("Pay", "");
        try {
            if (isInit) {
                // Same split as Order: null sends a bare PURCHASE, while a non-null id sends the
                // orderId and, if set, outer_action_id.
                if (orderId != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("orderId", orderId);
                    if (outerActionId != null && !TextUtils.isEmpty(outerActionId)) {
                        jsonObject.put("outer_action_id", outerActionId);
                    }
                    GDTAction.logAction("PURCHASE", jsonObject);
                } else {
                    GDTAction.logAction("PURCHASE");
                }
            } else {
                error(new Exception(), "初始化未完成");
            }
        } catch (Exception e) {
            error(e, "Pay");
        }
    }

    /**
     * 注册
     */
    public void Register() {
        log("Register", "");
        try {
            if (isInit) {
                JSONObject jsonObject = new JSONObject();
                if (outerActionId != null && !TextUtils.isEmpty(outerActionId)) {
                    jsonObject.put("outer_action_id", outerActionId);
                }
                GDTAction.logAction("REGISTER", jsonObject);
            } else {
                error(new Exception(), "初始化未完成");
            }
        } catch (Exception e) {
            error(e, "Register");
        }
    }

    /**
     * After success, further calls only log, so the first call's application, id and key stay in
     * effect.
     */
    public void init(Application application, String appId, String appKey) {
        try {
            if (isInit) {
                log("init", "初始化已完成");
            } else {
                // Kept as the application context because it is later passed to the permission
                // check and request in AppActive, which outlive any single activity.
                mContext = application.getApplicationContext();
                GDTAction.init(application, appId, appKey);
                isInit = true;
                if (isAutoActive) {
                    application.registerActivityLifecycleCallbacks(callbacks);
                }
            }
        } catch (Exception e) {
            error(e, "init");
        }
    }

    /**
     * 同意权限回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the activity result to PermissionUtils, which the permission request in AppActive
        // goes through; any exception is logged rather than thrown to the caller.
        try {
            PermissionUtils.getInstance().onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            error(e, "onActivityResult");
        }
    }

    /**
     * 设置是否自动上报激活
     */
    public void setAutoActive(boolean autoActive) {
        isAutoActive = autoActive;
    }

    /**
     * 设置是否老用户（true:老用户，false:新用户）
     */
    public void setOldUser(boolean oldUser) {
        isOldUser = oldUser;
    }

    /**
     * 设置外部渠道id
     */
    public void setOuterActionId(String outerActionId) {
        this.outerActionId = outerActionId;
    }

    @Override
    public void log(String tag, Object msg) {
        // The tag is reset to this class name on each call because LoggerUtils is one shared
        // instance whose tag other callers also change.
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).log(tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).warn(tag, msg);
    }

    @Override
    public void error(Throwable e, String tag) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).error(e, tag);
    }
}
