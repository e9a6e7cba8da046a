// Stand-in for EaseUI's widget.emojicon.EaseEmojiconMenu (EaseUI ships as source, no artifact): a grid of the
// emojis of one group, ending with a delete key, above a row of group tabs.
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.velrania.teacher.R;

import java.util.List;

public class EaseEmojiconMenu extends EaseEmojiconMenuBase {

    private static final int COLUMNS = 7;

    private final GridView gridView;
    private final LinearLayout tabBar;
    private final int cellSize;

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cellSize = (int) (40 * getResources().getDisplayMetrics().density);
        gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setGravity(Gravity.CENTER);
        tabBar = new LinearLayout(context);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, cellSize * 4));
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, cellSize));
    }

    public void init(List<EaseEmojiconGroupEntity> groupEntities) {
        tabBar.removeAllViews();
        for (final EaseEmojiconGroupEntity group : groupEntities) {
            ImageView tab = new ImageView(getContext());
            tab.setImageResource(group.getIcon());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGroup(group);
                }
            });
            tabBar.addView(tab, new LayoutParams(cellSize, cellSize));
        }
        if (!groupEntities.isEmpty()) {
            showGroup(groupEntities.get(0));
        }
    }

    /** The grid holds the group's emojis and, last, the delete key. */
    private void showGroup(EaseEmojiconGroupEntity group) {
        final List<EaseEmojicon> emojicons = group.getEmojiconList();
        // Each group fills one scrolling grid with a single delete key at its end in this stub;
        // EaseUI's menu splits a group into swipeable pages, each ending with its own delete key,
        // with a page indicator below.
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojicons.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < emojicons.size() ? emojicons.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(parent.getContext());
                cell.setLayoutParams(new GridView.LayoutParams(cellSize, cellSize));
                cell.setImageResource(position < emojicons.size()
                        ? emojicons.get(position).getIcon() : R.drawable.ease_delete_expression);
                return cell;
            }
        });
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener == null) {
                return;
            }
            if (position < emojicons.size()) {
                listener.onExpressionClicked(emojicons.get(position));
            } else {
                listener.onDeleteImageClicked();
            }
        });
    }
}
