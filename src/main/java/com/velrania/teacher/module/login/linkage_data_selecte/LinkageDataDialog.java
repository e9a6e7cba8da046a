/*
 * Bottom-aligned dialog that hosts a linked picker of id-name items on up to four levels.
 * showWithData builds a LinkageDataHelper from a title array and a loader, puts its view in the
 * content frame and listens to it, keeping the latest four selections and the title in step.
 * Callers then open it with showAt and read the getSelectedLevel methods. showWithData must run
 * before clearSelection or showAt, since both use the helper it creates.
 */
package com.velrania.teacher.module.login.linkage_data_selecte;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvabex.utils.ScreenUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.module.common.entity.Id8NameVO;

public class LinkageDataDialog extends Dialog {
    private TextView titleView;
    private FrameLayout contentLayout;
    private LinkageDataHelper helper;
    private String[] items;
    /**
     * Once setTitle is called, updateTitle stops replacing the title on tab or item changes.
     */
    private boolean titleFixed = false;

    /**
     * Latest choice on each level as reported by onItemChanged; null until the picker reports one,
     * and again after clearSelection.
     */
    private Id8NameVO selectedLevel1;
    private Id8NameVO selectedLevel2;
    private Id8NameVO selectedLevel3;
    private Id8NameVO selectedLevel4;

    public LinkageDataDialog(Context context) {
        this(context, R.style.Dialog_Stytle);
    }

    public LinkageDataDialog(Context context, int themeResId) {
        super(context, themeResId);
        View root = View.inflate(context, R.layout.dialog_linkage_data, null);
        titleView = (TextView) root.findViewById(R.id.tv_title);
        ImageView closeView = (ImageView) root.findViewById(R.id.iv_close);
        contentLayout = (FrameLayout) root.findViewById(R.id.fly);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        getWindow().setWindowAnimations(R.style.anim_popup_from_bottom);
    }

    public void showWithData(Context context, String[] items, LinkageDataLoader loader) {
        this.items = items;
        // Each call creates a new helper, replacing the earlier helper and its listener.
        this.helper = new LinkageDataHelper(context, loader);
        helper.setTitles(items);
        helper.init();
        helper.setOnSelectListener(new LinkageSelectListener() {
            @Override
            public void onItemChanged(int tabIndex, Id8NameVO level1, Id8NameVO level2, Id8NameVO level3, Id8NameVO level4) {
                selectedLevel1 = level1;
                selectedLevel2 = level2;
                selectedLevel3 = level3;
                selectedLevel4 = level4;
                updateTitle(tabIndex);
            }

            @Override
            public void onConfirm(int tabIndex, Id8NameVO level1, Id8NameVO level2, Id8NameVO level3, Id8NameVO level4) {
                // Confirm only dismisses; the values callers read are those last stored by
                // onItemChanged, not the arguments passed here.
                dismiss();
            }

            @Override
            public void onTabChanged(int tabIndex) {
                updateTitle(tabIndex);
            }
        });
        // Removes the view left by an earlier showWithData call, so only the current helper's view
        // is shown.
        contentLayout.removeAllViews();
        View view = helper.getView();
        contentLayout.addView(view);
        Window window = getWindow();
        int[] screen = ScreenUtils.getScreenSize(context, true);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Index 1 of the screen size is used as the height, and the integer division runs first:
        // 1920 / 4 = 480, times 3 = 1440; 1921 also gives 1440.
        attributes.height = screen[1] / 4 * 3;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }

    public void clearSelection() {
        helper.init();
        selectedLevel1 = null;
        selectedLevel2 = null;
        selectedLevel3 = null;
        selectedLevel4 = null;
    }

    public void setTitle(String title) {
        titleFixed = true;
        titleView.setText(title);
    }

    private void updateTitle(int tabIndex) {
        if (!titleFixed) {
            // Falls back to a generic prompt when no titles were given or tabIndex is past the
            // last title; tabIndex must not be negative.
            if (this.items != null && this.items.length > tabIndex) {
                titleView.setText("选择" + this.items[tabIndex]);
            } else {
                titleView.setText("请选择");
            }
        }
    }

    /**
     * Sets the title for level i, moves the helper to that level, then shows the dialog.
     */
    public void showAt(int i) {
        updateTitle(i);
        helper.setCurrentLevel(i);
        show();
    }

    @Override
    public void show() {
        super.show();
    }

    public Id8NameVO getSelectedLevel1() {
        return selectedLevel1;
    }

    public Id8NameVO getSelectedLevel2() {
        return selectedLevel2;
    }

    public Id8NameVO getSelectedLevel3() {
        return selectedLevel3;
    }

    public Id8NameVO getSelectedLevel4() {
        return selectedLevel4;
    }
}
