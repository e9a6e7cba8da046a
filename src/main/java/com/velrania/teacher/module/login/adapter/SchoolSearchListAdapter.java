/*
 * Binds each pinyin search result to a row of a RecyclerView list. The school name is rendered
 * with its matched span wrapped in a colour tag, and a tap on a row goes to the listener given
 * through setItemClickListener. The span comes from the start and end indices stored on each item,
 * so those must be set before the list is shown.
 */
package com.velrania.teacher.module.login.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.CommonAdapter;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.login.entity.SchoolSearchPYVO;

import java.util.List;

public class SchoolSearchListAdapter extends CommonAdapter<SchoolSearchPYVO> {

    /**
     * Null until setItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemResultListener<SchoolSearchPYVO> itemClickListener;

    public SchoolSearchListAdapter(Context context, List<SchoolSearchPYVO> datas) {
        super(context, R.layout.item_school_search_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final SchoolSearchPYVO item, final int position) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);

        String name = item.getSchoolName();
        // Requires 0 <= startIndex <= endIndex <= name length, or substring throws; for example
        // "ABCDE" with 1 and 3 gives "A<font color=#999999>BC</font>DE".
        int startIndex = item.getStartIndex();
        int endIndex = item.getEndIndex();

        // Grey out the matched part of the school name
        String html = name.substring(0,startIndex) + "<font color=#999999>" + name.substring(startIndex,endIndex) + "</font>" + name.substring(endIndex,name.length());

        tvName.setText(Html.fromHtml(html));

        // position is captured when the row is bound, so the listener gets the index this row had
        // at its last bind.
        holder.setOnClickListener(R.id.lly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemResult(position, item);
                }
            }
        });
    }

    public void setItemClickListener(OnItemResultListener<SchoolSearchPYVO> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
