/*
 * Static UI helpers shared across screens: rendering HTML with clickable links, launching a WeChat
 * mini program, showing error toasts, opening profile or login screens, toggling a praise through
 * StateApi and fading a background by scroll position. Link rendering hands each URL found in the
 * HTML to LinkSpan. togglePraise reports failures through showErrorToast and results through
 * PraiseCallback.
 */
package com.velrania.teacher.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.AppUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.api.StateApi;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.ui.PersonActivity;
import com.velrania.teacher.module.home.ui.PersonOtherActivity;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;

import java.util.Properties;

public class UiHelper {

    /**
     * 设置带链接的html文字
     */
    public static void setHtmlWithLinks(Context context, String msg, TextView et_message,String urlColor) {
        // Passes an empty content, so a link whose URL is "safe" opens with empty content.
        showHtmlWithLinks(context, msg, et_message, urlColor, "");
    }


    public static void openMiniProgram(Context context, String path) {
        // WX_APP_ID and XCX_ORIGIN_ID come from the "config" properties and default to empty
        // strings when absent.
        Properties props = AppUtils.getProperties(context, "config");
        IWXAPI api = WXAPIFactory.createWXAPI(context, props.getProperty("WX_APP_ID", ""));
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = props.getProperty("XCX_ORIGIN_ID", "");
        // An empty path leaves req.path unset.
        if (StringUtils.isNotEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * 显示带超链接的富文本内容
     *
     * @param context  上下文对象，用于启动Activity
     * @param msg      富文本内容
     * @param textView 要显示富文本的TextView
     * @param urlColor 链接显示颜色
     * @param content  网页内容，可选参数，用于特殊链接处理
     *                 此方法主要功能是解析富文本字符串中的超链接，并将这些链接设置为可点击状态，
     *                 点击链接时会通过WebActivity跳转到对应的网页页面
     */
    public static void showHtmlWithLinks(Context context, String msg, TextView textView, String urlColor, String content) {
        Spanned spanned = Html.fromHtml(msg);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // Each URLSpan from the parsed HTML gets a LinkSpan over the same range with the same
        // flags; the URLSpan itself stays in the text.
        URLSpan[] urlSpans = builder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            int start = builder.getSpanStart(urlSpan);
            int end = builder.getSpanEnd(urlSpan);
            int flags = builder.getSpanFlags(urlSpan);
            LinkSpan clickable = new LinkSpan(context, urlSpan.getURL(), urlColor, content);
            builder.setSpan(clickable, start, end, flags);
        }
        // Without LinkMovementMethod, the TextView would not deliver taps to the spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);

    }

    /**
     * 显示错误提示信息
     *
     * @param context 上下文环境
     * @param bean    包含错误信息的响应数据
     *                <p>
     *                此方法用于根据服务器返回的响应数据显示相应的错误提示信息
     *                它会检查响应数据的code字段来决定是否显示错误提示
     *                如果错误信息存在，则显示该信息，否则显示一个通用的错误提示
     */
    public static void showErrorToast(Context context, XybJavaResponseBean bean) {
        // No toast is shown for codes 401, 404, 600, 601, 602 and 604; for example, code 500 with
        // an empty msg shows the generic failure text.
        if (bean.getCode() != 401
                && bean.getCode() != 404
                && bean.getCode() != 600
                && bean.getCode() != 601
                && bean.getCode() != 602
                && bean.getCode() != 604
        ) {
            String info = bean.getMsg();
            if (StringUtils.isNotEmpty(info)) {
                ToastUtil.show(context, info);
            } else {
                ToastUtil.show(context, "操作失败");
            }
        }
    }

    /**
     * 打开个人页面
     *
     * @param context 上下文对象
     * @param uid     用户ID
     */
    public static void openPersonPage(Context context, String uid) {
        // When not logged in, opens the login screen with TYPE 2; when logged in, opens
        // PersonActivity for the user's own uid and PersonOtherActivity with ID for any other uid.
        if (UserSession.isLoggedIn(context)) {
            if (UserSession.isCurrentUser(context,uid)) {
                context.startActivity(new Intent(context, PersonActivity.class));
            } else {
                Intent intent = new Intent(context, PersonOtherActivity.class);
                intent.putExtra("ID", uid);
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, LoginForTeacherActivity.class);
            intent.putExtra("TYPE", 2);
            context.startActivity(intent);
        }
    }

    /**
     * 更新学生状态（点赞/取消点赞）
     */
    public static void togglePraise(Context context, RequestTag tag, String blogId, String richTxtId,
                                    int state, int count, ImageView mPraiseIcon, TextView mPraiseNum,
                                    UiHelper.PraiseCallback callback) {
        if (UserSession.isLoggedIn(context)) {
            // Toggles relative to the passed state: 1 becomes 0, and any other value becomes 1.
            int newState = state == 1 ? 0 : 1;
            // The request carries the current uid, richTxtId, blogId, the new state and the
            // caller's tag.
            StateApi.updateStudentState(context, UserSession.getUid(context), richTxtId, blogId, newState, tag, true, new ResultCallback<XybJavaResponseBean<Object>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<Object> bean) {
                    // A non-200 code only shows a filtered toast; the icon, the number and the
                    // callback are left untouched.
                    if (bean.getCode() != 200) {
                        UiHelper.showErrorToast(context, bean);
                    } else {
                        // Uses the count captured at call time, so 5 with state 1 shows 4. The
                        // icon and number change only after a server code of 200, and only while
                        // the row still shows this blog (the adapter tags the icon with its id).
                        int newCount = count;
                        boolean shown = blogId.equals(mPraiseIcon.getTag(R.id.iv_ding));
                        MobclickAgent.onEvent(context,"Tea_Daily_NumberPraise");
                        if (newState == 0) { // 取消点赞
                            newCount--;
                            if (shown) mPraiseIcon.setImageResource(R.drawable.icon_ding);
                        } else { // 点赞
                            newCount++;
                            if (shown) mPraiseIcon.setImageResource(R.drawable.icon_ding_on);
                        }
                        if (shown) mPraiseNum.setText(String.valueOf(newCount));
                        // Called even when the row no longer shows this blog, with the new state
                        // and the adjusted count.
                        callback.onPraiseChanged(newState,newCount);
                    }
                }
            });
        } else {
            Intent intent = new Intent(context, LoginForTeacherActivity.class);
            intent.putExtra("TYPE",2);
            context.startActivity(intent);
        }
    }

