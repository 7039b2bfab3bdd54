/*
 * Shows a full-screen incoming video call: it loops the device's default ringtone, starts a
 * repeating vibration and arms a 60-second timeout that closes the screen. It also asks for camera
 * permission before adding a camera preview view. Accepting closes this screen and opens
 * ActivityOffHook, while declining or the timeout just closes it. The vibration loops through
 * VibratePattern: each run vibrates one pattern, then posts a new startTask call after the
 * pattern's length. The task field holds the newest run, and it is the one that onClick and
 * onDestroy cancel. onDestroy releases the player, cancels the timer and stops the vibration loop.
 */
package com.zallalin.f.fake.messenger.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.zallalin.f.fake.messenger.BaseActivity;
import com.zallalin.f.fake.messenger.R;
import com.zallalin.f.fake.messenger.util.SessionManager;

import java.io.IOException;
import java.util.ArrayList;

public class CallVideoActivity extends BaseActivity implements View.OnClickListener {

    ImageView imAccept, imDecline;
    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    private PowerManager mPowerManager = null;
    private android.os.PowerManager.WakeLock mWakeLock = null;
    MediaPlayer mediaPlayer;
    SessionManager session;
    /**
     * Container that receives the camera preview once permission is granted; onDestroy empties it.
     */
    FrameLayout flCam;

    /**
     * مدة التشغيل
     */
    CountDownTimer countDownTimer;
    /**
     * مهمته هي عمل الهزة
     */
    Vibrator vibrator;
    /**
     * Front camera opened in surfaceCreated; null whenever none is open, which surfaceChanged and
     * surfaceDestroyed check before use.
     */
    private Camera mCamera;
    private SurfaceHolder.Callback callback;
    /**
     * Newest vibration run, replaced by each startTask call; cancelling it also stops the restart
     * that run has posted.
     */
    VibratePattern task;
    TextView mTvname;
    MyTaskParams params;

