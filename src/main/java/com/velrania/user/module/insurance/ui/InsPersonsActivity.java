/*
 * Shows a list of InsPerson entries that a presenter loads, with pull-to-refresh, an empty-state
 * panel and live updates from an RxBus event stream. onCreate binds the views, creates the
 * presenter, calls init(true) and subscribes to the "INS_PERSON_EVENT" key. onResume reloads
 * through the presenter on every resume. The persons list is shared with the adapter, and the
 * presenter drives the screen through the InsPersonsView callbacks. The adapter is created only in
 * initView, so the click handlers and bus events assume initView has already run.
 */
package com.velrania.user.module.insurance.ui;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.dorvabex.utils.RxBus;
import com.velrania.user.module.insurance.adapter.InsPersonListAdapter;
import com.velrania.user.module.insurance.presenter.InsPersonsPresenter;
import com.velrania.user.module.insurance.presenter.InsPersonsPresenterImpl;
import com.velrania.user.module.insurance.entity.InsPerson;
import com.velrania.user.module.insurance.entity.RxInsPerson;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class InsPersonsActivity extends XybActivity implements InsPersonsView {

    @BindView(R.id.lly_back) LinearLayout llyBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.btn_ok) Button btnOk;
    @BindView(R.id.lly_btn) LinearLayout llyBtn;
    @BindView(R.id.lly_empty) LinearLayout llyEmpty;
    @BindView(R.id.ptr_frame) PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.tv_right) TextView tvRight;

    /**
     * Built in onCreate with this activity passed as both arguments.
     */
    private InsPersonsPresenter presenter;
    private InsPersonListAdapter adapter;

    /**
     * The adapter is given this same list in initView, so changes here show only after
     * adapter.notifyDataSetChanged().
     */
    private List<InsPerson> persons = new ArrayList<>();

    /**
     * Kept so onDestroy can unregister the exact observable that was subscribed.
     */
    private Observable<RxInsPerson> personEvents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_persons);
        ButterKnife.bind(this);
        presenter = new InsPersonsPresenterImpl(this, this);
        // The adapter and pull-to-refresh setup live in initView, so anything that touches adapter
        // needs that callback to have run first.
        presenter.init(true);

        // Receives whatever is posted on the bus under this key; onDestroy must remove it with the
        // same key.
        personEvents = RxBus.getDefault().toObservable("INS_PERSON_EVENT");
        personEvents.subscribe(new Action1<RxInsPerson>() {
            @Override
            public void call(RxInsPerson insPersonRxInsPerson) {
                onPersonEvent(insPersonRxInsPerson);
            }

            public void onPersonEvent(RxInsPerson insPersonRxInsPerson) {
                // type 1: person added, type 2: person edited
                switch (insPersonRxInsPerson.getType()) {
                    case 1:
                        // An add event with a null person changes nothing, but the empty-view
                        // check below still runs.
                        if (insPersonRxInsPerson.getInsPerson() != null) {
                            presenter.onPersonAdded();
                            persons.add(insPersonRxInsPerson.getInsPerson());
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        InsPerson editedPerson = insPersonRxInsPerson.getInsPerson();
                        if (editedPerson != null) {
                            int position = -1;
                            int size = persons.size();
                            // Finds the first entry with the same id; editedPerson.getId() must
                            // not be null or equals throws. Example: ids [a, b, c] and an edit of
                            // b give position 1.
                            for (int i = 0; i < size; i++) {
                                if (editedPerson.getId().equals(persons.get(i).getId())) {
                                    position = i;
                                    break;
                                }
                            }
                            // Replacing in place keeps the order, so b stays at index 1; if the id
                            // is not found, the edit is ignored.
                            if (position != -1) {
                                persons.remove(position);
                                persons.add(position, editedPerson);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
                // Runs after every event, including unknown types, so the empty panel always
                // matches the list size.
                if (persons.size() > 0) {
                    hideEmptyView();
                } else {
                    showEmptyView();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, the first one included; because updataList appends, a reload
        // needs clear() to run first or rows are shown twice.
        presenter.loadPersons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery so no event can reach the adapter after the activity is destroyed.
        RxBus.getDefault().removeObservable("INS_PERSON_EVENT", personEvents);
    }

    @OnClick({R.id.lly_back, R.id.btn_ok, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.btn_ok:
                // Passes on whatever selection the adapter holds, which may be none.
                presenter.confirmSelect(adapter.getSelectedPerson());
                break;
            case R.id.tv_right:
                presenter.addPerson();
                break;
        }
    }

    @Override
    public void initView(int pageType) {
        // A staggered grid with one span behaves as a single vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter gets the same persons list, so every change here needs a
        // notifyDataSetChanged call.
        adapter = new InsPersonListAdapter(context, pageType, persons);
        recyclerView.setAdapter(adapter);
        adapter.setOnPersonSelectListener(new InsPersonListAdapter.OnPersonSelectListener() {
            @Override
            public void onPersonSelected(InsPerson person) {
                // The adapter's select callback is routed to editPerson.
                presenter.editPerson(person);
            }
        });

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        ptrFrame.setHeaderView(header);
        // The header is both shown and registered as a UI handler so it follows the pull and
        // refresh states.
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the recycler view is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header keeps spinning until the presenter calls refreshComplete.
                presenter.refresh();
            }
        });

        // page type 1: plain list, page type 2: selection with confirm button
        switch (pageType) {
            case 1:
                tvTitle.setText("常用保险被保人");
                llyBtn.setVisibility(View.GONE);
                break;
            case 2:
                tvTitle.setText("选择被保人");
                llyBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void updataList(InsPerson selectedPerson, List<InsPerson> data) {
        // Appends to the current rows, then marks the first row whose id matches selectedPerson;
        // with ids [a, b] and selected b, position 1 is marked.
        persons.addAll(data);
        if (selectedPerson != null) {
            int size = persons.size();
            for (int i = 0; i < size; i++) {
                if (selectedPerson.getId().equals(persons.get(i).getId())) {
                    // The position is set before the notify below, so the redraw shows it.
                    adapter.setSelectedPosition(i);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        llyEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        llyEmpty.setVisibility(View.GONE);
    }

    @Override
    public void clear() {
        // Empties the shared list so the next updataList starts from zero.
        persons.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComplete() {
        // Hides the pull-to-refresh header that onRefreshBegin started.
        ptrFrame.refreshComplete();
    }
}