// 点赞回调接口
    public interface PraiseCallback {
        /**
         * Receives the state sent to the server and the count after adding or removing one.
         */
        void onPraiseChanged(int newState,int newCount);
    }

    /**
    * 计算滚动透明度
    * @param scrollHeight 开始渐变的滚动位置
    * @param maxHeight 完全不透明时的滚动位置
    * @param scrollY 当前滚动位置
    * @return 透明度值
    */
    public static int calcAlpha(int scrollHeight, int maxHeight, int scrollY) {
        // The result runs from 0 up to 255; for example, scrollHeight 100, maxHeight 300 and
        // scrollY 200 give 100 * 255 / 200 = 127 with integer division.
        if (scrollY <= scrollHeight) {
            return 0; // 完全透明
        } else if (scrollY <= maxHeight) {
            return (scrollY - scrollHeight) * 255 / (maxHeight - scrollHeight); // 渐变
        } else {
            return 255; // 完全不透明
        }
    }

    /**
     * 设置背景透明度
     * @param view 目标view
     * @param alpha 透明度值
     */
    public static void setBackgroundAlpha(View view, int alpha) {
        // A null view, or a view without a background, is left alone; the alpha applies to the
        // background drawable only, not to the view's content.
        if (view == null){
            return;
        }
        Drawable background = view.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }
    }
}
