/*
 * Asks the server for the latest version record, compares it with the installed version code and
 * offers an update dialog; accepting it downloads an APK with a progress dialog and hands the file
 * to the system installer. checkUpdate stores the server answer in the static currentVersion, and
 * its buttons pass that same object to showDownloadDialog. downloadApk is a separate download path
 * that returns the file to the caller's callback instead of installing it. When the version record
 * marks a forced update, dialogs cannot be dismissed by back or outside touch, and cancelling
 * finishes the activity.
 */
package com.velrania.teacher.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.http.callback.FileCallback;
import com.dorvabex.utils.AppUtils;
import com.dorvabex.utils.FileUtils;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.utils.NetUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.CustomDialog;
import com.dorvabex.weight.CustomUpdateDialog;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.module.set.entity.VersionInfo;
import com.velrania.teacher.user.api.VersionApi;
import com.yalantis.ucrop.util.FileProvider7;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 检查更新。
 */
public class AppUpdater {
    /**
     * Last version record from a code-200 response, shared by every caller because it is static;
     * it stays null until the first successful check, and while it is set and not forced,
     * automatic checks skip the network call entirely.
     */
    static VersionInfo currentVersion;

    /**
     * The request is tagged with the activity itself, so the cancel button's cancelTag(activity)
     * aborts exactly this download; the file lands in the app download directory as update.apk.
     */
    static void showDownloadDialog(final Activity activity, final VersionInfo versionInfo) {
        View view = View.inflate(activity, R.layout.item_progress_bar, null);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb);
        // The callback reports progress as a fraction, which the code below scales onto this 0 to
        // 100 range.
        progressBar.setMax(100);
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle("更新下载");
        builder.setContentView(view);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The download is cancelled before the dialog goes away; for a forced update the
                // dialog cannot be closed otherwise, so finishing the activity is the only exit.
                HttpClient.getInstance().cancelTag(activity);
                if (!versionInfo.isAndroidForceUpdate()) {
                    dialog.cancel();
                } else {
                    activity.finish();
                }
            }
        });
        final CustomDialog dialog = builder.create();
        // With both flags off, back and outside taps do nothing, leaving the cancel button as the
        // single way out.
        if (versionInfo.isAndroidForceUpdate()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        dialog.show();
        HttpClient.request().tag(activity).url(versionInfo.getUpdateUrl()).build()
                .execute(new FileCallback(FileUtils.getDownloadDir(activity).getAbsolutePath(), "update.apk") {
                    @Override
                    public void onBefore(Request response) {
                        super.onBefore(response);
                    }

                    @Override
                    public void inProgress(float progress, long total) {
                        // The cast truncates rather than rounds: a fraction of 0.456 gives 45.6
                        // and sets the bar to 45.
                        progressBar.setProgress((int) (100 * progress));
                        LogUtils.debug("download", "inProgress :" + progress);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.debug("download", "onError :" + e.getMessage());
                        // 强制更新时留着进度框，只能取消（退出）
                        if (!versionInfo.isAndroidForceUpdate()) {
                            dialog.dismiss();
                        }
                        // A user cancel also arrives here; checking isCanceled keeps the failure
                        // toast for real errors only.
                        if (!call.isCanceled()) {
                            ToastUtil.show(activity, "下载失败");
                        }
                    }

                    @Override
                    public void onResponse(File response) {
                        LogUtils.debug("download", "onResponse :" + response.getAbsolutePath());
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The installer runs as a new task, so it does not depend on this activity
                        // staying in front.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The file is attached together with the APK MIME type so that ACTION_VIEW
                        // resolves to a package installer.
                        FileProvider7.setIntentDataAndType(activity, intent, "application/vnd.android.package-archive", response, true);
                        activity.startActivity(intent);
                    }
                });
    }

    /**
     * Generic download with caller-chosen tag, title, directory and file name; the downloaded file
     * goes to callback.onSuccess, and nothing is installed here.
     */
    public static void downloadApk(final Context context, final String tag, String title, String url, String dirPath, String fileName, final ResultCallback<File> callback) {
        View view = View.inflate(context, R.layout.item_progress_bar, null);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb);
        progressBar.setMax(100);
        final CustomDialog dialog = new CustomDialog.Builder(context).setTitle(title).setContentView(view).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Cancels every request registered under the caller-supplied tag string, not just
                // this download.
                HttpClient.getInstance().cancelTag(tag);
            }
        }).create();
        // Unlike showDownloadDialog, this dialog is always locked, whatever the version record
        // says.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        HttpClient.request().tag(tag).url(url).build()
                .execute(new FileCallback(dirPath, fileName) {
                    @Override
                    public void onBefore(Request response) {
                        super.onBefore(response);
                    }

                    @Override
                    public void inProgress(float progress, long total) {
                        progressBar.setProgress((int) (100 * progress));
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The caller's callback is not called on failure, so a caller hears only
                        // about success; the error is surfaced only as a toast.
                        if (!call.isCanceled()) {
                            ToastUtil.show(context, "下载失败");
                        }
                    }

                    @Override
                    public void onResponse(File response) {
                        LogUtils.debug("download", "onResponse :" + response.getAbsolutePath());
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onAfter() {
                        // Dismissal happens here instead of in onResponse or onError, so one place
                        // closes the dialog after either outcome.
                        super.onAfter();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * A query is made when nothing is cached, when the cached record demands a forced update, or
     * when the user asked; isBackgroundTask is only passed on to VersionApi.
     */
    public static void checkUpdate(final Activity activity, final RequestTag requestTag, boolean isBackgroundTask, final boolean isManual) {
        if (currentVersion == null || currentVersion.isAndroidForceUpdate() || isManual) {
            VersionApi.checkVersion(activity, requestTag, isBackgroundTask, isManual, new ResultCallback<XybJavaResponseBean<VersionInfo>>() {
                @Override
                public void onSuccess(final XybJavaResponseBean<VersionInfo> response) {
                    // Any other code is ignored silently, and the previous currentVersion stays as
                    // it was.
                    if (response.getCode() == 200) {
                        currentVersion = response.getData();
                        // Plain integer comparison: installed 41 against server 42 means an update
                        // exists; 42 against 42 falls to the up-to-date branch below.
                        if (AppUtils.getVersionCode(activity) < currentVersion.getAndroidVersion()) {
                            // An automatic check whose record has the alert flag off stays silent
                            // even when a newer version exists.
                            if (isManual || currentVersion.isAndroidAlert()) {
                                CustomUpdateDialog.Builder builder = new CustomUpdateDialog.Builder(activity);
                                builder.setVersionName(currentVersion.getAndroidVersionName());
                                builder.setContent(currentVersion.getAndroidContent());
                                builder.setPositiveButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // An update without a download URL is treated like no
                                        // update; only a manual check tells the user.
                                        if (StringUtils.isNotEmpty(currentVersion.getUpdateUrl())) {
                                            // Only WIFI downloads straight away; every other
                                            // network type, including none, first shows a
                                            // confirmation dialog.
                                            switch (NetUtils.getNetworkType(activity)) {
                                                case WIFI:
                                                    showDownloadDialog(activity, currentVersion);
                                                    break;
                                                default:
                                                    new CustomDialog.Builder(activity)
                                                            .setMessage("不在wifi状态，是否确认更新？")
                                                            .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.cancel();
                                                                    showDownloadDialog(activity, currentVersion);
                                                                }
                                                            })
                                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // As in the download dialog, refusing a forced
                                                                    // update closes the activity instead of leaving it
                                                                    // usable.
                                                                    if (!currentVersion.isAndroidForceUpdate()) {
                                                                        dialog.cancel();
                                                                    } else {
                                                                        activity.finish();
                                                                    }
                                                                }
                                                            })
                                                            .create().show();
                                            }
                                        } else {
                                            if (isManual) {
                                                requestTag.toast("当前为最新版本");
                                            }
                                        }
                                    }
                                });
                                // A forced update gets no negative button, so its dialog offers
                                // only the update action.
                                if (!currentVersion.isAndroidForceUpdate()) {
                                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                }
                                Dialog dialog = builder.create();
                                // Locks the update dialog for forced updates so back and outside
                                // taps cannot bypass it.
                                if (currentVersion.isAndroidForceUpdate()) {
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setCancelable(false);
                                }
                                dialog.show();
                            }
                        } else {
                            // Automatic checks say nothing when the app is current; only a manual
                            // check confirms it.
                            if (isManual) {
                                requestTag.toast("当前为最新版本");
                            }
                        }
                    }
                }
            });
        }
    }
}
