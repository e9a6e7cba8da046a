/*
 * Turns raw touches into click paths. On ACTION_DOWN it stores the screen position and rebuilds
 * pagePath from the activity class, the visible fragments under the finger and an optional extra
 * path. On an ACTION_UP close enough to that point, it walks the views from rootView to the
 * topmost visible leaf under the finger, building a dotted path of class names and child indices,
 * and reports it through BuriedDataCollector.onEvent. UP depends on the position and pagePath set
 * by the preceding DOWN.
 */
package com.velrania.teacher.module.buried_data.collector;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.utils.LogUtils;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.module.buried_data.BuriedDataConstants;
import com.velrania.teacher.module.buried_data.entity.BuriedDataViewPathVO;

import java.util.ArrayList;
import java.util.List;

public class ClickTracker {

    private String logTag = BuriedDataConstants.LOG_TAG;
    private FragmentActivity activity;
    private View rootView;
    /**
     * Rebuilt on every ACTION_DOWN and passed as the starting path when the tree walk begins.
     */
    private String pagePath;
    /**
     * Null when the activity-only constructor is used. TrackedDialog and TrackedPopupWindow pass a
     * name, which is appended to every page path.
     */
    private String extraPath;
    private FragmentManager fragmentManager;

    // 记录与点击的区分情况
    private float downX;
    private float downY;
    /**
     * Compared with the raw-pixel movement between DOWN and UP on each axis separately.
     */
    private int clickSlop = BuriedDataConstants.CLICK_SLOP;

    // 被忽略的控件以此标识开头
    private String ignoreTag = BuriedDataConstants.IGNORE_TAG;

    public ClickTracker(FragmentActivity activity) {
        // 顶层Activity
        this.activity = activity;
        // The decor view is the window's top view, so the search covers everything drawn in the
        // activity window.
        this.rootView = activity.getWindow().getDecorView();
        this.pagePath = activity.getClass().getName();


        // The fragment manager is queried on each DOWN, so fragments added later are still found.
        this.fragmentManager = activity.getSupportFragmentManager();

    }

