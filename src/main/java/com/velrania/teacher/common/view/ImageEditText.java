/*
 * Keeps image spans in step with the image tags in its text. Setting text or inserting an image
 * calls showImages, which parses the tags and starts a Glide load for each src whose tag has no
 * ImageSpan yet. The loads map holds pending targets keyed by src, so one address is loaded only
 * once at a time. On success, setImage puts a span on every tag with that src that still lacks
 * one. A TextWatcher records the spans an edit touches in beforeTextChanged and deletes what is
 * left of each in afterTextChanged, guarded by removingImages so these deletions are not tracked
 * again.
 */
package com.velrania.teacher.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorvabex.bean.StringImgTag;
import com.dorvabex.utils.ImageTagParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图文编辑框：图片在正文中写作 &lt;img src="地址"/&gt;（ImageTagParser 读取的格式），getText() 得到的就是
 * 要提交的图文正文；每个标记上显示它的图片（本地路径或网络地址），删除图片的任一字符即删除整张图片。
 * 页面销毁时调用 release() 取消还没完成的图片加载。
 */
public class ImageEditText extends AppCompatEditText {
    /** 正在加载的图片，按地址 */
    private final Map<String, SimpleTarget<Bitmap>> loads = new HashMap<>();
    /** 一次修改中被改到的图片，修改后删掉它剩下的部分 */
    private final List<ImageSpan> cutImages = new ArrayList<>();
    /**
     * True while afterTextChanged is deleting leftover image text; those deletions re-enter the
     * watcher and must be ignored there.
     */
    private boolean removingImages;

    public ImageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A pure insertion (count 0) cannot cut into an image, so nothing is recorded for
                // it.
                if (removingImages || count == 0) {
                    return;
                }
                Editable text = getText();
                for (ImageSpan span : text.getSpans(start, start + count, ImageSpan.class)) {
                    // getSpans also returns spans that only touch the edited range; this check
                    // keeps only spans that overlap it. Example: replacing chars 10 to 12 skips an
                    // image at 5 to 10 (its end, 10, is not greater than 10) and keeps one at 8 to
                    // 20.
                    if (text.getSpanStart(span) < start + count && text.getSpanEnd(span) > start) {
                        cutImages.add(span);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (removingImages || cutImages.isEmpty()) {
                    return;
                }
                removingImages = true;
                for (ImageSpan span : cutImages) {
                    // Positions are read after the edit, when the span has shrunk or shifted with
                    // it; if none of its text remains, start is -1 or equals end, and only the
                    // span is removed.
                    int spanStart = s.getSpanStart(span);
                    int spanEnd = s.getSpanEnd(span);
                    s.removeSpan(span);
                    if (spanStart >= 0 && spanEnd > spanStart) {
                        s.delete(spanStart, spanEnd);
                    }
                }
                cutImages.clear();
                removingImages = false;
            }
        });
    }

    /**
     * 在光标处插入一张图片，单独占一行，光标移到图片后面
     */
    public void insertImage(String src) {
        Editable text = getText();
        // Min and max put the selection ends in order, since they can be reversed after a backward
        // drag, and the clamp turns a -1 (no selection) into 0.
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        // A newline is put before the tag only when the cursor is not already at a line start, and
        // one always follows it, so the tag sits on its own line; at the very start of the text,
        // no leading newline is added.
        String insert = (start > 0 && text.charAt(start - 1) != '\n' ? "\n" : "") + "<img src=\"" + src + "\"/>\n";
        text.replace(start, end, insert);
        // The cursor lands after the trailing newline, at the start of the line below the image.
        setSelection(start + insert.length());
        showImages();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // 父类构造时也会调用，那时本类的字段还没有初始化
        if (loads != null) {
            showImages();
        }
    }

    /**
     * 取消还没完成的图片加载
     */
    public void release() {
        for (SimpleTarget<Bitmap> target : loads.values()) {
            // Glide.clear cancels the request bound to each target, so no pending load will put an
            // image on the text after release.
            Glide.clear(target);
        }
        loads.clear();
    }

    private void showImages() {
        List<StringImgTag> tags = ImageTagParser.parse(getText().toString());
        if (tags == null) {
            return;
        }
        for (StringImgTag tag : tags) {
            // A span counts only if it covers exactly the tag's start and end, so a tag that has
            // moved or changed gets a new load.
            if (!hasImage(getText(), tag)) {
                load(tag.getSrc());
            }
        }
    }

    private void load(final String src) {
        // A src that is already pending is not requested twice; when it arrives, setImage covers
        // every tag with that src.
        if (loads.containsKey(src)) {
            return;
        }
        // The target asks Glide for a width-by-width square sized to the input area, which limits
        // how large a bitmap it decodes.
        int width = imageWidth();
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>(width, width) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // The entry is removed on success and on failure alike, so a later showImages call
                // can request that src again.
                loads.remove(src);
                setImage(src, bitmap);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // 标记仍以文字显示
                loads.remove(src);
            }
        };
        loads.put(src, target);
        Glide.with(getContext()).load(src).asBitmap().into(target);
    }

    /**
     * 给地址为 src、还没有图片的标记显示图片，宽度不超过输入区
     */
    private void setImage(String src, Bitmap bitmap) {
        Editable text = getText();
        // Tags are parsed again here because the text may have changed while the bitmap was
        // loading, which would make earlier offsets wrong.
        List<StringImgTag> tags = ImageTagParser.parse(text.toString());
        if (tags == null) {
            return;
        }
        // Scales to fit the width and keeps the aspect ratio: a 2000x1000 bitmap in a 900px area
        // gets width 900 and height 1000 * 900 / 2000 = 450. A narrower bitmap keeps its own size,
        // and Math.max keeps a zero-width bitmap from dividing by zero.
        int width = Math.min(imageWidth(), bitmap.getWidth());
        int height = bitmap.getHeight() * width / Math.max(1, bitmap.getWidth());
        for (StringImgTag tag : tags) {
            if (src.equals(tag.getSrc()) && !hasImage(text, tag)) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                drawable.setBounds(0, 0, width, height);
                // With an exclusive-exclusive span, text typed at either edge stays outside the
                // image, while any edit inside it is caught by the watcher, which then removes the
                // whole image.
                text.setSpan(new ImageSpan(drawable, src), tag.getStart(), tag.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private boolean hasImage(Editable text, StringImgTag tag) {
        for (ImageSpan span : text.getSpans(tag.getStart(), tag.getEnd(), ImageSpan.class)) {
            if (text.getSpanStart(span) == tag.getStart() && text.getSpanEnd(span) == tag.getEnd()) {
                return true;
            }
        }
        return false;
    }

    private int imageWidth() {
        // Before the first layout getWidth() is 0, so the screen width is used instead; the result
        // is at least 1, which keeps the target size and the scale valid.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(1, width - getPaddingLeft() - getPaddingRight());
    }
}
