/*
 * Base fragment for RequestTag. It keeps the Context from attach for toasts and owns one progress
 * dialog, built on first use. It reports whether it is alive from its own state and its host
 * activity's. Because getHttpTag returns the fragment itself, cancelTag in onDestroy drops exactly
 * the requests started with that tag, after the dialog has been closed.
 */
package com.velrania.teacher.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;

/**
 * Fragment基类：请求标记、加载框和提示。context 在 onAttach 时取得。
 */
public class XybFragment extends Fragment implements RequestTag {

	/**
	 * Set in onAttach and never cleared, so it is null only before the first attach; every toast
	 * method checks for that before use.
	 */
	protected Context context;

	private ProgressDialog loadingDialog;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onDestroy() {
		// The dialog is closed before the requests are cancelled and before super runs, so no
		// dialog is left showing once the fragment is destroyed.
		dissLoading();
		// 取消本页面的网络请求
		HttpClient.getInstance().cancelTag(getHttpTag());
		super.onDestroy();
	}

	@Override
	public Object getHttpTag() {
		return this;
	}

	@Override
	public boolean isAlive() {
		FragmentActivity activity = getActivity();
		// False once the fragment is detached or being removed, or its activity is null or
		// finishing; showLoading checks this so it never builds or shows a dialog for a window
		// that is going away.
		return isAdded() && !isRemoving() && activity != null && !activity.isFinishing();
	}

	/**
	 * 显示加载框，已显示时不再叠加
	 */
	@Override
	public void showLoading() {
		if (!isAlive()) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(getActivity());
			loadingDialog.setMessage("加载中…");
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	@Override
	public void dissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void toast(String msg) {
		if (context != null && StringUtils.isNotEmpty(msg)) {
			ToastUtil.show(context, msg);
		}
	}

	@Override
	public void toast(int msgId) {
		if (context != null) {
			// The id is resolved to text and passed to toast(String), so a string resource that is
			// empty shows nothing.
			toast(context.getString(msgId));
		}
	}

	/**
	 * 标题加说明的提示，说明为空时只显示标题
	 */
	@Override
	public void toastNew(String title, String msg, int type) {
		if (context != null) {
			ToastUtil.show(context, title, msg, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void toastNew(int titleId, int msgId, int type) {
		if (context != null) {
			toastNew(context.getString(titleId), context.getString(msgId), type);
		}
	}

	@Override
	public void showNetError() {
		toast(R.string.network_anomaly_please_check_the_network);
	}
}
