/*
 * Loads the stored chat rows once, in onCreate, into one list that both this activity and
 * ChatAdapter hold, so appending to it and calling notifyItemInserted is enough to show a new row.
 * Both buttons share onClick, which tells them apart by view id: send stores and shows a "me" row,
 * and call starts CallVideoActivity. Row taps come back through onItemClick with a state code, and
 * only state 1 does anything.
 */
package com.zallalin.f.fake.messenger;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zallalin.f.fake.messenger.activity.CallVideoActivity;
import com.zallalin.f.fake.messenger.adapter.ChatAdapter;
import com.zallalin.f.fake.messenger.listener.ItemClickListener;
import com.zallalin.f.fake.messenger.manager.RealmController;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The chat screen, the app's start: the stored rows, a field to send a message and a button that
 * opens the incoming video call.
 */
public class MainActivity extends BaseActivity implements ItemClickListener, View.OnClickListener {
    RealmController realmController;
    ArrayList<itemMessage> messages;
    ChatAdapter chatAdapter;
    RecyclerView recyclerChat;
    EditText edtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        realmController = new RealmController(this);
        // The same list object goes to the adapter below, so sendMessage appends to it and never
        // reloads from the store.
        messages = realmController.getData();
        chatAdapter = new ChatAdapter(this, messages, this);
        recyclerChat = findViewById(R.id.recycler_chat);
        recyclerChat.setLayoutManager(new LinearLayoutManager(this));
        recyclerChat.setAdapter(chatAdapter);
        edtMessage = findViewById(R.id.edt_message);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.btn_call).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                sendMessage(edtMessage.getText().toString());
                break;
            case R.id.btn_call:
                startActivity(new Intent(MainActivity.this, CallVideoActivity.class));
                break;
        }
    }

    /**
     * Stores the text as a new "me" row and shows it. An empty text sends nothing.
     */
    private void sendMessage(String text) {
        // Only the empty string is skipped; a text made only of spaces is still sent.
        if (text.isEmpty()) return;
        // A random UUID gives every sent row its own id.
        itemMessage item = new itemMessage.Builder(itemMessage.TYPE_MESSAGE_ME)
                .isMe(true)
                .id(UUID.randomUUID().toString())
                .bmessagetext(text)
                .build();
        // The row is stored before it is shown, so reading the store again includes it.
        realmController.setData(item);
        messages.add(item);
        // The new row is the last one: with three rows before, size becomes 4 and position 3 is
        // inserted.
        chatAdapter.notifyItemInserted(messages.size() - 1);
        recyclerChat.scrollToPosition(messages.size() - 1);
        // Clearing the field keeps a second tap from sending the same text again.
        edtMessage.setText("");
    }

    /**
     * State 1 is a tap on a row's image: that image shows large, in a dialog.
     */
    @Override
    public void onItemClick(int position, int state, RecyclerView.ViewHolder viewHolder) {
        if (state == 1) {
            ImageView imageChat = viewHolder.itemView.findViewById(R.id.imageChat);
            ImageView largeImage = new ImageView(this);
            // The dialog shows the row's own Drawable object, not a copy; if the row's image has
            // not loaded yet, that drawable is null and the dialog shows nothing.
            largeImage.setImageDrawable(imageChat.getDrawable());
            Dialog dialog = new Dialog(this);
            dialog.setContentView(largeImage);
            dialog.show();
        }
    }
}