    /**
     * Ringing starts before the buttons are wired, so task is already assigned by the time onClick
     * or onDestroy cancels it.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_video);
        View decorView = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_FULLSCREEN hides the status bar so the call screen fills the display.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        session = new SessionManager(this);
        mediaPlayer = new MediaPlayer();
        // The default ringtone is looked up each time the screen opens, so it follows the current
        // system setting.
        Uri defaultRintoneUri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibration and playBeep start before the player is set up, so they run even if the
        // ringtone below fails to load.
        startTask();
        playBeep(AppIntent.ringtone);
        // Any failure to load or prepare the ringtone is only printed, so the call screen still
        // opens without this player sounding.
        try {
            mediaPlayer.setDataSource(CallVideoActivity.this, defaultRintoneUri);

            // Looping keeps the ringtone playing until stop() is called in onDestroy.
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unanswered call ends after 60 000 ms; ticks come every 1000 ms, but onTick does
        // nothing, so only onFinish has an effect.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
        imAccept = findViewById(R.id.img_accept);
        imAccept.setOnClickListener(CallVideoActivity.this);
        imDecline = findViewById(R.id.img_decline);
        imDecline.setOnClickListener(CallVideoActivity.this);
        surfaceView = findViewById(R.id.surfaceView);
        flCam = findViewById(R.id.camera_preview);

        // On grant, a Camera_Preview view is added to flCam; on denial, only a toast shows and the
        // call screen stays up without video.
        PermissionListener permissionlistener = new PermissionListener() {

            @Override
            public void onPermissionGranted() {
                Log.d("cccc", " chayj chua");
                surfaceHolder = surfaceView.getHolder();
                Camera_Preview mPreview = new Camera_Preview(CallVideoActivity.this);
                flCam.addView(mPreview);

            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                showToast("Permission Denied!");
            }

        };
        // TedPermission requests CAMERA at runtime and reports through permissionlistener, showing
        // the denial text with the settings path.
        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each button cancels the vibration loop first, so no restart fires after the screen
            // closes.
            case R.id.img_accept:
                task.cancel(true);
                // finish() only schedules closing, so the following lines still run:
                // ActivityOffHook starts and the sound stops.
                finish();
                Intent intent = new Intent(CallVideoActivity.this, ActivityOffHook.class);
                startActivity(intent);
                stopSound();
                break;
            case R.id.img_decline:
                task.cancel(true);
                stopSound();
                finish();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        flCam.removeAllViews();
        // mediaPlayer is created in onCreate, so this block runs on each normal destroy;
        // cancelling the timer keeps onFinish from calling finish on a destroyed screen.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            countDownTimer.cancel();
            task.cancel(true);
            // Calling onCancelled directly stops the vibrator and removes the posted restart even
            // when the task had already finished, a case in which AsyncTask itself does not call
            // it.
            task.onCancelled();
            stopSound();
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }




    /**
     * Registers callbacks that tie the front camera's lifetime to surfaceHolder: it is opened on
     * create, previewed on change, and stopped and released on destroy. surfaceHolder must already
     * be set, and it is set only in the permission-granted callback.
     */
    public void surface() {
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.d("ccccc", "open");
                try {
                    mCamera = Camera.open(getFrontCameraId());
                    mCamera.setPreviewDisplay(surfaceHolder);
                    // Rotates the preview display by 90 degrees clockwise.
                    mCamera.setDisplayOrientation(90);

                } catch (IOException exception) {
                    Log.d("ccccc", exception.getMessage());
                    // Releasing after a failed setPreviewDisplay frees the camera, and the null
                    // makes the other callbacks skip it.
                    mCamera.release();
                    mCamera = null;
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width,
                                       int height) {
                Log.d("ccccc", "camera change");
                if (mCamera != null) {
                    mCamera.startPreview();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                Log.d("cccc", " destroy");
                if (mCamera != null) {
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera = null;
                }
            }
        });
    }

    /**
     * Scans every camera and keeps the index of the last front-facing one, or -1 when none faces
     * front. Example: with camera 0 rear and cameras 1 and 2 front, camId becomes 1, then 2, and 2
     * is returned.
     */
    static int getFrontCameraId() {
        Log.d("ccccc", "getFrontCameraId");
        int camId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo ci = new Camera.CameraInfo();
        Log.d("ccccc", "" + numberOfCameras);
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, ci);
            if (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                camId = i;
            }
        }

        return camId;
    }

    /**
     * دالة تبدأ مهمة نمط الأهتزاز
     */
    private void startTask() {
        // Durations in ms. Dot 0, dash 1000, gap 0 and pause 1000 give 1 s of vibration and 1 s of
        // pause, twice, for 4000 ms per run.
        params = new MyTaskParams(0, 1000, 0, 1000);
        task = new VibratePattern();
        task.execute(params);
    }

    /**
     * @param dot    مدة الأهتزاز الأول
     * @param dash   مدة الأهتزاز الثاني
     * @param gap    مدة التوقف بين الأهتزازين
     * @param pause  مدة التوقف بعد الأهتزاز الثاني
     */
    public Integer onVibrate(Integer dot, Integer dash, Integer gap, Integer pause) {
        // Vibrator patterns alternate off and on durations, starting with off, so the leading 0
        // starts vibration at once and the dot, gap, dash, pause sequence plays twice; repeat -1
        // plays the pattern only once.
        final long[] pattern = {0, dot, gap, dash, pause, dot, gap, dash, pause};
        vibrator.vibrate(pattern, -1);
        // Returns the pattern's total length in ms, which the task uses as the delay before
        // restarting; vibrate does not wait for the pattern, so this returns at once.
        return dot + gap + dash + pause + dot + gap + dash + pause;
    }

    /**
     * Each instance runs one pattern and chains the next through startTask, which builds a fresh
     * task because an AsyncTask can be executed only once.
     */
    @SuppressLint("StaticFieldLeak")
    private class VibratePattern extends AsyncTask<MyTaskParams, Void, Integer> {

        Handler handler;
        Runnable runnable;

        @Override
        protected Integer doInBackground(MyTaskParams... params) {
            // Only the first params entry is used.
            return onVibrate(params[0].dot, params[0].dash, params[0].gap, params[0].pause);
        }

        @Override
        protected void onPostExecute(Integer timeLeft) {
            handler = new Handler();
            // The Handler is made in onPostExecute, so the delay runs on the main thread; cancel()
            // sets isCancelled even after completion, so cancelling this task stops the chain
            // here.
            handler.postDelayed(runnable = new Runnable() {
                @Override
                public void run() {
                    if (!isCancelled()) {
                        startTask();
                    }
                }
            }, timeLeft);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            vibrator.cancel();
            // runnable stays null until onPostExecute runs, so before that there is no restart to
            // remove.
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * The four durations in ms for one run; onVibrate places them in the pattern as 0, dot, gap,
     * dash, pause, repeated.
     */
    private static class MyTaskParams {
        int dot;
        int dash;
        int gap;
        int pause;

        MyTaskParams(int dot, int dash, int gap, int pause) {
            this.dot = dot;
            this.dash = dash;
            this.gap = gap;
            this.pause = pause;
        }
    }

}
