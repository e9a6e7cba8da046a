/*
 * Shows the about screen with the app's version name and routes taps on its rows to the
 * introduction, protocol, spit and version-check actions. A version check asks VersionService for
 * a VersionInfo. When the server's androidVersion exceeds the installed version code, a dialog
 * offers an update, which downloads at once on Wi-Fi or after a confirmation on other networks.
 * downloadApk streams the file into the cache directory behind a progress dialog. onResponse hands
 * the file to the package installer only after isSignedLikeThisApp finds the same package name and
 * signatures as the installed app.
 */
package com.velrania.user.module.set.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.AppUtils;
import com.dorvabex.utils.FileUtils;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.utils.NetUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.JavaBaseResponse;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.view.ConfirmDialog;
import com.velrania.user.common.view.MessageDialog;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.login.ui.LoginForTeacherActivity;
import com.velrania.user.module.set.api.VersionService;
import com.velrania.user.module.set.entity.VersionInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Request;

public class AboutWeActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rly_spit)
    RelativeLayout rlySpit;
    @BindView(R.id.rly_protocol)
    RelativeLayout rlyProtocol;
    @BindView(R.id.rly_introduction)
    RelativeLayout rlyIntroduction;
    @BindView(R.id.rly_check_version)
    RelativeLayout rlyCheckVersion;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_we);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The toolbar title is emptied before it becomes the action bar, so the heading comes from
        // tvTitle alone.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.about_we_title);
        // The installed version name is appended to the localized prefix.
        tvVersion.setText(getString(R.string.about_we_version) + AppUtils.getVersionName(this));
    }

    private void checkVersion() {
        VersionService.checkVersion(context, new ResponseCallback<JavaBaseResponse<VersionInfo>>(context, true) {
            @Override
            public void onSuccess(JavaBaseResponse<VersionInfo> response) {
                super.onSuccess(response);
                // Any code other than 200 ends here with no message from this callback.
                if (response.getCode() == 200) {
                    final VersionInfo versionInfo = response.getData();
                    // This is a plain integer comparison. An installed code of 5 against server
                    // version 6 offers the update, while a server version of 5 or lower shows the
                    // latest-version toast.
                    if (AppUtils.getVersionCode(context) < versionInfo.getAndroidVersion()) {
                        MessageDialog messageDialog = new MessageDialog.Builder(context).setMessage(versionInfo.getAndroidContent()).setTitle("版本更新").setPositiveButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                final String url = versionInfo.getUpdateUrl();
                                // An empty URL shows the same toast as when no newer version
                                // exists, instead of downloading.
                                if (StringUtils.isNotEmpty(url)) {
                                    // Only WIFI downloads without asking; every other network type
                                    // goes through the confirmation dialog first.
                                    switch (NetUtils.getNetworkType(context)) {
                                        case WIFI:
                                            downloadApk(url);
                                            break;
                                        default:
                                            new ConfirmDialog.Builder(context).setMessage("不在wifi状态，是否确认更新？").setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                    downloadApk(url);
                                                }
                                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            }).create().show();
                                            break;
                                    }
                                } else {
                                    ToastUtil.showLong(context, "当前为最新版本。");
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();
                        messageDialog.show();
                    } else {
                        ToastUtil.showLong(context, "当前为最新版本。");
                    }
                }
            }
        });
    }

    private void downloadApk(String url) {
        // The progress bar is built from its own layout and placed in the dialog; its maximum of
        // 100 matches the percentage computed in inProgress.
        View view = View.inflate(context, R.layout.item_progress_bar, null);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb);
        progressBar.setMax(100);
        // Cancel stops every request tagged with this activity, which is the download started
        // below.
        ConfirmDialog confirmDialog = new ConfirmDialog.Builder(context).setTitle("更新下载").setContentView(view).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                OkHttpUtils.getInstance().cancelTag(AboutWeActivity.this);
            }
        }).create();
        final ConfirmDialog finalConfirmDialog = confirmDialog;
        finalConfirmDialog.show();
        // Tagging the request with this activity is what lets the dialog's cancel button find and
        // stop it. The file is always saved as update.apk in the cache directory, so each download
        // reuses that same name.
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new FileCallBack(FileUtils.getCacheDirectory(context).getAbsolutePath(), "update.apk") {
                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void inProgress(float progress, long total) {
                        // progress runs from 0 to 1, so 0.374 becomes 37 on the 0-to-100 bar.
                        progressBar.setProgress((int) (progress * 100));
                        LogUtils.logError("download", "inProgress :" + progress);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.logError("download", "onError :" + e.getMessage());
                        finalConfirmDialog.dismiss();
                        // A cancel from the dialog also ends in onError. This check keeps that
                        // case from showing the failure toast.
                        if (!call.isCanceled()) {
                            ToastUtil.showLong(context, "下载失败");
                        }
                    }

                    @Override
                    public void onResponse(File response) {
                        LogUtils.logError("download", "onResponse :" + response.getAbsolutePath());
                        finalConfirmDialog.dismiss();
                        // A package that fails the check is deleted and never offered for install.
                        if (!isSignedLikeThisApp(response)) {
                            response.delete();
                            ToastUtil.showLong(context, "安装包校验失败");
                            return;
                        }
                        Intent modifyIntent = new Intent(Intent.ACTION_VIEW);
                        modifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The file URI with the Android package MIME type lets the system package
                        // installer take the file.
                        modifyIntent.setDataAndType(Uri.parse("file://" + response.getAbsolutePath()), "application/vnd.android.package-archive");
                        context.startActivity(modifyIntent);
                    }
                });
    }

    /**
     * Returns true only when the archive parses, carries this app's package name, has at least one
     * signature, and has a signature array equal to the installed app's element by element and in
     * order. If the installed package is not found, it returns false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // A null result means the file could not be read as a package.
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals also requires the same count, so an extra or missing signature fails
            // the check.
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void openIntroduction() {
        Intent i = new Intent(context, DescriptionXybActivity.class);
        startActivity(i);
    }

    private void openProtocol() {
        Intent i = new Intent(context, ProtocolActivity.class);
        startActivity(i);
    }

    private void closeActivity() {
        finish();
    }

    private void openSpit() {
        // Without a session the user goes to the login screen instead, with the extra TYPE set to
        // 2.
        if (UserSession.isLogin(context)) {
            startActivity(new Intent(this, SpitActivity.class));
        }else {
            Intent intent = new Intent(context, LoginForTeacherActivity.class);
            intent.putExtra("TYPE", 2);
            startActivity(intent);
        }
    }

    /**
     * The generated binding forwards clicks on these five ids here; any other id falls through
     * unhandled.
     */
    @OnClick({R.id.lly_back, R.id.rly_spit, R.id.rly_protocol, R.id.rly_introduction, R.id.rly_check_version})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rly_check_version:
                checkVersion();
                break;
            case R.id.rly_introduction:
                openIntroduction();
                break;
            case R.id.rly_protocol:
                openProtocol();
                break;
            case R.id.rly_spit:
                openSpit();
                break;
            case R.id.lly_back:
                closeActivity();
                break;
        }
    }
}
