/*
 * Shows a drop-down list of the "topic" entries from the same map request and popup layout that
 * BlogPopup uses, and lets the owner pick one. Loading starts in the constructor, before the popup
 * is first shown. The request callback switches between the progress bar, a message text and the
 * refilled adapter. Taps, showing and dismissal are passed to one optional Listener.
 */
package com.velrania.teacher.module.home.weight;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.PopupHelper;
import com.dorvabex.utils.ScreenUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.api.SsBangdiMapRequest;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.home.adapter.BangdiAdapter;
import com.velrania.teacher.module.home.entity.SsBangdiEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class TopicPopup implements PopupWindow.OnDismissListener {

    /**
     * The owner's hooks. Each one is ignored while the listener is null.
     */
    public interface Listener {
        void onShow();

        void onItemSelected(Id8NameVO item);

        void onDismiss();
    }

    private Listener listener;

    private PopupHelper popupWindow;

    private ListView listView;

    private ProgressBar progressBar;

    private TextView emptyView;

    private BangdiAdapter adapter;

    /**
     * The adapter receives this list when it is created. It is cleared before every refill and by
     * refresh.
     */
    private List<SsBangdiEntity> items = new ArrayList<SsBangdiEntity>();

    private Activity activity;

    /**
     * Reused for every request, including the retries started from the error text.
     */
    private RequestTag loader;

    public TopicPopup(Activity activity, View view, RequestTag loader) {
        super();
        this.activity = activity;
        this.loader = loader;
        initView(activity, view);
        loadData();
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private void initView(Activity activity, View view) {
        View contentView = View.inflate(activity, R.layout.view_pop_bd, null);
        int[] ps = ScreenUtils.getScreenSize(activity, true);
        // The first screen dimension is passed whole and the second is cut to five-twelfths, with
        // truncating integer division. For example, 2400 / 12 * 5 = 1000, and 2410 gives 200 * 5 =
        // 1000 as well.
        popupWindow = new PopupHelper(view, contentView, ps[0], ps[1] / 12 * 5);
        // Any dismissal of the underlying PopupWindow reaches listener.onDismiss through this
        // object.
        popupWindow.getPopupWindow().setOnDismissListener(this);

        listView = (ListView) contentView.findViewById(R.id.lv_school);
        progressBar = (ProgressBar) contentView.findViewById(R.id.pb_school);
        emptyView = (TextView) contentView.findViewById(R.id.tv_school_empty);
        adapter = new BangdiAdapter(activity, items);
        listView.setAdapter(adapter);
        // A selected row reaches the owner as the adapter's Id8NameVO.
        adapter.setOnItemClickListener(new BangdiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Id8NameVO item) {
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });
    }

    private void loadData() {
        SsBangdiMapRequest.getSsBangdiMap(activity, loader, false,
                new ResultCallback<XybJavaResponseBean<Map<String, List<SsBangdiEntity>>>>() {

                    @Override
                    public void onResponse(Request request) {
                        // Clears any earlier message and shows the progress bar.
                        emptyView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(XybJavaResponseBean<Map<String, List<SsBangdiEntity>>> resultBean) {
                        // Any code other than 200 is treated as no data.
                        if (resultBean.getCode() == 200) {
                            items.clear();
                            // A null data map shows the "no data" text. A missing "topic" entry
                            // leaves the list empty with no message.
                            if (resultBean.getData() != null) {
                                List<SsBangdiEntity> blogItemList = resultBean.getData().get("topic");
                                if (blogItemList != null) {
                                    adapter.replaceData(blogItemList);
                                }
                            } else {
                                emptyView.setText("暂无数据");
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            emptyView.setText("暂无数据");
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        // The text reports that loading failed and invites a tap to retry. The tap
                        // calls loadData again.
                        emptyView.setText("数据获取失败，点击重试");
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadData();
                            }
                        });
                    }

                    @Override
                    public void onStart() {
                        // Hides the progress bar made visible in onResponse.
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    public void refresh() {
        // The shown list is cleared first, so old topics do not stay visible during the reload.
        items.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    public void show(View view, int offsetX, int offsetY) {
        // The listener hears onShow only once the popup is on screen.
        popupWindow.show(view, offsetX, offsetY);
        if (listener != null) {
            listener.onShow();
        }
    }

    public void dismiss() {
        // The owner is told of the dismissal through onDismiss, not by this method.
        popupWindow.dismiss();
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
