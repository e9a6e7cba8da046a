/*
 * Wires SignStudentSearchActivity's views into its fields and sends clicks on the clear icon, the
 * search row and the back area to its onViewClicked; unbind undoes both. The one-argument
 * constructor searches the window's decor view, and the two-argument one does the lookups. The
 * three clickable views are also held here so unbind can remove their listeners, since the back
 * area has no field on the activity.
 */
package com.velrania.teacher.module.sign_statistics.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrania.teacher.R;

public class SignStudentSearchActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws.
     */
    private SignStudentSearchActivity target;

    /**
     * Views carrying listeners, kept only so unbind can detach them.
     */
    private View clearView;
    private View searchView;
    private View backView;

    @UiThread
    public SignStudentSearchActivity_ViewBinding(SignStudentSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignStudentSearchActivity_ViewBinding(final SignStudentSearchActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // One lookup feeds both the ivClear field and its listener; a missing view fails with a
        // message naming both.
        View clearv = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(clearv, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        clearView = clearv;
        // Debounced, so a rapid double tap reaches onViewClicked once.
        clearv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.ivArr = Utils.findRequiredViewAsType(source, R.id.iv_arr, "field 'ivArr'", ImageView.class);
        target.llyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'llyEmpty'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View searchV = Utils.findRequiredView(source, R.id.rly_search, "field 'rlySearch' and method 'onViewClicked'");
        target.rlySearch = Utils.castView(searchV, R.id.rly_search, "field 'rlySearch'", RelativeLayout.class);
        searchView = searchV;
        searchV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // lly_back is bound for its click only, and backView is the sole reference to it here.
        View backV = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
        backView = backV;
        backV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets target be cleared before the fields are nulled.
        SignStudentSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping view references lets the view tree be freed while the activity object remains.
        target.tvTitle = null;
        target.etContent = null;
        target.ivClear = null;
        target.ivIcon = null;
        target.tvSearch = null;
        target.ivArr = null;
        target.llyEmpty = null;
        target.recyclerView = null;
        target.rlySearch = null;
        target.refreshLayout = null;

        // Each listener captured the activity, so removing it breaks the path from these views
        // back to it.
        clearView.setOnClickListener(null);
        clearView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
