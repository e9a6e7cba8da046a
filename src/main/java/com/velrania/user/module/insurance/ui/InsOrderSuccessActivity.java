/*
 * Confirmation screen shown after a successful insurance payment, with its title set to the
 * Chinese label for payment success. The top back area and the back button both close it. The
 * order list button closes it and opens InsOrderListActivity, with no extras, in its place.
 */
package com.velrania.user.module.insurance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;

public class InsOrderSuccessActivity extends XybActivity {
    @BindView(R.id.lly_back) LinearLayout llyBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.btn_order_list) Button btnOrderList;
    @BindView(R.id.btn_back) Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_order_success);
        ButterKnife.bind(this);
        tvTitle.setText("支付成功");
    }

    @OnClick({R.id.lly_back, R.id.btn_order_list, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.btn_order_list:
                // finish only marks this activity to close, so startActivity on the next line
                // still launches the list from this context, and the success screen is not left
                // behind it.
                finish();
                startActivity(new Intent(context,InsOrderListActivity.class));
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
