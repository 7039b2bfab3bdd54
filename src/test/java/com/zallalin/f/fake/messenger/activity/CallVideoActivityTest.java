/*
 * Tests CallVideoActivity and ActivityOffHook under Robolectric. setUp gives every media file a
 * two-minute length, makes players fail on calls made in the wrong state, sets a system ringtone,
 * and takes the vibrator shadow. The ringing player is read through the activity's mediaPlayer
 * field, and the beep through BaseActivity's beepPlayer by reflection. Looper time is advanced by
 * hand to check the repeating vibration and the one-minute close.
 */
package com.zallalin.f.fake.messenger.activity;

import android.Manifest;
import android.app.Application;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.zallalin.f.fake.messenger.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static com.zallalin.f.fake.messenger.MainActivityTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallVideoActivityTest {
    Application application;
    ShadowVibrator vibrator;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // Longer than the minute of ringing: the shadow never ends a looping sound's completion.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120_000, 0));
        // As on a device, a call in the wrong state (start before prepare) throws.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        // Gives the system ringtone setting a value before the activity starts.
        Settings.System.putString(application.getContentResolver(), Settings.System.RINGTONE,
                "content://media/internal/audio/media/1");
        vibrator = shadowOf((Vibrator) application.getSystemService(Application.VIBRATOR_SERVICE));
    }

    @Test
    public void ringsVibratesAndClosesAfterAMinute() {
        CallVideoActivity activity = start().get();
        // Checks that the window's only system UI flag is fullscreen.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, activity.getWindow().getDecorView().getSystemUiVisibility());
        assertTrue(activity.mediaPlayer.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mediaPlayer).getState());
        // The beep plays alongside the looping ringtone from launch.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(beep(activity)).getState());

        waitFor(vibrator::isVibrating);
        assertArrayEquals(new long[]{0, 0, 0, 1000, 1000, 0, 0, 1000, 1000}, vibrator.getPattern());
        // After the vibration is cancelled and four seconds of looper time pass, it must be
        // running again, so the activity has to restart it on a timer.
        application.getSystemService(Vibrator.class).cancel();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(vibrator::isVibrating);

        // 4 + 60 seconds of looper time is past the one-minute limit, so the screen must be
        // finishing by now.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraPreviewWhenGrantedToastWhenDenied() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        // The front camera is given id 1, not 0, so opening id 1 proves the front one was picked
        // rather than the first.
        ShadowCamera.addCameraInfo(1, front);
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        FrameLayout preview = start().get().findViewById(R.id.camera_preview);
        Camera_Preview cameraPreview = (Camera_Preview) preview.getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(cameraPreview).getFakeSurfaceHolder();
        // The fake holder does not fire callbacks by itself, so the test calls surfaceCreated on
        // each registered callback.
        holder.getCallbacks().forEach(callback -> callback.surfaceCreated(holder));
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // mCamera is private, hence the reflection.
        Camera camera = ReflectionHelpers.getField(cameraPreview, "mCamera");
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertTrue(shadowOf(camera).isPreviewing());
        holder.getCallbacks().forEach(callback -> callback.surfaceDestroyed(holder));
        assertTrue(shadowOf(camera).isReleased());

        // With the permission denied, the toast must show, no preview view may be added, and the
        // screen must stay open.
        shadowOf(application).denyPermissions(Manifest.permission.CAMERA);
        CallVideoActivity denied = start().get();
        assertEquals("Permission Denied!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((FrameLayout) denied.findViewById(R.id.camera_preview)).getChildCount());
        assertFalse(denied.isFinishing());
    }

    @Test
    public void acceptOpensTheAnsweredCall() {
        CallVideoActivity activity = tapToStopRinging(R.id.img_accept);
        assertEquals(ActivityOffHook.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The answered-call screen is built separately, because the started intent was only
        // recorded.
        ActivityOffHook offHook = Robolectric.buildActivity(ActivityOffHook.class).setup().get();
        offHook.findViewById(R.id.btn_end).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(beep(offHook)).getState());
        assertTrue(offHook.isFinishing());
    }

    @Test
    public void declineAndBackClose() {
        // Declining must start no other screen.
        assertNull(shadowOf(tapToStopRinging(R.id.img_decline)).getNextStartedActivity());

        CallVideoActivity back = start().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    /**
     * Taps the button, then checks that the screen closes and that the ringing and the vibration
     * stop once it is destroyed.
     */
    private CallVideoActivity tapToStopRinging(int button) {
        ActivityController<CallVideoActivity> controller = start();
        CallVideoActivity activity = controller.get();
        // Vibration is confirmed running first, so the later assertFalse shows that it was
        // actually stopped.
        waitFor(vibrator::isVibrating);
        activity.findViewById(button).performClick();
        assertTrue(activity.isFinishing());
        // A null beepPlayer means stopSound ran, since that call releases the player and clears
        // the field.
        assertNull(beep(activity));
        controller.pause().stop().destroy();
        assertFalse(vibrator.isVibrating());
        // The END state means the ringing player was released once the activity was destroyed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());
        return activity;
    }

    private static ActivityController<CallVideoActivity> start() {
        return Robolectric.buildActivity(CallVideoActivity.class).setup();
    }

    /**
     * beepPlayer has package access in another package, so only reflection can read it here.
     */
    private static MediaPlayer beep(Object activity) {
        return ReflectionHelpers.getField(activity, "beepPlayer");
    }
}
