package com.zallalin.f.fake.messenger.activity;

import android.os.Bundle;
import android.view.View;

import com.zallalin.f.fake.messenger.BaseActivity;
import com.zallalin.f.fake.messenger.R;

/**
 * The answered call. Its end button plays the end-call sound and closes the screen.
 */
public class ActivityOffHook extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_hook);
        findViewById(R.id.btn_end).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        playBeep(AppIntent.endCall);
        finish();
    }
}