    /**
     * This constructor tags rootView with the root-layout string, replacing any tag it had, so
     * isRootLayout recognises it during the walk.
     */
    public ClickTracker(FragmentActivity activity, View rootView, String extraPath) {

        // 将传入的rootView标记为根布局
        rootView.setTag(activity.getString(R.string.xyb_layout_root));

        this.activity = activity;
        this.rootView = rootView;
        this.pagePath = activity.getClass().getName();
        this.extraPath = extraPath;

        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public void recordTouch(MotionEvent ev) {

        // Android 4.0.3 以上才可以使用
        if (Build.VERSION.SDK_INT >= 15) {
            BuriedDataViewPathVO targetPath;
            float currX;
            float currY;

            // getAction is not masked. MOVE, CANCEL and secondary-pointer actions all fall to
            // default and are ignored.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Reset on each DOWN so that fragment and extra suffixes from the previous tap
                    // do not pile up.
                    pagePath = activity.getClass().getName();
                    // Raw coordinates are screen coordinates, which match the getLocationOnScreen
                    // values used in isTouchInside.
                    downX = ev.getRawX();
                    downY = ev.getRawY();

                    List<Fragment> allFragments = fragmentManager.getFragments();

                    if (allFragments != null && allFragments.size() > 0) {

                        List<String> clickFragments = new ArrayList<>();

                        int size = allFragments.size();
                        // 区分Fragment点击的情况下，要加载Fragment前面 ，如  FirstFragment.GirdView[3]
                        for (int i = 0; i < size; i++) {
                            Fragment fragment = allFragments.get(i);
                            if (fragment != null && fragment.isVisible()) {
                                String fName = fragment.getClass().getSimpleName();
                                LogUtils.info(logTag, "activity Fragment -->" + fName);

                                // Every visible fragment containing the point is appended in list
                                // order. For example, MainActivity with HomeFragment under the
                                // finger gives "…MainActivity.HomeFragment", and overlapping
                                // fragments are both appended.
                                if (this.isTouchInside(fragment.getView(), ev)) {
                                    clickFragments.add(fName);
                                    LogUtils.debug(logTag, "click Fragment -->" + fName);
                                }
                            }
                        }

                        if (clickFragments.size()>0){
                            for (String name : clickFragments){
                                pagePath += "." + name;
                            }
                        }

                    }

                    // 给特殊页面添加的记录点击事件的方式
                    if(StringUtils.isNotEmpty(extraPath)){
                        // For a dialog this gives a path ending in ".TrackedDialog".
                        pagePath += ("." + extraPath) ;
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    // A tap requires both deltas to be strictly below clickSlop. With DOWN at
                    // (100,200), UP at (115,190) gives deltas 15 and 10 and counts as a tap, while
                    // UP at (120,200) gives a delta of 20 and does not.
                    currX = ev.getRawX();
                    currY = ev.getRawY();

                    // 达到点击的区分范围
                    if (Math.abs(downX - currX) < clickSlop && Math.abs(downY - currY) < clickSlop) {
                        // A null result, for example when the finger is outside rootView or only
                        // ignored views were hit, reports nothing.
                        targetPath = findClickView(ev);
                        if (targetPath != null) {
                            LogUtils.debug(logTag, "path -->" + targetPath.viewTree);
                            // 埋点记录
                            BuriedDataCollector.getInstance(activity.getApplicationContext()).onEvent(targetPath.viewTree,activity.getClass().getSimpleName());
                        }
                    }
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Picks the node to report: the leaf under the finger if it has a click listener, otherwise
     * the nearest recorded ancestor that is clickable or a list. Only viewTree is replaced; view
     * keeps whatever the search left in it.
     */
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    private BuriedDataViewPathVO findClickView(MotionEvent ev) {

        LogUtils.debug(logTag,"findClickView");
        // rootView  顶层View
        BuriedDataViewPathVO rootPath = new BuriedDataViewPathVO(rootView, pagePath);
        // searchClickView mutates and returns this same rootPath object, so a non-null targetPath
        // is rootPath.
        BuriedDataViewPathVO targetPath = searchClickView(rootPath, ev, 0);

        // 未找到合适或功能单一的View
        if (targetPath == null) {
            // When nothing matched, this scans every view the walk recorded, deepest first. The
            // scan includes views from branches that were abandoned, because viewList is never
            // rolled back.
            for (int i = rootPath.viewList.size() - 1; i > -1; i--) {
                View compareView = rootPath.viewList.get(i);
                if (compareView.hasOnClickListeners()) {
                    rootPath.viewTree = rootPath.viewTreeList.get(i);
                    return rootPath;
                }
                if (compareView instanceof AbsListView) {
                    rootPath.viewTree = rootPath.viewTreeList.get(i);
                    return rootPath;
                }
            }
        }

        if (targetPath != null && !targetPath.view.hasOnClickListeners()) {
            // Starting at size-2 skips the last entry, which the search adds for the hit view
            // itself whenever its level exceeds filterLevelCount.
            for (int i = targetPath.viewList.size() - 2; i > -1; i--) {
                View compareView = targetPath.viewList.get(i);
                if (compareView.hasOnClickListeners()) {
                    targetPath.viewTree = targetPath.viewTreeList.get(i);
                    return targetPath;
                }
                if (compareView instanceof AbsListView
                        || compareView instanceof RecyclerView) {
                    targetPath.viewTree = targetPath.viewTreeList.get(i);
                    return targetPath;
                }
                // Matched by simple class name. The path one entry deeper (i + 1) is used, so the
                // group's child under the finger is reported rather than the group. Since i is at
                // most size-2, i + 1 is always in range.
                if ("FlowRadioGroup".equals(compareView.getClass().getSimpleName())) {
                    targetPath.viewTree = targetPath.viewTreeList.get(i + 1);
                    return targetPath;
                }
            }
        }
        return targetPath;

    }


    /**
     * * 递归到界面上寻找触发tag
     *
     * @param rootPath 根View
     * @param ev       事件
     * @param k        显示顺序(相对父布局)
     * @return BuriedDataViewPathVO 具体的View所在父布局的树节点
     */
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    private BuriedDataViewPathVO searchClickView(BuriedDataViewPathVO rootPath, MotionEvent ev, int k) {
        BuriedDataViewPathVO targetPath = null;

        // 路径压缩
        View rootView = rootPath.view;
        // The marked root calls setFilterLevelCount before level is incremented below, which
        // decides from which depth segments are appended to the path.
        if (isRootLayout(rootView)) {
            LogUtils.debug(logTag,"xyb_root_layout找到了");
            rootPath.setFilterLevelCount();
        }
        // 属于当前View区域内
        boolean flag = isTouchInside(rootView, ev);

        // Views tagged with a string starting with ignoreTag return null with their whole subtree,
        // so the parent goes on to check lower-indexed siblings.
        if (flag) {
            // 忽略控件或其他标识性控件
            if (rootView.getTag() != null && String.valueOf(rootView.getTag()).startsWith(ignoreTag)) {
                targetPath = null;
            } else {
                // Counts the depth of the views the touch passes through, one step per accepted
                // view.
                rootPath.level++;

                // 压缩定制
                if (rootPath.level > rootPath.filterLevelCount) {
                    // 子View得树数据
                    rootPath.viewTree = rootPath.viewTree + "." + rootView.getClass().getSimpleName() + "[" + k + "]";
                    // For example, a path "X" and a FrameLayout that is child 2 gives
                    // "X.FrameLayout[2]". The view and this path are recorded together so that
                    // findClickView can use them later.
                    rootPath.addView(rootView, new String(rootPath.viewTree));
                }


                LogUtils.info(logTag, "searchClickView-->viewTag = " + rootView.getTag());
                LogUtils.info(logTag, "searchClickView-->view = " + rootView);
                if (rootView instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) rootView;
                    int cCount = vg.getChildCount();
                    // 非末端控件，继续遍历
                    if (cCount != 0) {
                        // 深度优先搜索最靠后的树节点，作为触发
                        for (int i = cCount - 1; i >= 0; i--) {
                            // The child is stored in rootPath.view, which the recursive call reads
                            // as its own root. Children are tried from last to first, because
                            // later children draw on top, and the first hit wins.
                            rootPath.view = vg.getChildAt(i);
                            // The path, level and filter are saved so a failed branch's segments
                            // do not leak into its siblings' paths. viewList is deliberately left
                            // unrestored.
                            String savedTree = rootPath.viewTree;
                            int savedLevel = rootPath.level;
                            int savedFilter = rootPath.filterLevelCount;
                            // 顺序倒转,将View的层级信息收集完全
                            BuriedDataViewPathVO compPath = searchClickView(rootPath, ev, i);
                            if (compPath != null) {
                                targetPath = compPath;
                                break;
                            }
                            rootPath.viewTree = savedTree;
                            rootPath.level = savedLevel;
                            rootPath.filterLevelCount = savedFilter;
                        }
                    } else {
                        // 末端控件在此返回
                        targetPath = rootPath;
                    }
                } else {
                    // 非容器通过
                    targetPath = rootPath;
                }

            }
        }

        return targetPath;
    }

    /**
     * 描述: 判断控制是否包含在当前的触发区域
     *
     * @param view 标识View
     * @param ev
     */
    private boolean isTouchInside(View view, MotionEvent ev) {
        // Only the view's own visibility is checked. INVISIBLE and GONE views never contain a
        // touch, but hidden parents are not considered here.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            final int x = (int) ev.getRawX();
            final int y = (int) ev.getRawY();
            int[] l = new int[2];
            view.getLocationOnScreen(l);
            int vx = l[0];
            int vy = l[1];
            int w = view.getWidth();
            int h = view.getHeight();
            // The comparisons are strict. A view at x = 0 with width 100 accepts x from 1 to 99,
            // so a touch on its left or top edge counts as outside.
            return (x > vx && x < vx + w && y > vy && y < vy + h);
        }
        return false;
    }


    /**
     * 描述: 判断该View是否为根布局xyb_root_layout
     *
     * @param view 标识View
     * @return flag
     */
    private boolean isRootLayout(View view) {
        // A missing or non-String tag never marks a root.
        if (view.getTag() instanceof String) {
            String compareTag = (String) view.getTag();
            String tag = activity.getString(R.string.xyb_layout_root);
            if (tag != null && tag.equals(compareTag)) {
                return true;
            }

        }
        return false;
    }
}
