/*
 * Renders a list of InviterData as HeaderLayout cells, one per inviter, each given that inviter's
 * uid, user name and avatar URL. There is a single view type, so onCreateViewHolder always
 * inflates item_invite_hlist and onBindViewHolder fills the HeaderLayout found under R.id.hl; a
 * null list counts as empty.
 */
package com.velrania.teacher.module.topic_invite.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.module.topic_invite.entity.InviterData;

import java.util.List;

public class InviteHListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the constructor, so after changing it the caller must notify the
     * adapter.
     */
    private List<InviterData> inviters;
    private Context context;

    public InviteHListAdapter(Context context, List<InviterData> inviters) {
        this.inviters = inviters;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to index it.
        return inviters == null ? 0 : inviters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final InviterData inviter = inviters.get(position);

        // Every holder comes from onCreateViewHolder as a HeaderViewHolder, so this check passes
        // for each row.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.headerLayout.setUid(inviter.getUid());
            headerViewHolder.headerLayout.setName(inviter.getUserName());
            headerViewHolder.headerLayout.setHeaderUrl(inviter.getAvatar());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(View.inflate(context, R.layout.item_invite_hlist, null));
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderLayout headerLayout;

        public HeaderViewHolder(View view) {
            super(view);
            initViews(view);
        }

        private void initViews(View view) {
            // Looked up once per holder and reused on every rebind.
            headerLayout = (HeaderLayout) view.findViewById(R.id.hl);

        }
    }
}
