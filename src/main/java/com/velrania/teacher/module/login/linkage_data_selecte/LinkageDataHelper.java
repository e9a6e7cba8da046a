/*
 * Drives a small picker view: a row of level tabs above a ListView, with picks kept in a fixed
 * array of four slots and the list fed by asynchronous loads. The usual order is setTitles,
 * setOnSelectListener, then init and setCurrentLevel(0); init alone leaves the list empty. Tab
 * clicks go through setCurrentLevel and list clicks through onItemPicked. Each updates selected,
 * redraws the tabs with updateTabs and starts load for the new level, telling the listener of each
 * change and of the final pick.
 */
package com.velrania.teacher.module.login.linkage_data_selecte;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvabex.utils.DensityUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 多级联动选择（最多四级，如 省份 → 城市 → 院校）。上面一排是各级的标签：已选的级显示所选项，
 * 其后第一个未选的级显示它的标题；下面是当前级的列表。
 * <p>
 * 各级的数据由 LinkageDataLoader 加载：第 0 级 loadRootItems，第 1 级 loadSiblingItems(第 0 级所选)，
 * 第 2 级 loadChildItems(第 1 级所选)，第 3 级 loadSearchItems(第 2 级所选)。
 * 选中一项后清掉更深的级并进入下一级；选中最后一级的一项即确认（onConfirm）。
 */
public class LinkageDataHelper {
    private static final int MAX_LEVELS = 4;
    /**
     * COLOR_CURRENT marks the tab of the level being shown; COLOR_OTHER is used for every other
     * tab.
     */
    private static final int COLOR_CURRENT = Color.parseColor("#E8454E");
    private static final int COLOR_OTHER = Color.parseColor("#333333");

    private Context context;
    private LinkageDataLoader loader;
    private LinkageSelectListener listener;
    private View view;
    private LinearLayout tabLayout;
    /**
     * Starts empty, so until setTitles is called updateTabs draws nothing and setCurrentLevel
     * returns early.
     */
    private String[] titles = new String[0];
    /**
     * One slot per level; null means that level has no pick yet. A pick always clears every deeper
     * slot, and a level only becomes current when the one above is picked, so the filled slots
     * form a prefix.
     */
    private Id8NameVO[] selected = new Id8NameVO[MAX_LEVELS];
    /**
     * Index of the level whose list is shown and whose slot the next list click fills.
     */
    private int currentLevel;
    /** 当前级列表的数据，与 names 一一对应 */
    private List<Id8NameVO> items = new ArrayList<>();
    /**
     * The adapter is built over this very list, so showItems changes it in place rather than
     * replacing it.
     */
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /** 每次加载加一；只有最后一次加载的结果会显示 */
    private int loadCount;

