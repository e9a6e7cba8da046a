/*
 * Requests Android runtime permissions and reports the outcome through a PermissionCallback.
 * requestPermissions first collects the permissions not yet granted. If none are missing it
 * reports success at once; otherwise it can show an explanation dialog, then hands the missing
 * ones to a headless RequestFragment attached to the activity. The fragment stores the full list
 * and the callback, asks the system, and in onRequestPermissionsResult turns the results into
 * exactly one onGranted or onDenied call. Only a FragmentActivity can host the fragment, so any
 * other context is reported as denied without asking.
 */
package com.dorvabex.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限申请。已全部授权时直接回调 onGranted；否则（可先弹出说明框）向系统申请，结果回调给 PermissionCallback。
 */
public class PermissionUtils {

    public static final String[] CAMERA_PERMISSION = {Manifest.permission.CAMERA};
    /**
     * Refers to the same array object as CAMERA_PERMISSION, not a copy.
     */
    public static final String[] PERMISSIONS_CAMERA = CAMERA_PERMISSION;
    public static final String[] STORAGE_PERMISSION = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Tag used to find an already attached RequestFragment, so repeated requests reuse one
     * fragment instead of adding another.
     */
    private static final String FRAGMENT_TAG = "dorvabex_permission_request";

    public abstract static class PermissionCallback {

        /**
         * 全部授权
         */
        public abstract void onGranted(List<String> permissions);

        /**
         * 有权限被拒绝
         *
         * @param permissions 被拒绝的权限（申请被打断时为空）
         * @param never       用户选了不再询问（或说明框里取消），系统不会再弹出申请
         */
        public void onDenied(List<String> permissions, boolean never) {
        }
    }

    /**
     * @param context     需为 FragmentActivity 才能弹出系统申请框，否则未授权的按拒绝回调
     * @param showExplain 申请前是否先用 title、message 弹框说明用途
     */
    public static void requestPermissions(Context context, final String[] permissions, boolean showExplain,
                                          String title, String message, final PermissionCallback callback) {
        // Only the permissions still missing are sent to the system, but onGranted later receives
        // the full requested array.
        final List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty permissions array also ends here and counts as granted, because nothing was
        // found missing.
        if (denied.isEmpty()) {
            callback.onGranted(Arrays.asList(permissions));
            return;
        }
        // never is false on this path because the system was never asked.
        if (!(context instanceof FragmentActivity)) {
            callback.onDenied(denied, false);
            return;
        }
        final FragmentActivity activity = (FragmentActivity) context;
        if (!showExplain) {
            request(activity, permissions, denied, callback);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        request(activity, permissions, denied, callback);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The system is not asked at all on this path; the callback gets the
                        // permissions that were missing before the dialog.
                        callback.onDenied(denied, true);
                    }
                })
                .show();
    }

    private static void request(FragmentActivity activity, String[] permissions, List<String> denied,
                                PermissionCallback callback) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // commitNowAllowingStateLoss attaches the fragment synchronously, so it is attached before
        // request() calls requestPermissions on it, and it does not throw if the activity state
        // has already been saved.
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        // The fragment keeps only the latest callback, so a second request made before the first
        // result arrives replaces the first callback.
        fragment.request(permissions, denied.toArray(new String[0]), callback);
    }

    /**
     * 无界面的 Fragment，代为申请权限并接收结果
     */
    public static class RequestFragment extends Fragment {

        /**
         * Only results carrying this request code are handled; results for any other code
         * delivered to this fragment are ignored.
         */
        private static final int REQUEST_CODE = 0x5a;

        /**
         * Full requested list, handed to onGranted; the system only ever sees the denied subset.
         */
        private String[] all;
        private PermissionCallback callback;

        void request(String[] all, String[] denied, PermissionCallback callback) {
            this.all = all;
            this.callback = callback;
            requestPermissions(denied, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // A null callback means no request is pending or its result was already delivered.
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            PermissionCallback cb = callback;
            // Cleared before dispatch so a repeated result delivery cannot call back twice.
            callback = null;
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    // After a refusal, a false rationale flag is taken to mean the system will no
                    // longer show its dialog for that permission, and one such permission marks
                    // the whole result as never. Example: CAMERA refused with rationale true gives
                    // onDenied([CAMERA], false).
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        never = true;
                    }
                }
            }
            // 申请被打断时系统给回空数组，按取消处理，不算授权
            if (denied.isEmpty() && grantResults.length > 0) {
                cb.onGranted(Arrays.asList(all));
            } else {
                cb.onDenied(denied, never);
            }
        }
    }
}
