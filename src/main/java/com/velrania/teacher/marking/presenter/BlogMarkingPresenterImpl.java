/*
 * Drives the blog marking screen: it validates the teacher's input against the blog's review rules
 * and submits it through BlogReviewApi. submitMarking and returnBlog both end in submitReview,
 * which sends the current type as the review action. The stored type therefore decides what the
 * server does, and setType must be called first to switch to returning. On a successful response
 * it logs an analytics event, posts a blog event on RxBus, shows a toast and finishes the
 * activity.
 */
package com.velrania.teacher.marking.presenter;

import android.app.Activity;
import android.content.Context;

import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxBlog;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.marking.api.BlogReviewApi;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;
import com.velrania.teacher.module.blog_marking.entity.BlogScreeningVO;
import com.velrania.teacher.module.blog_marking.ui.BlogMarkingView;

public class BlogMarkingPresenterImpl implements BlogMarkingPresenter {
    private Activity activity;
    private BlogMarkingView view;
    private BlogDetailVO blogDetail;
    /**
     * Defaults to 1, so submitting without calling setType sends the marking action.
     */
    private int type = 1; // 1 批阅 2退回修改

    public BlogMarkingPresenterImpl(Activity activity, BlogMarkingView view, BlogDetailVO blogDetail) {
        this.activity = activity;
        this.view = view;
        this.blogDetail = blogDetail;
        // initView runs inside the constructor, so the view must be ready to render blogDetail
        // before this presenter is created.
        this.view.initView(blogDetail);
    }

    @Override
    public int getType() {
        return type;
    }

    private void submitReview(Context context, String uid, String adviserId, String fraction, String content) {
        // An empty score is sent as "-1" and empty content as "". For example, a return with no
        // score goes out with reviewedFraction "-1".
        String reviewedFraction = StringUtils.isEmpty(fraction) ? "-1" : fraction;
        String reviewedContent = StringUtils.isEmpty(content) ? "" : content;

        // The activity is used for the request, while the passed context is used only for the
        // error toast. The view is passed as the RequestTag, and a loading dialog is requested.
        BlogReviewApi.submitBlogReview(activity, uid, adviserId, blogDetail.getBlogId(), reviewedFraction, reviewedContent, String.valueOf(type), view, true,
                new ResultCallback<XybJavaResponseBean<BlogScreeningVO>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<BlogScreeningVO> responseBean) {
                        // Any code other than 200 shows the error toast and stops, so the event,
                        // toast and finish below run only on success.
                        if (responseBean.getCode() != 200) {
                            UiHelper.showErrorToast(context,responseBean);
                            return;
                        }
                        MobclickAgent.onEvent(activity,"Tea_Daily_NumberReadOver");
                        RxBus.getInstance().post("BLOG_EVENT", new RxBlog(3));
                        view.toast("批阅成功~");
                        activity.finish();
                    }
                });
    }

    private boolean isFractionOutOfRange(String fraction) {
        try {
            float value = Float.parseFloat(fraction);
            // Both bounds are inclusive. With a minimum of 0 and a maximum of 100, "100" passes,
            // "100.5" is out of range, and "abc" throws NumberFormatException and counts as out of
            // range.
            return value < blogDetail.getReviewedInfo().getMinScoring() || value > blogDetail.getReviewedInfo().getMaxScoring();
        } catch (NumberFormatException e) {
            return true;
        }
    }

    // 批阅
    @Override
    public void submitMarking(Context context, String uid, String adviserId, String fraction, String content) {
        // The checks run in order: a missing score, then the score range, then a missing comment.
        // Only the first failure is shown. When needMark is not 1, the score is not validated and
        // an empty one becomes "-1".
        if (blogDetail.getReviewedInfo().getNeedMark() == 1
                && StringUtils.isEmpty(fraction)) {
            view.toast("请输入评分");
        } else if (blogDetail.getReviewedInfo().getNeedMark() == 1
                && isFractionOutOfRange(fraction)) {
            view.toast("评分范围" + blogDetail.getReviewedInfo().getMinScoring() + "-" + blogDetail.getReviewedInfo().getMaxScoring());
        } else if (blogDetail.getReviewedInfo().getNeedContent() == 1
                && StringUtils.isEmpty(content)) {
            view.toast("请输入评语");
        } else {
            submitReview(context, uid, adviserId, fraction, content);
        }
    }

    // 退回修改
    @Override
    public void returnBlog(Context context, String uid, String adviserId, String content) {
        if (StringUtils.isEmpty(content)) {
            view.toast("请输入退回修改的理由");
        } else {
            // An empty score is passed, which submitReview turns into "-1". The action sent is
            // whatever type currently holds, not a fixed return value.
            submitReview(context, uid, adviserId, "", content);
        }
    }

    @Override
    public void setType(int type) {
        this.type = type;
        // Only 1 and 2 update the view. Any other value is still stored and later sent as the
        // action.
        switch (this.type) {
            case 1:
                view.selectMarking();
                break;
            case 2:
                view.selectReturn();
                break;
        }
    }
}
