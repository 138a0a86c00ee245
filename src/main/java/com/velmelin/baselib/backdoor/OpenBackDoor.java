/*
 * Opens BackDoorActivity, passing map as the Hosts extra, on the eleventh quick call. Each call
 * bumps the shared static clickCount and schedules that count's reset to zero three seconds later.
 */
package com.velmelin.baselib.backdoor;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import java.util.HashMap;

/**
 * 连续点击十次进入后台配置页面
 * 请不要改动，后台配置
 */
public enum OpenBackDoor {
    instance;
    static int clickCount = 0;

    public void openBackDoor(final Activity act ,final HashMap<String ,String> map){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clickCount = 0;
            }
        }, 3000);
        // The check comes before the increment, so calls one to ten raise the count to 10 and the
        // eleventh call launches the screen.
        if (clickCount == 10) {
            clickCount = 0;
            Intent intent = new Intent(act, BackDoorActivity.class);
            intent.putExtra("Hosts",map);
            act.startActivity(intent);
        }
        clickCount++;
    }

}
