/*
 * Contact screen with a coloured toolbar and subject and body fields. Its send button is handled
 * by an ActionClickListener that is given this activity. onCreate reads a theme colour string from
 * the "myprefs" preferences and applies it to both the status bar and the action bar. Back,
 * whether from the device or the toolbar arrow, reopens MainActivity with no transition.
 */
package com.BribeNia.Dictionnaire1FR;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.dictionary.ActionClickListener;

import com.BribeNia.Dictionnaire1FR.ui.MainActivity;

import listeners.BackNavigationListener;

public class ContactusActivity extends AppCompatActivity {
    public Button sendButton;
    /**
     * Null until onCreate looks the views up in contact_activity.
     */
    public EditText emailBody=null,subject=null;
    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // Starts MainActivity instead of returning to the previous entry, then finishes this
        // screen so it leaves the back stack.
        Intent intent = new Intent(ContactusActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        // Passing 0 for both animations removes the transition, so the switch to MainActivity is
        // immediate.
        ContactusActivity.this.overridePendingTransition(0,
                0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.contact_activity);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar above, which is
        // why the toolbar is installed first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(this.getResources().getString(R.string.app_contact));
        toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        this.sendButton=findViewById(R.id.btnSend);
        this.subject=findViewById(R.id.subject);
        this.emailBody=findViewById(R.id.emailBody);
        SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
        // colour, for example one without the leading '#'.
        String restoredColor = prefs.getString("Color", "#0C297C");// default color
        // Replaces the app_contact title set a few lines earlier, so the app name is what shows.
        getSupportActionBar().setTitle(this.getString(R.string.app_name));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // Both clearing translucent status and drawing system bar backgrounds are needed for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(restoredColor));
        }
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(restoredColor));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        sendButton.setOnClickListener( new ActionClickListener(ContactusActivity.this));



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.contact_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reports every menu selection as handled without acting on it.
        return true;
    }

}
