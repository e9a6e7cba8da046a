/*
 * Launch screen: it sets its layout, initialises NetworkManager with this activity, logs the start
 * and records start-up step 0 with the buried-data collector. It then creates a
 * StartNavigatorImpl, passing itself as both arguments, and does no other work of its own.
 */
package com.velrania.teacher.module.start.ui;

import android.os.Bundle;

import com.dorvabex.autolayout.AutoLayoutActivity;
import com.dorvabex.utils.LogUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.config.NetworkManager;
import com.velrania.teacher.module.buried_data.collector.BuriedDataCollector;
import com.velrania.teacher.start.StartNavigator;
import com.velrania.teacher.start.StartNavigatorImpl;

public class StartActivity extends AutoLayoutActivity implements StartView {
    private StartNavigator presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        NetworkManager.init(this);
        LogUtils.log("BD_LOG", "启动页正常启动");
        //记录启动步骤
        BuriedDataCollector.getInstance(getApplicationContext()).onProgress(0);
        presenter = new StartNavigatorImpl(this, this);
    }


}
