/*
 * Binds a SignCommonView to the activity through BasePresenter and declares SignMarker, adding no
 * members of its own.
 */
package com.velrania.teacher.sign.presenter;

import android.app.Activity;

import com.velrania.teacher.base.BasePresenter;
import com.velrania.teacher.sign.view.SignCommonView;
import com.velrania.teacher.sign.view.SignMarker;

public class SignPlanPresenter extends BasePresenter<SignCommonView> implements SignMarker {

    public SignPlanPresenter(Activity activity, SignCommonView view) {
        super(activity, view);
    }


}
