/*
 * A compound view that inflates a progress layout into itself and forwards setters for the label,
 * the two count texts and the round progress bar. A tap on the detail text is passed to the
 * registered listener, if one is set.
 */
package com.velrania.user.module.sign_statistics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrania.user.R;
import com.dorvabex.weight.RoundProgressBar;

public class ProgressDescView extends LinearLayout {
    private TextView        tvLab;
    private TextView        tvClockTotal;
    private TextView        tvNeedTotal;
    private RoundProgressBar progressBar;
    private ProgressListener listener;

    public ProgressDescView(Context context) {
        // Every constructor chains to the three-argument one, so initView runs once whichever is
        // used.
        this(context, null);
    }

    public ProgressDescView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressDescView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then added, so the layout parameters of its
        // root element are not applied.
        View view = inflate(getContext(), R.layout.progress, null);
        this.addView(view);

        tvLab = (TextView) view.findViewById(R.id.tv_lab);
        tvClockTotal = (TextView) view.findViewById(R.id.clockTotal);
        tvNeedTotal = (TextView) view.findViewById(R.id.needTotal);
        progressBar = (RoundProgressBar) view.findViewById(R.id.pb);
        TextView tvPbDetail = (TextView) view.findViewById(R.id.tv_pb_detail);
        tvPbDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a tap on the detail text does nothing.
                if (listener != null) {
                    listener.onDetailClick();
                }
            }
        });
    }

    public void setLab(String lab) {
        tvLab.setText(lab);
    }

    public void setTv1(String tv1) {
        tvClockTotal.setText(tv1);
    }

    public void setTv2(String tv2) {
        tvNeedTotal.setText(tv2);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to react when the detail text is tapped.
     */
    public interface ProgressListener {
        void onDetailClick();
    }
}
