/*
 * Base fragment that ties a LoadingDialog to the attach/detach lifecycle and offers toast helpers
 * that fall back to the application context when the fragment has none.
 */
package com.velrania.user.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.user.common.view.LoadingDialog;

/**
 * 自定义Fragment继承 此类
 */

public class BaseFragment extends Fragment {

    protected LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The dialog is built with the attaching context and lives only until onDetach.
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            // After detach the field is null, so showLoading and dissLoading become no-ops.
            loadingDialog = null;
        }
    }

    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void toast(final String msg) {
        if (StringUtils.isNotEmpty(msg)) {
            ToastUtil.show(getContext(), msg);
        }
    }

    public void toast(int msgId) {
        toast(getString(msgId));
    }

    @Override
    public Context getContext() {
        // When the fragment is detached, super.getContext() is null, so toasts use
        // BaseApplication.applicationContext instead.
        return super.getContext() == null ? BaseApplication.applicationContext : super.getContext();
    }
}
