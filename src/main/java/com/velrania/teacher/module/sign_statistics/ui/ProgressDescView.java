/*
 * Compound view that inflates a layout holding a round progress bar, a label, two count texts and
 * a detail link, and forwards setter calls to those children. Every constructor chains to the
 * three-argument one, whose initView call resolves the children, so the setters can be used right
 * after construction. Taps on the detail text reach whichever DetailClickListener was set last.
 */
package com.velrania.teacher.module.sign_statistics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.weight.RoundProgressBar;
import com.velrania.teacher.R;

public class ProgressDescView extends LinearLayout {

    private RoundProgressBar progressBar;
    private TextView labView, clockTotalView, needTotalView;
    private DetailClickListener listener;

    public ProgressDescView(Context context) {
        this(context, null);
    }

    public ProgressDescView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressDescView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setLab(String lab) {
        labView.setText(lab);
    }

    public void setListener(DetailClickListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setTv1(String tv1) {
        clockTotalView.setText(tv1);
    }

    public void setTv2(String tv2) {
        needTotalView.setText(tv2);
    }

    private void initView() {
        // Inflated without a parent and then added, so the inflated layout becomes a child of this
        // LinearLayout.
        View view = inflate(getContext(), R.layout.progress, null);
        addView(view);
        labView = view.findViewById(R.id.tv_lab);
        clockTotalView = view.findViewById(R.id.clockTotal);
        needTotalView = view.findViewById(R.id.needTotal);
        progressBar = view.findViewById(R.id.pb);
        TextView textView = view.findViewById(R.id.tv_pb_detail);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setListener, or after it was given null, are ignored.
                if (listener != null) {
                    listener.onDetailClick();
                }
            }
        });
    }

    public interface DetailClickListener {
        void onDetailClick();
    }
}
