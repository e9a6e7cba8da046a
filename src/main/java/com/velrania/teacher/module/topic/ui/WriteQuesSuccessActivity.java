/*
 * Lists inviters in a horizontal RecyclerView and forwards the invite and more actions to a
 * QuestionInvitePresenter. onCreate binds the views, creates the presenter and asks it to load
 * inviters. Results come back through the WriteQuesSuccessView methods: initView, upDataRv and
 * updataInviter.
 */
package com.velrania.teacher.module.topic.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.question.presenter.InvitePresenterImpl;
import com.velrania.teacher.question.presenter.QuestionInvitePresenter;
import com.velrania.teacher.module.topic_invite.adapter.InviteQSAdapter;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.util.ArrayList;
import java.util.List;

public class WriteQuesSuccessActivity extends XybActivity implements WriteQuesSuccessView{
    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The adapter holds this same list, so entries added by updataInviter show up after a notify.
     */
    private List<InviterData> inviters = new ArrayList<>();
    private InviteQSAdapter adapter;
    private QuestionInvitePresenter presenter;

    /**
     * Creates the adapter, so upDataRv and updataInviter depend on this having run first.
     */
    @Override
    public void initView() {
        tvTitle.setText(R.string.topic);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        adapter = new InviteQSAdapter(context, inviters);
        // Invite and more clicks are passed unchanged to the presenter.
        adapter.setListener(new InviteQSAdapter.OnInviteClickListener() {
            @Override
            public void onInviteClick(InviterData inviterData) {
                presenter.inviteUser(inviterData);
            }

            @Override
            public void onMoreClick() {
                presenter.openInvitePage();
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_ques_success);
        ButterKnife.bind(WriteQuesSuccessActivity.this);
        // The presenter must exist before loadInviters is called on the next line.
        presenter = new InvitePresenterImpl(this, this);
        presenter.loadInviters();
    }

    @OnClick(R.id.lly_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void upDataRv() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updataInviter(List<InviterData> inviters) {
        // Appends rather than replaces, so two calls keep both batches.
        this.inviters.addAll(inviters);
        adapter.notifyDataSetChanged();
    }

}
