/*
 * Shows a dialog whose image opens a mini program page. When a user is logged in, their uid is
 * added to the path as an appkey query parameter.
 */
package com.velrania.teacher.module.home.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velrania.teacher.R;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;

public class ToXcxDialog extends Dialog {


    private Context context;
    public ToXcxDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Stytle);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parent = inflater.inflate(R.layout.view_dialog_to_xcx, null);
        this.setCanceledOnTouchOutside(false); // 设置点击Dialog以外不关闭对话框
        // Together with the line above, neither an outside tap nor the back key can close this
        // dialog.
        this.setCancelable(false);
        this.addContentView(parent, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.context = context;
        parent.findViewById(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user gets the bare path. A logged-in user gets "?appkey=" followed
                // by the uid from UserSession.
                String path = "fifthBag/followWx/followWx";
                if (UserSession.isLoggedIn(context)) {
                    path = "fifthBag/followWx/followWx?appkey=" + UserSession.getUid(context);
                }
                // Opening the mini program does not dismiss the dialog.
                UiHelper.openMiniProgram(ToXcxDialog.this.context, path);
            }
        });
    }

}
