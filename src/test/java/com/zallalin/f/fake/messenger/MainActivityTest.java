/*
 * Drives MainActivity under Robolectric. Rows are stored through RealmController before start,
 * because the activity reads them only in onCreate; the tests then read the views the RecyclerView
 * built. start runs the full create-to-resume setup and drains the main looper so rows get laid
 * out. waitFor polls for images that load off the main thread before the tests check them.
 */
package com.zallalin.f.fake.messenger;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.zallalin.f.fake.messenger.activity.CallVideoActivity;
import com.zallalin.f.fake.messenger.adapter.ChatAdapter;
import com.zallalin.f.fake.messenger.manager.RealmController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsStoredRows() {
        store(new itemMessage.Builder(itemMessage.TYPE_MESSAGE).id("1").bmessagetext("hi").build());
        MainActivity activity = start();
        RecyclerView recycler = activity.findViewById(R.id.recycler_chat);
        // getChildAt works here only because start idled the looper, which lets the row get laid
        // out.
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("hi", text(recycler.getChildAt(0), R.id.messagechat));
    }

    @Test
    public void sendStoresAndShowsMyMessageAndCallOpens() {
        MainActivity activity = start();
        EditText field = activity.findViewById(R.id.edt_message);
        // This tap comes while the field is still empty; the single stored row checked below
        // proves an empty send stores nothing.
        activity.findViewById(R.id.btn_send).performClick();
        field.setText("hello");
        activity.findViewById(R.id.btn_send).performClick();
        idle();

        // A new controller reads the store itself, so this checks what was saved, not just the
        // activity's in-memory list.
        List<itemMessage> stored = new RealmController(activity).getData();
        assertEquals(1, stored.size());
        assertEquals(itemMessage.TYPE_MESSAGE_ME, stored.get(0).getType());
        assertTrue(stored.get(0).isMe());
        assertNotNull(stored.get(0).get_id());
        RecyclerView recycler = activity.findViewById(R.id.recycler_chat);
        assertEquals("hello", text(recycler.getChildAt(0), R.id.messagechat));
        // The field must be cleared after a send.
        assertEquals("", field.getText().toString());

        activity.findViewById(R.id.btn_call).performClick();
        // Robolectric only records a started activity; getNextStartedActivity returns that
        // recorded intent.
        assertEquals(CallVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void rowsFollowTheirType() throws Exception {
        itemMessage time = new itemMessage.Builder(itemMessage.TYPE_TIME).id("0").bmessagetext("x").build();
        time.setTime(true);
        time.setTimeOnline("10:00");
        Uri mine = Uri.parse("content://images/1");
        // A one-byte stream is registered for this Uri, so opening it through the content resolver
        // succeeds.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(mine, new ByteArrayInputStream(new byte[]{1}));
        // Child indexes below follow this storage order: 0 text, 1 my text, 2 action, 3 asset
        // image, 4 my Uri image, 5 bare file name, 6 location, 7 time.
        store(new itemMessage.Builder(itemMessage.TYPE_MESSAGE).id("1").bmessagetext("hi").build(),
                new itemMessage.Builder(itemMessage.TYPE_MESSAGE_ME).id("2").isMe(true).bmessagetext("me").build(),
                new itemMessage.Builder(itemMessage.TYPE_ACTION).id("3").bmessagetext("joined").build(),
                new itemMessage.Builder(itemMessage.TYPE_IMAGE).id("4").bmessageimage("file:///android_asset/avatar.jpg").build(),
                new itemMessage.Builder(itemMessage.TYPE_IMAGE_ME).id("5").isMe(true).bUrimessageimage(mine.toString()).build(),
                new itemMessage.Builder(itemMessage.TYPE_IMAGE).id("6").bUrimessageimage("avatar.jpg").build(),
                new itemMessage.Builder(itemMessage.TYPE_IMAGE).id("7").blocation("10.7", "106.6").build(),
                time);
        MainActivity activity = start();
        RecyclerView recycler = activity.findViewById(R.id.recycler_chat);
        // Waits until the four views that load an image (row 0's avatar and the images of rows 3,
        // 4 and 5) have a drawable.
        waitFor(() -> image(recycler.getChildAt(0), R.id.imgAvatarChat) != null
                && image(recycler.getChildAt(3), R.id.imageChat) != null
                && image(recycler.getChildAt(4), R.id.imageChat) != null
                && image(recycler.getChildAt(5), R.id.imageChat) != null);

        assertEquals("hi", text(recycler.getChildAt(0), R.id.messagechat));
        assertEquals("me", text(recycler.getChildAt(1), R.id.messagechat));
        // My own rows have no avatar view at all.
        assertNull(recycler.getChildAt(1).findViewById(R.id.imgAvatarChat));
        assertEquals("joined", text(recycler.getChildAt(2), R.id.messagechat));
        assertNull(recycler.getChildAt(3).findViewById(R.id.messagechat));
        assertNull(recycler.getChildAt(4).findViewById(R.id.imgAvatarChat));
        // The progress view is hidden until updateVisibility(true) is called, as checked at the
        // end of this test.
        assertEquals(View.GONE, recycler.getChildAt(3).findViewById(R.id.progresschat).getVisibility());
        // A new target on the location row's image view returns the Glide request already attached
        // to it, and that request's model field holds the map URL. The URL puts latitude "10.7"
        // and longitude "106.6" both in the center and in the marker.
        Object request = new DrawableImageViewTarget(recycler.getChildAt(6).findViewById(R.id.imageChat)).getRequest();
        assertEquals("https://maps.googleapis.com/maps/api/staticmap?center=10.7,106.6&zoom=18&size=720x480"
                + "&markers=color:red|10.7,106.6", ReflectionHelpers.getField(request, "model"));
        View timeRow = recycler.getChildAt(7);
        assertEquals("10:00", text(timeRow, R.id.time_online));
        assertNull(timeRow.findViewById(R.id.messagechat));

        ChatAdapter adapter = (ChatAdapter) recycler.getAdapter();
        adapter.updateVisibility(true);
        adapter.notifyItemChanged(3);
        // The rebind that notifyItemChanged posts runs only when the looper is drained.
        idle();
        assertEquals(View.VISIBLE, recycler.getChildAt(3).findViewById(R.id.progresschat).getVisibility());
    }

    @Test
    public void tapOnImageShowsItLarge() {
        store(new itemMessage.Builder(itemMessage.TYPE_IMAGE).id("1").bUrimessageimage("avatar.jpg").build());
        MainActivity activity = start();
        RecyclerView recycler = activity.findViewById(R.id.recycler_chat);
        ImageView image = recycler.getChildAt(0).findViewById(R.id.imageChat);
        // The tap must wait for the image to load; tapping earlier would give the dialog a null
        // drawable.
        waitFor(() -> image.getDrawable() != null);
        image.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Dialog.setContentView places the view under android.R.id.content, so the large image is
        // that container's first child.
        ImageView large = (ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(image.getDrawable(), large.getDrawable());
    }

    private static void store(itemMessage... items) {
        RealmController controller = new RealmController(RuntimeEnvironment.getApplication());
        for (itemMessage item : items) {
            controller.setData(item);
        }
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Object image(View row, int id) {
        return ((ImageView) row.findViewById(id)).getDrawable();
    }

    /**
     * Runs every task posted to the main looper up to now, including layout passes and results
     * posted back from background threads.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Glide and AsyncTask work on background threads that post back to the main looper.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Polls up to 100 times at 50 ms, about five seconds in all, draining the looper after
        // each sleep so that posted results land.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        // A condition that is still false after the last try fails here.
        assertTrue(condition.getAsBoolean());
    }
}
