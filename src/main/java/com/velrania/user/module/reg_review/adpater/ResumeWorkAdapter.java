/*
 * Shows a list of images, one row per ImgInfo, with Glide loading each url into the row's picture
 * and the row's delete icon hidden. The adapter keeps the list object the constructor was given,
 * so addImage appends to that same list and then redraws all rows. A tap on a row is passed to the
 * listener set through setOnItemClickListener, and is ignored while no listener is set.
 */
package com.velrania.user.module.reg_review.adpater;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.velrania.user.R;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.module.reg_review.entity.ImgInfo;

import java.util.ArrayList;

public class ResumeWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * This is the caller's own list, so edits from outside also change what is shown, but they
     * appear only after a notify call.
     */
    private ArrayList<ImgInfo> imgList;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Null until setOnItemClickListener is called, and clicks are dropped while it is null.
     */
    private OnItemClickListener<ImgInfo> listener;


    public ResumeWorkAdapter(Activity activity, ArrayList<ImgInfo> list) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        imgList = list;
    }

    /**
     * Appends to the end of the list, then calls notifyDataSetChanged, which rebinds every visible
     * row and not only the new one.
     */
    public void addImage(ImgInfo imgInfo) {
        imgList.add(imgInfo);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row uses the same image layout.
        RecyclerView.ViewHolder holder = new ImgViewHolder(inflater.inflate(R.layout.item_resume_work_8_img,
                null));

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImgViewHolder) {
            final ImgViewHolder imgViewHolder = (ImgViewHolder) holder;
            // There is no header or footer, so position is the list index directly: position 2 is
            // the third ImgInfo.
            final ImgInfo info = imgList.get(position);
            Glide.with(activity).load(info.getUrl()).d(R.
                    drawable.icon_img_stub).j(R.drawable.icon_img_stub).into(imgViewHolder.picView);
            // the delete button is not used in this list
            imgViewHolder.deleteView.setVisibility(View.GONE);
            // The listener receives the position and ImgInfo captured when this row was bound.
            imgViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onItemClick(position, info);
                    }
                }
            });
        }
    }
    
    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return imgList.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class ImgViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        ImageView picView;
        ImageView deleteView;

        public ImgViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            layout = (RelativeLayout) view.findViewById(R.id.rly_certificate);
            picView = (ImageView) view.findViewById(R.id.iv_pic);
            deleteView = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }

    /**
     * The click handlers read this field when a tap happens, so a listener set or replaced after
     * binding still gets clicks on rows that are already shown.
     */
    public void setOnItemClickListener(OnItemClickListener<ImgInfo> listener){
        this.listener = listener;
    }
}
