/*
 * Shows the start-screen advert passed as the serializable "DATA" extra, then moves on to
 * HomeActivity. With no advert it leaves at once. Otherwise Glide loads the image and a
 * CountDownTimer updates the skip label every second. The screen ends when the timer finishes,
 * when skip is tapped, or when the image is tapped with jumping enabled. The "TYPE" extra, which
 * defaults to 1, is passed on to the detail screen.
 */
package com.velrania.teacher.module.start.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.start.entity.StartAd;

public class StartAdActivity extends XybActivity implements View.OnClickListener {

    private StartAd.StartAdInfo adInfo;

    private TextView skipText;

    private AdCountDownTimer countDownTimer;

    private int launchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_ad);

        adInfo = (StartAd.StartAdInfo) getIntent().getSerializableExtra("DATA");//启动页广告
        launchType = getIntent().getIntExtra("TYPE",1);
        if(adInfo!=null){//启动页广告
            ImageView imageView_AD=(ImageView) findViewById(R.id.iv_ad);
            imageView_AD.setOnClickListener(this);
            skipText = (TextView) findViewById(R.id.tv_jump);
            skipText.setOnClickListener(this);
            //加载广告
                  Glide.with(context).load(adInfo.getAdvert_img_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView_AD);
            //初始化计时器
            startCountDown(adInfo.getAdvert_show_seconds());
        }else{//无广告
            loadReminderNews();
        }
    }

    private void startCountDown(int second) {
        skipText.setText("跳过(" + second + "秒)");
        if (countDownTimer == null) {
            // The total is seconds times 1000, so 5 gives 5000 ms with 1000 ms ticks. The timer is
            // created only once and reused if this runs again.
            countDownTimer = new AdCountDownTimer(second * 1000, 1000);
        }
        countDownTimer.start();
    }

    // 广告倒计时的类，第一个参数表示总时间，第二个参数表示间隔时间。
    class AdCountDownTimer extends CountDownTimer {

        public AdCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 4999 ms left shows as 4 seconds.
            skipText.setText("跳过(" + millisUntilFinished / 1000 + "秒)");
        }

        @Override
        public void onFinish() {
            skipText.setText("跳过(" + 0 + "秒)");
            // When the countdown ends, the screen moves on just as it does when skip is tapped.
            loadReminderNews();
        }
    }

    private void loadReminderNews() { //默认加载主页
        // Types 1 and 2 both open HomeActivity; any other value starts nothing and only finishes
        // this activity.
        switch (launchType) {
            case 1:
                startActivity(new Intent(context,HomeActivity.class));
                break;
            case 2:
                startActivity(new Intent(context,HomeActivity.class));
                    break;
            }
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent ;
        switch (v.getId()) {
            case R.id.tv_jump://跳转主页
                countDownTimer.cancel();
                loadReminderNews();
                break;
            case R.id.iv_ad://广告
                if(adInfo.getAdvert_jump_switch()==1){//跳转
                    // The timer is cancelled first so its onFinish cannot also open HomeActivity
                    // after the detail screen starts.
                    countDownTimer.cancel();
                    intent = new Intent(context,StartAdDetailActivity.class);
                    intent.putExtra("DATA",adInfo);
                    intent.putExtra("TYPE",launchType);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling here stops any later tick or finish from running against a destroyed
            // activity.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
