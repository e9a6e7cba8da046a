/*
 * Builds a vertical header with three count labels and two tappable rows, inflated from
 * view_my_student_list_header. The three-argument constructor does all the setup and the shorter
 * ones chain into it, so the label fields are set before any setter can run. Callers push counts
 * in through the setters. Taps on the not-involved and inactive rows go to a single
 * OnHeaderClickListener, if one is set.
 */
package com.velrania.teacher.module.my_student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorvabex.utils.LocationUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.module.my_student.entity.UnactivateCountBean;
import com.velrania.teacher.module.my_student.entity.UnjoinCountBean;

public class MyStudentListHeader extends LinearLayout {
    private TextView inactiveCountView;
    private TextView joinCountView;
    private TextView unjoinCountView;

    public MyStudentListHeader(Context context) {
        this(context, null);
    }

    public void setJoinCount(int joinCount) {
        // Formats a plain int into the involved_num_person string, for example 12 fills its
        // placeholder with 12; the other two labels take beans instead.
        joinCountView.setText(String.format(getContext().getString(R.string.involved_num_person), joinCount));
    }

    /**
     * Callback for the two tappable rows; the involved-count label has no click target.
     */
    public interface OnHeaderClickListener {
        void onNotInvolvedClick();

        void onInactiveClick();
    }

    /**
     * Null until setListener is called; taps before then are ignored.
     */
    private OnHeaderClickListener listener;

    public void setListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    public void setUnactivateCount(UnactivateCountBean count) {
        if (count != null) {
            // The bean's count goes through LocationUtils.toInt before formatting; a null bean
            // shows 0 instead.
            inactiveCountView.setText(String.format(getContext().getString(R.string.num_person), LocationUtils.toInt(count.getUnactivateCount())));
        } else {
            inactiveCountView.setText(String.format(getContext().getString(R.string.num_person), 0));
        }
    }

    public void setUnjoinCount(UnjoinCountBean unjoinCount) {
        if (unjoinCount != null) {
            // Same pattern as the inactive label: a null bean shows 0, and otherwise the converted
            // count is formatted into num_person.
            unjoinCountView.setText(String.format(getContext().getString(R.string.num_person), LocationUtils.toInt(unjoinCount.getUnjoinCount())));
        } else {
            unjoinCountView.setText(String.format(getContext().getString(R.string.num_person), 0));
        }
    }

    public MyStudentListHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyStudentListHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflated without a parent, so the layout attributes on the XML root are not applied;
        // addView then gives it default LinearLayout parameters.
        View view = inflate(context, R.layout.view_my_student_list_header, null);
        addView(view);
        LinearLayout notInvolvedLayout = view.findViewById(R.id.lly_not_involved);
        unjoinCountView = view.findViewById(R.id.tv_not_involved);
        LinearLayout inactiveLayout = view.findViewById(R.id.lly_inactive);
        inactiveCountView = view.findViewById(R.id.tv_inactive);
        joinCountView = view.findViewById(R.id.tv_involved);
        // The listener field is read at click time, so a listener set after construction still
        // receives taps.
        notInvolvedLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNotInvolvedClick();
                }
            }
        });
        inactiveLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onInactiveClick();
                }
            }
        });
    }
}
