/*
 * Fills each row of a blog list from one BlogDetailVO: the author's avatar and name, school, text
 * body, image grid, and browse, like and comment counts. Taps on the name or avatar open the
 * author's page, a tapped image opens the photo viewer over all of the post's images, and the like
 * icon goes through UiHelper.togglePraise, which writes the result back to the model. A tap on the
 * row records its position, adds one to the local browse count and opens the blog detail screen,
 * so the caller can read getClickedPosition afterwards to find that row.
 */
package com.velrania.teacher.module.blog.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.select_img.entity.PhotoInfo;
import com.dorvabex.select_img.entity.PhotoList;
import com.dorvabex.select_img.ui.PhotoViewActivity;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.GridViewInScroll;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;
import com.velrania.teacher.module.blog.ui.BlogActivity;
import com.velrania.teacher.module.home.adapter.ImageGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志列表适配器
 */

public class BlogListAdapter extends CommonAdapter<BlogDetailVO> {
    private RequestTag praiseCallback;
    /**
     * Written only by the row tap handler, so it holds the position of the last row opened, or 0
     * before any tap.
     */
    private int clickedPosition;    // 记录点击的条目

    public int getClickedPosition() {  // 获取点击的条目
        return clickedPosition;
    }

    public BlogListAdapter(Context context, List<BlogDetailVO> data, RequestTag praiseCallback) {
        super(context, R.layout.item_bangdi_blog_new, data);
        this.praiseCallback = praiseCallback;
    }

    @Override
    protected void convert(ViewHolder holder, final BlogDetailVO blog, final int position) {
        // Only auth values 2 and 5 show the badge; INVISIBLE keeps the badge's space so the row
        // layout does not shift.
        if (blog.getAuth() == 2 || blog.getAuth() == 5) {// 显示或隐藏认证标识
            holder.getView(R.id.iv_auth_icon).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_auth_icon).setVisibility(View.INVISIBLE);
        }
        TextView tvNick = (TextView) holder.getView(R.id.tv_nick);
        tvNick.setText(blog.getBlogUsername());// 昵称
        tvNick.setOnClickListener(new View.OnClickListener() {//单击
            @Override
            public void onClick(View v) {
                UiHelper.openPersonPage(mContext, blog.getBlogUid());
            }
        });
        HeaderLayout headerLayout = (HeaderLayout) holder.getView(R.id.hl);// 头像
        headerLayout.setUid(blog.getBlogUid());
        headerLayout.setName(blog.getBlogUsername());
        headerLayout.setHeaderUrl(blog.getBlogUserImgUrl());
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiHelper.openPersonPage(mContext, blog.getBlogUid());
            }
        });
        holder.setText(R.id.tv_school, blog.getBlogUniName());// 学校
        // Time and report views stay INVISIBLE rather than GONE, so they keep their space in the
        // shared row layout.
        holder.getView(R.id.tv_time).setVisibility(View.INVISIBLE);// 时间
        holder.getView(R.id.iv_report).setVisibility(View.INVISIBLE);
        // The body goes through StringUtils.formatText and is then flattened to a String before it
        // is set on the text view.
        String content = StringUtils.formatText(blog.getBlogBody()).toString();
        holder.setText(R.id.tv_content, content);
        GridViewInScroll imgGridView = (GridViewInScroll) holder.getView(R.id.gvis_img);
        // A new image adapter is made on every bind, so a recycled row never keeps the previous
        // post's URLs.
        ImageGridAdapter imgAdapter = new ImageGridAdapter(mContext, imgGridView, new ArrayList<String>());// 图片
        imgGridView.setAdapter(imgAdapter);
        imgAdapter.setImageUrls(blog.getBlogImgs());
        imgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//图片点击放大
                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                PhotoList images = new PhotoList();
                ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
                for (String url : blog.getBlogImgs()) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setUrl(url);
                    photoInfos.add(photoInfo);
                }
                images.setPhotoInfos(photoInfos);
                intent.putExtra("IMG_DATA", images);
                intent.putExtra("IMG_POS", position);
                mContext.startActivity(intent);
            }
        });
        holder.setText(R.id.tv_browse_num, String.valueOf(blog.getBlogBrowseCount()));// 浏览量
        ImageView ivDing = (ImageView) holder.getView(R.id.iv_ding);
        TextView tvDingNum = (TextView) holder.getView(R.id.tv_ding_num);
        ivDing.setTag(R.id.iv_ding, blog.getBlogId());// 点赞结果只写入仍显示该日志的条目
        tvDingNum.setText(String.valueOf(blog.getBlogLikeCount()));// 点赞量
        if (blog.getBlogUserPraise() == 1) {// 是否点赞
            ivDing.setImageResource(R.drawable.icon_ding_on);
        } else {
            ivDing.setImageResource(R.drawable.icon_ding);
        }
        ivDing.setOnClickListener(new View.OnClickListener() {// 点赞
            @Override
            public void onClick(View v) {
                // The blog and the icon and count views are captured per bind, so the callback
                // updates the model of the post that was tapped.
                UiHelper.togglePraise(mContext, praiseCallback, blog.getBlogId(), "blog", blog.getBlogUserPraise(), blog.getBlogLikeCount(), ivDing, tvDingNum, new UiHelper.PraiseCallback() {
                    @Override
                    public void onPraiseChanged(int blogUserPraise, int blogLikeCount) {
                        // Keeping the model in step means the next convert call redraws the new
                        // praise state and count.
                        blog.setBlogUserPraise(blogUserPraise);
                        blog.setBlogLikeCount(blogLikeCount);
                    }
                });
            }
        });
        holder.setText(R.id.tv_comment_num, String.valueOf(blog.getBlogCommentCount()));// 评论量

        holder.setOnClickListener(R.id.lly_blog, new View.OnClickListener() {// 点击条目跳转详情
            @Override
            public void onClick(View v) {
                // The click handler captures the row position from this bind, so the value
                // recorded is the position the row had when it was bound.
                clickedPosition = position;
                // The browse count is raised locally and redrawn before the detail screen opens,
                // for example 7 becomes 8 at once without a reload.
                blog.setBlogBrowseCount(blog.getBlogBrowseCount() + 1);
                notifyItemChanged(position);
                Intent intent = new Intent(mContext, BlogActivity.class);
                // The blog id is sent as a String extra under the key "ID".
                intent.putExtra("ID", String.valueOf(blog.getBlogId()));
                mContext.startActivity(intent);
            }
        });
    }
}
