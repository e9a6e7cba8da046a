/*
 * Bottom sheet for sharing a web link through a social share SDK to five targets. Each share*
 * method builds a UMWeb from its source object (link, title, thumbnail and usually a description),
 * then shows the sheet at the bottom and dims the activity window to alpha 0.3. Tapping a target
 * in onClick passes the current UMWeb to sendTo, which starts the share with the listener given to
 * the constructor and closes the sheet.
 */
package com.velrania.teacher.common.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvabex.utils.PopupHelper;
import com.dorvabex.utils.StringUtils;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.velrania.teacher.R;
import com.velrania.teacher.db.bean.DbBlog;
import com.velrania.teacher.db.bean.DbQuestion;
import com.velrania.teacher.module.help_center.entity.ProblemDetailVO;
import com.velrania.teacher.module.home.entity.BannerInfo;
import com.velrania.teacher.module.start.entity.StartAd;
import com.velrania.teacher.module.web.entity.ShowHeaderVO;

public class SharePopup implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Used for the window dimming and as the context for thumbnails and share actions.
     */
    private Activity activity;
    /**
     * Rebuilt by every share* call. sendTo sends this object as it is, so a share* method has to
     * run before the popup is shown.
     */
    private UMWeb shareWeb;
    private PopupHelper popupWindow;
    /**
     * Supplied by the caller and attached to each share action, so share results are reported back
     * to the caller.
     */
    private UMShareListener shareListener;

    public SharePopup(Activity activity, View parent, UMShareListener listener) {
        this.activity = activity;
        this.shareListener = listener;
        View view = View.inflate(activity, R.layout.view_pop_share, null);
        popupWindow = new PopupHelper(parent, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.anim_popup_from_bottom);
        popupWindow.getPopupWindow().setOnDismissListener(this);
        TextView cancelTV = (TextView) view.findViewById(R.id.tv_cancel);
        LinearLayout weixinLLY = (LinearLayout) view.findViewById(R.id.lly_weixin);
        LinearLayout weixinPYQLLY = (LinearLayout) view.findViewById(R.id.lly_weixin_py);
        LinearLayout qqLLY = (LinearLayout) view.findViewById(R.id.lly_qq);
        LinearLayout sinaLLY = (LinearLayout) view.findViewById(R.id.lly_sina);
        LinearLayout qzoneLLY = (LinearLayout) view.findViewById(R.id.lly_qzone);
        cancelTV.setOnClickListener(this);
        weixinLLY.setOnClickListener(this);
        weixinPYQLLY.setOnClickListener(this);
        qqLLY.setOnClickListener(this);
        sinaLLY.setOnClickListener(this);
        qzoneLLY.setOnClickListener(this);
    }

    public void shareBlog(DbBlog dblog) {
        UMImage image;
        // Uses the author's avatar URL as the thumbnail, falling back to the launcher icon when
        // the URL is empty.
        if(StringUtils.isEmpty(dblog.getDbUser().getUserImgUrl())) {
            image =  new UMImage(activity, R.drawable.ic_launcher);//资源文件
        } else {
            image =  new UMImage(activity, dblog.getDbUser().getUserImgUrl());//网络图片
        }
        String weekType;
        // blog_type 0, 1 and 2 pick a suffix for the description, and any other value leaves it
        // empty; with nickname "abc" and type 1 the description becomes "我分享了一篇abc的周志".
        switch (dblog.getBlog_type()){
            case 0:
                weekType="的日志";
                break;
            case 1:
                weekType="的周志";
                break;
            case 2:
                weekType="的月志";
                break;
                default:
                    weekType ="";
                    break;
        }
        shareWeb =  new UMWeb(dblog.getBlog_share_url());
        shareWeb.setTitle(dblog.getBlog_title());//标题
        shareWeb.setThumb(image);  //缩略图
        shareWeb.setDescription("我分享了一篇"+dblog.getDbUser().getNickname()+weekType);//描述
        // The show-and-dim steps here are repeated in every share* method, and a new share* method
        // needs the same steps or the sheet never appears.
        popupWindow.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        // Each of the five layouts maps to one SHARE_MEDIA target; cancel closes without sharing.
        switch (v.getId()) {
            case R.id.lly_weixin:
                sendTo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.lly_weixin_py:
                sendTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.lly_qq:
                sendTo(SHARE_MEDIA.QQ);
                break;
            case R.id.lly_qzone:
                sendTo(SHARE_MEDIA.QZONE);
                break;
            case R.id.lly_sina:
                sendTo(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Runs on every close of the underlying PopupWindow, whether from cancel, a share tap or
     * dismiss(), and resets the window alpha to 1.
     */
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    public void shareBanner(BannerInfo bannerLinkInfo, WebView mWebView) {
        shareWeb = new UMWeb(bannerLinkInfo.getBannerLink());
        UMImage image =  new UMImage(activity, R.drawable.ic_launcher);//资源文件
        shareWeb.setThumb(image);
        // An empty share title falls back to the title of the page currently loaded in the passed
        // WebView.
        if (StringUtils.isEmpty(bannerLinkInfo.getShareTitle())) {
            shareWeb.setTitle(mWebView.getTitle());//标题
        } else {
            shareWeb.setTitle(bannerLinkInfo.getShareTitle());//标题
        }
        shareWeb.setDescription(bannerLinkInfo.getShareContent());//描述
        popupWindow.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Shares a start-screen ad's jump URL and reads the WebView only for its current title.
     */
    public void shareStartAd(StartAd.StartAdInfo startAdInfo, WebView mWebView) {
        shareWeb = new UMWeb(startAdInfo.getAdvert_jump_url());
        UMImage image =  new UMImage(activity, R.drawable.ic_launcher);//资源文件
        shareWeb.setThumb(image);
        // The title always comes from the WebView, and no description is set, unlike in the other
        // share* methods.
        shareWeb.setTitle(mWebView.getTitle());//标题
        popupWindow.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }

    public void shareQuestion(DbQuestion qu) {
        shareWeb = new UMWeb(qu.getQuestionShareUrl());
        UMImage image;
        // Same thumbnail rule as shareBlog: the question's user image URL when present, else the
        // launcher icon.
        if(StringUtils.isEmpty(qu.getQuestionUserImgUrl())) {
            image =  new UMImage(activity, R.drawable.ic_launcher);//资源文件
        } else {
            image =  new UMImage(activity, qu.getQuestionUserImgUrl());//网络图片
        }
        shareWeb.setThumb(image);
        shareWeb.setTitle(qu.getQuestionTitle());//标题
        shareWeb.setDescription("我分享了一篇话题");//描述
        popupWindow.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void shareProblem(ProblemDetailVO problemDetailVO) {
        shareWeb = new UMWeb(problemDetailVO.getShareLink());
        UMImage image =  new UMImage(activity, R.drawable.ic_launcher);//资源文件
        shareWeb.setThumb(image);
        shareWeb.setTitle(problemDetailVO.getName());//标题
        shareWeb.setDescription("帮助中心问题解答");//描述
        popupWindow.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }

    private void sendTo(SHARE_MEDIA platform) {
        // Builds a fresh ShareAction per tap from the current shareWeb and callback, then
        // dismisses at once; the sheet does not wait for the share result.
        new ShareAction(activity).setPlatform(platform)
                .withMedia(shareWeb)
                .setCallback(shareListener).share();
        dismiss();
    }

    public void shareHeader(ShowHeaderVO vo) {
        // Every field of the UMWeb comes straight from the passed ShowHeaderVO, with the launcher
        // icon as thumbnail.
        UMImage image =  new UMImage(activity, R.drawable.ic_launcher);
        shareWeb = new UMWeb(vo.getUrl());
        shareWeb.setTitle(vo.getTitle());
        shareWeb.setThumb(image);
        shareWeb.setDescription(vo.getDes());
        popupWindow.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }
}
