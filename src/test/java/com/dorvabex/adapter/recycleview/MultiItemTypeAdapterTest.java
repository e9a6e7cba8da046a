/*
 * Checks the RecyclerView adapters under Robolectric by creating and binding each row by hand,
 * then reading the text a delegate wrote into it. In the multi-type test, two delegates claim
 * items by string length, so rows of equal length must share a view type and be drawn by the same
 * delegate. The common-adapter test checks one layout bound with each row's position.
 */
package com.dorvabex.adapter.recycleview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiItemTypeAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    /** 绑定某一行，返回其 text1 的文字 */
    private static String bind(MultiItemTypeAdapter<String> adapter, FrameLayout parent, int position) {
        // The view type chosen for this position decides which delegate's layout is inflated and
        // which convert runs.
        ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.<TextView>getView(android.R.id.text1).getText().toString();
    }

    private static ItemViewDelegate<String> delegate(final int length, final int layoutId, final String tag) {
        return new ItemViewDelegate<String>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(String item, int position) {
                return item.length() == length;
            }

            @Override
            public void convert(ViewHolder holder, String s, int position) {
                holder.setText(android.R.id.text1, tag + position + s);
            }
        };
    }

    @Test
    public void eachItemIsDrawnByTheDelegateThatClaimsIt() {
        List<String> items = Arrays.asList("a", "bb", "c");
        MultiItemTypeAdapter<String> adapter = new MultiItemTypeAdapter<>(context, items);
        adapter.addItemViewDelegate(delegate(1, android.R.layout.simple_list_item_1, "one"));
        adapter.addItemViewDelegate(delegate(2, android.R.layout.simple_list_item_2, "two"));

        assertEquals(3, adapter.getItemCount());
        // Items 0 and 2 are both one character long, so the same delegate claims them and they
        // share a view type.
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(2));
        assertEquals("one0a", bind(adapter, parent, 0));
        // The expected text is the delegate tag, then position 1, then the item: "two" + 1 + "bb"
        // gives two1bb.
        assertEquals("two1bb", bind(adapter, parent, 1));
        assertEquals("one2c", bind(adapter, parent, 2));
    }

    @Test
    public void commonAdapterBindsEveryItemWithItsPosition() {
        CommonAdapter<String> adapter = new CommonAdapter<String>(context, android.R.layout.simple_list_item_1, Arrays.asList("x", "y")) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(android.R.id.text1, position + ":" + s);
            }
        };
        assertEquals("0:x", bind(adapter, parent, 0));
        assertEquals("1:y", bind(adapter, parent, 1));
    }
}
