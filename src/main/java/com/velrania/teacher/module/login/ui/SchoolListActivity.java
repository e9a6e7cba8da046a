/*
 * Lets the user pick a school in one of two ways: by drilling down a province, city and school
 * linkage picker, or by typing a name into a search box above a SearchListView overlay. The
 * LinkageDataHelper gets each level's items from the AddressPickerPresenter stored in
 * addressSource. The search box passes its text to SearchListView, which calls back onSearch; this
 * activity then runs SchoolSearchApi.searchSchools and returns the response through showLoading,
 * showResults and hideLoading. Both paths end the same way: a pick whose isPartner is 0 shows a
 * notice dialog and leaves the screen open, and any other pick posts an RxSelectSchool under
 * "SELECT_SCHOOL_EVENT" on RxBus and finishes. The overlay appears when the keyboard opens, and it
 * is hidden by a background tap or by a keyboard close while there are no results.
 */
package com.velrania.teacher.module.login.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.ScreenUtils;
import com.dorvabex.weight.CustomDialog;
import com.dorvabex.weight.EditTextWithDel;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxSelectSchool;
import com.velrania.teacher.login.api.SchoolSearchApi;
import com.velrania.teacher.login.presenter.AddressPickerPresenter;
import com.velrania.teacher.login.view.AddressPickerSource;
import com.velrania.teacher.login.view.SchoolSelectView;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.login.entity.SchoolSearchPYVO;
import com.velrania.teacher.module.login.linkage_data_selecte.LinkageDataHelper;
import com.velrania.teacher.module.login.linkage_data_selecte.LinkageDataLoader;
import com.velrania.teacher.module.login.linkage_data_selecte.LinkageSelectListener;

import java.util.List;

import okhttp3.Request;

public class SchoolListActivity extends XybActivity implements SchoolSelectView {

    @BindView(R.id.fly_content)
    FrameLayout flyContent;
    @BindView(R.id.etwd)
    EditTextWithDel etwd;
    @BindView(R.id.search_list_view)
    SearchListView searchListView;
    @BindView(R.id.lly_search_list)
    LinearLayout llySearchList;

