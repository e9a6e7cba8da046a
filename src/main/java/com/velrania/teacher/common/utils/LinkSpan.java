/*
 * A clickable text span that opens WebActivity when tapped and draws its text in a given color
 * without an underline. The special url value "safe" opens the page with the supplied content and
 * a fixed title. Any other url is loaded as a web address, with titles set for two known agreement
 * links.
 */
package com.velrania.teacher.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.module.web.entity.WebInfo;
import com.velrania.teacher.module.web.ui.WebActivity;

/**
 * 操作可点击链接的类
 * 此类用于创建一个可点击的文本跨度，用于显示超链接
 * 当用户点击这些链接时，它将启动WebActivity展示链接内容
 */
public class LinkSpan extends ClickableSpan {
    private Context context;
    private String url;
    /**
     * Used only when url is "safe", where it becomes the page's content.
     */
    private String content;

    /**
     * Parsed on each draw; Color.parseColor accepts forms such as #RRGGBB and throws
     * IllegalArgumentException for text it cannot parse.
     */
    private String color;

    /**
     * 构造函数
     *
     * @param context    应用上下文，用于启动Activity
     * @param url        链接地址
     * @param color      链接显示颜色
     * @param content    额外内容，可选参数
     */
    public LinkSpan(Context context, String url, String color, String content) {
        super();
        this.context = context;
        this.url = url;
        this.color = color;
        this.content = content;
    }

    /**
     * 点击事件处理方法
     * 当用户点击此链接时，启动WebActivity展示相关内容
     * @param widget 被点击的视图
     */
    @Override
    public void onClick(View widget) {
        if(url.equals("safe")) {
            Intent intent = new Intent(context, WebActivity.class);
            WebInfo webInfo = new WebInfo();
            webInfo.setTitle("安全责任书");
            webInfo.setContent(content);
            intent.putExtra("DATA", webInfo);
            context.startActivity(intent);
        } else {
            // URLs other than the two known ones open with an empty title.
            String title = "";
            if(url.equals(ApiUrls.INSURANCE_NOTICE_URL)) {
                title = "投保须知";
            } else if(url.equals(ApiUrls.PLATFORM_AGREEMENT_URL)) {
                title = "平台服务协议";
            }
            Intent intent = new Intent(context, WebActivity.class);
            WebInfo webInfo = new WebInfo();
            webInfo.setUrl(url);
            webInfo.setTitle(title);
            intent.putExtra("DATA", webInfo);
            context.startActivity(intent);
        }
    }

    /**
     * 更新绘制状态
     * 此方法用于自定义链接的显示样式，如文字颜色和下划线
     * @param ds 文字绘制参数
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link color and turns the underline on first; both are then overridden.
        super.updateDrawState(ds);
        //去掉下划线并设置文字颜色
        ds.setUnderlineText(false);
        ds.setColor(Color.parseColor(color));
    }

}