    public LinkageDataHelper(Context context, LinkageDataLoader loader) {
        this.context = context;
        this.loader = loader;
        view = View.inflate(context, R.layout.view_linkage_data, null);
        tabLayout = (LinearLayout) view.findViewById(R.id.lly_tabs);
        ListView listView = (ListView) view.findViewById(R.id.lv_items);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // position indexes items directly because showItems fills items and names
                // together.
                onItemPicked(items.get(position));
            }
        });
    }

    /**
     * 各级的标题，一级一个，最多四级。
     */
    public void setTitles(String[] titles) {
        // The array is kept as given; its length decides how many tabs can appear and which level
        // counts as last in onItemPicked.
        this.titles = titles;
    }

    /**
     * 清空所有已选项，回到第 0 级（列表由 setCurrentLevel 加载）。
     */
    public void init() {
        selected = new Id8NameVO[MAX_LEVELS];
        currentLevel = 0;
        // Raising loadCount makes any load still in flight drop its result on arrival, so the
        // cleared list stays cleared.
        loadCount++;
        showItems(null);
        updateTabs();
    }

    public void setOnSelectListener(LinkageSelectListener listener) {
        this.listener = listener;
    }

    public View getView() {
        return view;
    }

    /**
     * 显示并加载第 level 级。上一级还没选时，退到第一个能加载的级。
     */
    public void setCurrentLevel(int level) {
        // Example with three titles: a request for level 5 becomes 2; if only level 0 is picked,
        // the loop then steps down to 1.
        if (level >= titles.length) level = titles.length - 1;
        while (level > 0 && selected[level - 1] == null) level--;
        // Only reached with -1, when titles is empty.
        if (level < 0) return;
        currentLevel = level;
        updateTabs();
        load(level);
    }

    private void load(int level) {
        // The count is captured before the request so the callback can compare it with the latest
        // value.
        final int count = ++loadCount;
        // Old rows are cleared at once, so a click cannot pick an item from the previous level
        // while the new list loads.
        showItems(null);
        LinkageDataLoader.ResultCallback<Id8NameVO> callback = new LinkageDataLoader.ResultCallback<Id8NameVO>() {
            @Override
            public void onSuccess(List<Id8NameVO> result) {
                // 较早发出、已被新的加载取代的结果不显示
                if (count == loadCount) showItems(result);
            }
        };
        switch (level) {
            case 0:
                loader.loadRootItems(callback);
                break;
            case 1:
                loader.loadSiblingItems(selected[0], callback);
                break;
            case 2:
                loader.loadChildItems(selected[1], callback);
                break;
            // The default branch also takes any level above 3.
            default:
                loader.loadSearchItems(selected[2], callback);
        }
    }

    private void showItems(List<Id8NameVO> result) {
        items.clear();
        names.clear();
        // A null result, as passed by init and load, just empties the list.
        if (result != null) {
            for (Id8NameVO item : result) {
                items.add(item);
                names.add(item.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onItemPicked(Id8NameVO item) {
        // Example with three titles: a pick at level 1 clears slots 2 and 3, moves to level 2 and
        // loads it. A pick at level 2 keeps currentLevel at 2 and calls onConfirm instead of
        // loading.
        int level = currentLevel;
        selected[level] = item;
        for (int i = level + 1; i < MAX_LEVELS; i++) selected[i] = null;
        // last uses titles.length, not MAX_LEVELS, so with two titles a pick at level 1 confirms.
        boolean last = level >= titles.length - 1;
        if (!last) {
            currentLevel = level + 1;
        }
        updateTabs();
        if (listener != null) {
            // onItemChanged gets the level after the move, which equals the picked level on a
            // final pick, and it runs before onConfirm.
            listener.onItemChanged(currentLevel, selected[0], selected[1], selected[2], selected[3]);
        }
        if (last) {
            if (listener != null) {
                listener.onConfirm(level, selected[0], selected[1], selected[2], selected[3]);
            }
        } else {
            load(currentLevel);
        }
    }

    /**
     * 标签：已选的级显示所选项名，其后第一个未选的级显示标题；当前级用醒目的颜色。
     */
    private void updateTabs() {
        // The tabs are rebuilt from scratch on each call rather than updated.
        tabLayout.removeAllViews();
        // Padding of 12 dp on every side, converted to pixels for this screen.
        int padding = DensityUtils.dp2px(context, 12);
        for (int i = 0; i < titles.length; i++) {
            // i changes each pass, so a final copy gives each tab's listener its own level.
            final int level = i;
            TextView tab = new TextView(context);
            tab.setPadding(padding, padding, padding, padding);
            tab.setText(selected[i] != null ? selected[i].getName() : titles[i]);
            tab.setTextColor(i == currentLevel ? COLOR_CURRENT : COLOR_OTHER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentLevel(level);
                    // Tabs are only drawn up to the first unpicked level, so setCurrentLevel keeps
                    // the tapped level and currentLevel equals it here.
                    if (listener != null) listener.onTabChanged(currentLevel);
                }
            });
            tabLayout.addView(tab);
            // Stopping after the first empty slot hides deeper tabs. With picks at levels 0 and 1
            // of four, tabs 0, 1 and 2 show, and tab 2 shows its title.
            if (selected[i] == null) break;
        }
    }
}