    /**
     * One title per linkage level, in the order province, city, school, which matches the loader
     * methods below: root items load provinces, sibling items load cities and child items load
     * schools.
     */
    private String[] levelTitles = {"省份", "城市", "院校"};
    private LinkageDataHelper linkageHelper;
    private AddressPickerSource addressSource;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SchoolListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_list);
        // Binding must run before initView and the keyboard listener, because both dereference the
        // bound fields flyContent, etwd, searchListView and llySearchList.
        ButterKnife.bind(this);
        // 数据加载源
        addressSource = new AddressPickerPresenter(this, this);
        // addressSource must be assigned before initView, because the linkage loader created there
        // forwards each of its three loads to it.
        initView();
        // 监听软键盘的事件
        setOnKeyboardStateListener(new com.dorvabex.utils.KeyboardStateHelper.OnKeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean show) {
                // Opening the keyboard always reveals the overlay; closing it hides the overlay
                // only when the result list is empty, so results from a finished search stay
                // visible after the keyboard drops.
                if (show) {
                    showSearchList();
                } else {
                    List<SchoolSearchPYVO> schoolList = searchListView.getDataList();
                    // 关闭键盘，搜索结果列表为空，隐藏搜索列表
                    if (schoolList == null || schoolList.size() == 0) {
                        hideSearchList();
                    }
                }
            }
        });
    }

    /**
     * Wires both selection paths: the linkage picker placed into flyContent, and the search box
     * feeding the SearchListView overlay whose onSearch callback performs the network request.
     */
    private void initView() {
        // 省份、城市、院校联动选择
        linkageHelper = new LinkageDataHelper(context, new LinkageDataLoader() {
            @Override
            public void loadRootItems(LinkageDataLoader.ResultCallback<Id8NameVO> callback) {
                // Each loader method delegates to addressSource with the item the user chose one
                // level up and passes the helper's callback through unchanged.
                addressSource.loadProvinces(callback);
            }

            @Override
            public void loadSiblingItems(Id8NameVO item, LinkageDataLoader.ResultCallback<Id8NameVO> callback) {
                addressSource.loadCities(item, callback);
            }

            @Override
            public void loadChildItems(Id8NameVO item, LinkageDataLoader.ResultCallback<Id8NameVO> callback) {
                addressSource.loadSchools(item, callback);
            }

            @Override
            public void loadSearchItems(Id8NameVO item, LinkageDataLoader.ResultCallback<Id8NameVO> callback) {

            }
        });
        linkageHelper.setTitles(levelTitles);
        linkageHelper.init();
        linkageHelper.setOnSelectListener(new LinkageSelectListener() {
            @Override
            public void onTabChanged(int level) {
            }

            @Override
            public void onItemChanged(int level, Id8NameVO province, Id8NameVO city, Id8NameVO school, Id8NameVO county) {

            }

            @Override
            public void onConfirm(int level, Id8NameVO province, Id8NameVO city, Id8NameVO school, Id8NameVO county) {
                // isPartner 0 only shows the not-yet-open notice and keeps this screen; any other
                // value sends the picked school as RxSelectSchool(1, school) on
                // SELECT_SCHOOL_EVENT and closes the activity.
                if (school.getIsPartner() == 0) {
                    new CustomDialog.Builder(context)
                            .setMessage("目前仅对云启合作院校开放，其他院校暂不开放，具体开放时间敬请期待！").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                } else {
                    RxBus.getInstance().post("SELECT_SCHOOL_EVENT", new RxSelectSchool(1, school));
                    finish();
                }
            }
        });

        // 联动选择院校
        flyContent.removeAllViews();
        // flyContent is emptied first so the picker's view becomes its only child, and then level
        // 0 is made current so the picker starts at the first title.
        flyContent.addView(linkageHelper.getView());
        linkageHelper.setCurrentLevel(0);

        // 搜索院校
        etwd.getEditText().setHint("院校名称");
        etwd.setMaxEms(20);
        etwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit is forwarded unchanged; SearchListView applies the 500 ms delay and
                // the two-character minimum, so no checks happen here.
                searchListView.onTextChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The overlay list gets two thirds of element 1 of the array from
        // ScreenUtils.getScreenSize; the integer division runs before the multiply, so 2000 gives
        // 2000/3 = 666 and then 666*2 = 1332.
        int height = ScreenUtils.getScreenSize(activity, false)[1] / 3 * 2;
        searchListView.getLayoutParams().height = height;
        searchListView.setEmptyStr("未找到该学校");
        searchListView.setListener(new SearchListView.SearchListener() {
            @Override
            public void onSchoolClick(SchoolSearchPYVO schoolSearchPYVO) {
                if (schoolSearchPYVO.getIsPartner() == 0) {
                    new CustomDialog.Builder(context)
                            .setMessage("目前仅对云启合作院校开放，其他院校暂不开放，具体开放时间敬请期待！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                } else {
                    // A search hit has a different type from the picker's Id8NameVO, so its id,
                    // name and isPartner are copied into a new Id8NameVO; SELECT_SCHOOL_EVENT
                    // subscribers therefore receive the same type from both paths.
                    Id8NameVO id8NameVO = new Id8NameVO();
                    id8NameVO.setId(schoolSearchPYVO.getSchoolId());
                    id8NameVO.setName(schoolSearchPYVO.getSchoolName());
                    id8NameVO.setIsPartner(schoolSearchPYVO.getIsPartner());
                    RxBus.getInstance().post("SELECT_SCHOOL_EVENT", new RxSelectSchool(1, id8NameVO));
                    finish();
                }
            }

            @Override
            public void onSearch(final String content) {
                // The request callbacks drive the overlay: onResponse shows its loading view,
                // onStart hides it, and onSuccess hands the typed content and the response to
                // showResults, which filters by that content.
                SchoolSearchApi.searchSchools(context, SchoolListActivity.this, false, content,
                        new ResultCallback<XybJavaResponseBean<List<SchoolSearchPYVO>>>() {

                            @Override
                            public void onResponse(Request response) {
                                super.onResponse(response);
                                searchListView.showLoading();
                            }

                            @Override
                            public void onSuccess(final XybJavaResponseBean<List<SchoolSearchPYVO>> result) {
                                searchListView.showResults(content, result);
                            }
                            @Override
                            public void onStart() {
                                super.onStart();
                                searchListView.hideLoading();
                            }
                        });
            }
        });
    }

    private void hideSearchList() {
        llySearchList.setVisibility(View.GONE);
    }

    private void showSearchList() {
        llySearchList.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.v_list_background})
    public void onViewClicked(View view) {
        // A tap on v_list_background hides only the search overlay and keeps the activity open,
        // while back finishes the activity.
        switch (view.getId()) {
            case R.id.v_list_background:
                hideSearchList();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
