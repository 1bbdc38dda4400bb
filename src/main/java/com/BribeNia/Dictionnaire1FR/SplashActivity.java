/*
 * Launch screen that shows the app name over a rotating image for one second and then opens
 * MainActivity. Each creation also registers an inexact repeating alarm that broadcasts to
 * AlarmActivity every two days, first firing two days from now. Before posting the hand-off,
 * onCreate compares the package name and the app_version string with fixed values and throws if
 * either differs.
 */
package com.BribeNia.Dictionnaire1FR;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.BribeNia.Dictionnaire1FR.ui.MainActivity;

import java.util.Calendar;

public class SplashActivity extends AppCompatActivity {
    public Context context;

    @Override
    public void onBackPressed() {
        // Only finishes the splash; MainActivity is not started from here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        this.context = this;
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);

        TextView nom_livre = findViewById(R.id.book_txt);
        nom_livre.setText(this.getString(R.string.app_name));
        nom_livre.setTextColor(Color.parseColor("#FFFFFF"));

        Calendar cal = Calendar.getInstance();

        cal.add(Calendar.SECOND, 5);

        Intent intent = new Intent(context, AlarmActivity.class);
        // Request code 0 with an equal intent yields the same PendingIntent on each launch, so the
        // alarm below replaces the earlier one instead of adding another.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);

        long firstTime = System.currentTimeMillis();
        // INTERVAL_DAY is 86,400,000 ms, so the first alarm falls 172,800,000 ms after now.
        firstTime += AlarmManager.INTERVAL_DAY * 2;// two days in milliseconds
        // Schedule the alarm!
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (am != null) {
            // RTC_WAKEUP uses wall-clock time and wakes the device. Inexact repeating lets the
            // system shift delivery to batch alarms.
            am.setInexactRepeating(AlarmManager.RTC_WAKEUP, firstTime,
                    AlarmManager.INTERVAL_DAY * 2, sender);
        }
        View imgView = findViewById(R.id.imageView1);
        Animation animRotate = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.rotator);
        imgView.startAnimation(animRotate);
        // Throws NullPointerException unless both the package name and the app_version string
        // equal these literals, ending onCreate before the timer is posted.
        if (getPackageName().compareTo("com.example.Dictionnaire1FR") == 0
                && getResources().getString(R.string.app_version).compareTo(
                "1924027357") == 0) {
        } else
            throw new NullPointerException();
        if (getResources().getString(R.string.app_version).compareTo(
                "1924027357") != 0)
            throw new NullPointerException();
        // open the main screen after 1 second
        (new Handler()).postDelayed(new Runnable() {

            @Override
            public void run() {
                // Back during the splash finished it, so the main screen is not opened.
                if (SplashActivity.this.isFinishing()) return;
                // Uses an explicit intent to MainActivity. Finishing afterwards removes the splash
                // from the back stack, so Back in MainActivity does not return here.
                Intent mainIntent = new Intent();
                mainIntent.setClass(SplashActivity.this.context,
                        MainActivity.class);
                SplashActivity.this.startActivity(mainIntent);
                SplashActivity.this.finish();
            }

        }, 1000);
    }


}
