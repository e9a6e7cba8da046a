/*
 * Shows a contacts screen by placing a new InteractionFragment into fly_content under the tag
 * "contacts" and setting the title from R.string.contacts; the back row only finishes the
 * activity.
 */
package com.velrania.teacher.module.msg.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.module.home.ui.InteractionFragment;

public class ContactsActivity extends XybActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);

        tvTitle.setText(R.string.contacts);
        InteractionFragment interactionFragment = new InteractionFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // When the activity is recreated onCreate runs again, and replace removes any fragment
        // restored into fly_content, so only one InteractionFragment is shown.
        ft.replace(R.id.fly_content, interactionFragment, "contacts");
        ft.commit();
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }
}
