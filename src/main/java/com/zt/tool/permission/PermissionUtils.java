/*
 * Requests Android runtime permissions through the AndPermission library and reports the outcome
 * to an IPermissionCallback. requestPermission leads to permissionRequest. That method stores the
 * context, callback and permission array in the shared singleton, then starts the request with a
 * rationale dialog attached. A grant calls onGranted. A denial calls onDenied directly, or first
 * shows a dialog offering the system settings screen if a permission was denied permanently.
 * Because the settings screen returns through onActivityResult, the host Activity must forward
 * that call here. The stored fields belong to the latest request, so a newer request replaces
 * them.
 */
package com.zt.tool.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.Log;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.Arrays;
import java.util.List;

/**
 * Holds one instance for the process, so the fields below describe whichever request was started
 * last.
 */
public class PermissionUtils {

    /**
     * The instance keeps mContext, which may be an Activity, in a static reference, so the
     * static-field-leak lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static PermissionUtils instance;
    /**
     * Passed to the settings screen and matched in onActivityResult to tell that return apart from
     * other results.
     */
    private static final int REQUEST_CODE_SETTING = 1;
    /**
     * Saved by permissionRequest and read only in onActivityResult, which receives none of the
     * original arguments.
     */
    private String[] mPermission;
    private String TAG = "Permission Request";
    private Context mContext;
    private IPermissionCallback mCallback;

    /**
     * 获取单例（同步方法）
     */
    public static synchronized PermissionUtils getInstance() {
        // The synchronized modifier keeps two threads from both seeing null and creating separate
        // instances.
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    /**
     * 从AndroidManifest.xml中获取预先注册需要申请权限的列表
     */
    private List<String> getManifestPermissions(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        List<String> permissionList = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager
                    .GET_PERMISSIONS);
            permissionList = Arrays.asList(packageInfo.requestedPermissions);
        } catch (Exception e) {
        }
        return permissionList;
    }

    private boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private boolean isOverOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * 根据Android版本做不同的处理，检查需要授权的权限列表是否包含在AndroidManifest.xml中
     */
    private void permissionCheck(Context context, IPermissionCallback callback, String...
            permission) {
        if (isOverMarshmallow()) {
            List<String> registerPermissions = getManifestPermissions(context);
            if (registerPermissions != null && registerPermissions.size() > 0) {
                for (String per : permission) {
                    if (!registerPermissions.contains(per)) {
                        Log.w(TAG, per + " has no register in AndroidManifest.xml");
                    }
                }
                requestPermission(context, callback, permission);
            } else {
                Log.i(TAG, "There are no permission register in AndroidManifest.xml");
            }
        } else {
            Log.i(TAG, "Android Version Lower Than 6.0");
        }
    }

    private void permissionRequest(final Context context, final IPermissionCallback callback,
                                   final String... permission) {
        // These must be stored before the request starts, because returning from settings is
        // handled later in onActivityResult, outside the anonymous callbacks.
        mContext = context;
        mCallback = callback;
        mPermission = permission;
        AndPermission.with(context)
                .runtime()
                .permission(permission)
                .rationale(new RuntimeRationale(callback, permission))
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        callback.onGranted();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // This branch is taken when the user chose not to be asked again. The
                        // system dialog will then not reappear, so settings is the only way left
                        // to grant the permission.
                        if (AndPermission.hasAlwaysDeniedPermission(context, permission)) {
                            new AlertDialog.Builder(context)
                                    .setCancelable(false)
                                    .setTitle("温馨提示")
                                    .setMessage("您并未允许'" + Arrays.toString(permission) + "'该项权限的授予，可能会影响部分程序功能，" +
                                            "或造成程序出现异常，请前往'设置'界面授予该项权限：" + Arrays.toString(permission))
                                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // onDenied is reported before settings opens. If the
                                            // user grants the permission there, onActivityResult
                                            // later calls onGranted, so one request can reach both
                                            // callback methods in turn.
                                            callback.onDenied();
                                            permissionSetting(context);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            callback.onDenied();
                                        }
                                    })
                                    .show();
                        } else {
                            callback.onDenied();
                        }
                    }
                })
                .start();

    }

    private void permissionSetting(Context context ) {
        // The cast requires the request's context to be an Activity, so a request made with
        // another kind of Context would throw ClassCastException here.
        AndPermission.with((Activity) context)
                .runtime()
                .setting()
                .start(REQUEST_CODE_SETTING);
    }


    /**
     * 检查权限是否申请通过
     *
     * @return true：所有权限均已授权; false：至少有一个权限未授权
     */
    public boolean hasPermissions(Context context, String... permission) {
        // Returns true only when every listed permission is granted, so an empty varargs array
        // gives no denial to report.
        return AndPermission.hasPermissions(context, permission);
    }
    /**
     * 提供onActivityResult方法，用于第一次权限申请时，用户未同意时，前往系统设置返回到当前Activity后的回调
     * 需要在申请时的Activity与fragment混用的Activity的onActivityResult中添加调用本方法
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SETTING:
                if (mCallback == null) {
                    // No request has been made, so there is nothing to check.
                    break;
                }
                // Checks the latest request's permissions again, based on their state after
                // settings. For example, if two of three are granted, the result is onDenied.
                if (AndPermission.hasPermissions(mContext, mPermission)) {
                    mCallback.onGranted();
                } else {
                    mCallback.onDenied();
                }
                break;
        }

    }

    /**
     * 自定义权限申请与回调方法
     */
    public void requestPermission(Context context, IPermissionCallback callback, String...
            permission) {
        permissionRequest(context, callback, permission);
    }
    /**
     * 自定义权限申请与回调方法
     */
    public void requestPermission(Context context, String permission,IPermissionCallback callback) {
        // Single-permission overload with the arguments in a different order; Java wraps the lone
        // string into a one-element varargs array.
        permissionRequest(context, callback, permission);
    }
    /**
     * 自定义提醒权限回调
     */
    private class RuntimeRationale implements Rationale<List<String>> {
        private String[] permission;
        private IPermissionCallback callback;

        public RuntimeRationale(IPermissionCallback callback, String... permission) {
            this.permission = permission;
            this.callback = callback;
        }

        @Override
        public void showRationale(final Context context, List<String> data, final RequestExecutor
                executor) {
            new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("温馨提示")
                    .setMessage("您并未允许'" + Arrays.toString(permission) + "'该项权限的授予，可能会影响部分程序功能，" +
                            "或造成程序出现异常")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Resumes the paused request, so the system permission dialog appears
                            // and its result reaches onGranted or onDenied in permissionRequest.
                            executor.execute();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Stops the paused request, then reports the denial to the caller's
                            // callback.
                            executor.cancel();
                            callback.onDenied();
                        }
                    })
                    .show();
        }
    }

    /**
     * Implemented by callers to receive the result of a request made through requestPermission or
     * returned through onActivityResult.
     */
    public interface IPermissionCallback {
        /**
         * 权限允许的回调接口
         */
        void onGranted();

        /**
         * 权限拒绝的回调接口
         */
        void onDenied();

    }
}
