/*
 * Base Activity that registers itself with ActivityStackManager, serves as its own request tag,
 * and provides a reused loading dialog and toasts. setImmersiveStatusBar switches the status-bar
 * mode and installs, once, a global-layout listener that calls resizeContent after every layout.
 * resizeContent shrinks the page root to the visible frame while immersive with the keyboard up,
 * and restores the saved height when either condition ends.
 */
package com.velrania.teacher.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.view.WindowCompat;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.http.HttpClient;
import com.dorvabex.manager.ActivityStackManager;
import com.dorvabex.utils.BarStateWatcher;
import com.dorvabex.utils.KeyboardStateHelper;
import com.dorvabex.utils.KeyboardUtil;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;
import com.velrania.teacher.module.buried_data.BuriedDataActivity;

/**
 * Activity基类：页面栈、请求标记、加载框、提示、沉浸式状态栏与软键盘。
 * 沉浸式（内容延伸到状态栏下面）时 adjustResize 不再缩小页面（Android bug 5497），
 * 软键盘弹出时由本类把内容高度改为键盘以上的可见高度，收起后恢复。
 */
public class XybBug5497Activity extends BuriedDataActivity implements RequestTag {

	public Context context;
	protected Activity activity;

	private ProgressDialog loadingDialog;
	private int defaultStatusBarColor;
	private boolean immersive;
	private ViewTreeObserver.OnGlobalLayoutListener contentResizer;
	private final Rect visibleFrame = new Rect();
	private boolean contentResized;
	private int contentHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		activity = this;
		ActivityStackManager.getInstance().addActivity(this);
		// Saved so that turning immersive mode off can restore the theme's colour.
		defaultStatusBarColor = getWindow().getStatusBarColor();
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super.onDestroy, so it does not outlive the activity's
		// window.
		dissLoading();
		// 取消当前界面的网络请求，回调因 isAlive() 为 false 不再处理
		HttpClient.getInstance().cancelTag(getHttpTag());
		super.onDestroy();
	}

	/**
	 * @param immersive 内容是否延伸到状态栏下面（状态栏透明）
	 * @param darkFont  状态栏图标和文字是否用深色（浅色页面顶部用）
	 * @param color     要深色图标而系统画不出（6.0 以下）时状态栏的底色，免得白字落在浅色页面上
	 */
	@SuppressWarnings("deprecation")
	public void setImmersiveStatusBar(boolean immersive, boolean darkFont, int color) {
		this.immersive = immersive;
		Window window = getWindow();
		View decor = window.getDecorView();
		// setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the
		// translucent flag cleared.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		int visibility = decor.getSystemUiVisibility();
		// Only the two layout bits are added or removed; other visibility flags are kept.
		decor.setSystemUiVisibility(immersive ? visibility | layoutFlags : visibility & ~layoutFlags);
		if (!immersive) {
			window.setStatusBarColor(defaultStatusBarColor);
		} else if (darkFont && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			window.setStatusBarColor(color);
		} else {
			window.setStatusBarColor(Color.TRANSPARENT);
		}
		WindowCompat.getInsetsController(window, decor).setAppearanceLightStatusBars(darkFont);
		// The listener is installed only on the first call; later calls just change immersive and
		// re-run resizeContent.
		if (contentResizer == null) {
			contentResizer = new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					resizeContent();
				}
			};
			decor.getViewTreeObserver().addOnGlobalLayoutListener(contentResizer);
		}
		resizeContent();
	}

	/**
	 * 沉浸式下软键盘弹出（可见区域比窗口矮了四分之一以上）时，页面内容只占键盘以上的部分
	 */
	private void resizeContent() {
		ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
		View child = content == null ? null : content.getChildAt(0);
		if (child == null) {
			return;
		}
		child.getWindowVisibleDisplayFrame(visibleFrame);
		int windowHeight = child.getRootView().getHeight();
		// The keyboard counts as shown when more than a quarter of the window is hidden. A window
		// of 2000 with visible bottom 1200 gives 800 > 500, while a 100-px navigation bar does not
		// count. A zero height before the first layout never counts.
		boolean keyboardShown = windowHeight > 0 && windowHeight - visibleFrame.bottom > windowHeight / 4;
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (immersive && keyboardShown) {
			// The original height, possibly MATCH_PARENT, is saved only on entering the resized
			// state, so repeated layouts do not overwrite it.
			if (!contentResized) {
				contentHeight = params.height;
				contentResized = true;
			}
			// Because content starts at the window top, visibleFrame.bottom is the height above
			// the keyboard. Layout is requested only on change, so the listener does not keep
			// requesting layouts.
			if (params.height != visibleFrame.bottom) {
				params.height = visibleFrame.bottom;
				child.requestLayout();
			}
		} else if (contentResized) {
			// Runs once when immersive is off or the keyboard hides, putting back the saved
			// height.
			contentResized = false;
			params.height = contentHeight;
			child.requestLayout();
		}
	}

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard() {
		KeyboardUtil.hideKeyboard(this, getCurrentFocus());
	}

	public void setOnKeyboardStateListener(KeyboardStateHelper.OnKeyboardStateListener listener) {
		new KeyboardStateHelper(activity, listener);
	}

	/**
	 * 底部导航栏显示或隐藏时通知 listener
	 */
	protected void updateBar(BarStateWatcher.OnBarStateListener listener) {
		new BarStateWatcher(activity, listener);
	}

	@Override
	public Object getHttpTag() {
		// The activity is its own tag, and the same object is passed to cancelTag in onDestroy.
		return this;
	}

	@Override
	public boolean isAlive() {
		return !isFinishing() && !isDestroyed();
	}

	/**
	 * 显示加载框，已显示时不再叠加
	 */
	@Override
	public void showLoading() {
		// A finishing or destroyed activity gets no dialog.
		if (!isAlive()) {
			return;
		}
		// One dialog is created lazily and reused, with outside-touch cancel turned off.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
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
		if (StringUtils.isNotEmpty(msg)) {
			ToastUtil.show(context, msg);
		}
	}

	@Override
	public void toast(int msgId) {
		toast(getString(msgId));
	}

	/**
	 * 标题加说明的提示，说明为空时只显示标题
	 */
	@Override
	public void toastNew(String title, String msg, int type) {
		ToastUtil.show(context, title, msg, Toast.LENGTH_SHORT);
	}

	@Override
	public void toastNew(int titleId, int msgId, int type) {
		toastNew(getString(titleId), getString(msgId), type);
	}

	@Override
	public void showNetError() {
		toast(R.string.network_anomaly_please_check_the_network);
	}
}
