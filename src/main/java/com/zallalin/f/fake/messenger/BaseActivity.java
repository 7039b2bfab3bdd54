package com.zallalin.f.fake.messenger;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

/**
 * Base of the app's screens: a short toast and one asset sound at a time.
 */
public class BaseActivity extends Activity {
    MediaPlayer beepPlayer;

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Plays the named asset sound (see AppIntent) once, in place of any sound still playing.
     */
    public void playBeep(String fileName) {
        stopSound();
        try {
            AssetFileDescriptor descriptor = getAssets().openFd(fileName);
            beepPlayer = new MediaPlayer();
            beepPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            beepPlayer.prepare();
            beepPlayer.start();
        } catch (IOException e) {
            Log.d("playBeep", e.getMessage());
        }
    }

    /**
     * Safe when nothing plays and when called twice.
     */
    public void stopSound() {
        if (beepPlayer != null) {
            beepPlayer.stop();
            beepPlayer.release();
            beepPlayer = null;
        }
    }
}
