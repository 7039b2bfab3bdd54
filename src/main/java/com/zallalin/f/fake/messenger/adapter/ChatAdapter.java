/*
 * Feeds a RecyclerView with chat rows built from a list of itemMessage objects, picking one of six
 * layouts from each item's type. getItemViewType passes the item's type to onCreateViewHolder,
 * which inflates the matching layout, and onBindViewHolder then fills the ViewHolder's views. Time
 * rows get a timestamp. Other rows get text, an avatar read from assets, and an image loaded
 * through Glide from a URL string, a content URI, an asset path or a static map of the item's
 * coordinates. The isVisible flag decides whether image rows show their progress bar when bound,
 * and taps on a message image go to the ItemClickListener with state 1.
 */
package com.zallalin.f.fake.messenger.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zallalin.f.fake.messenger.R;
import com.zallalin.f.fake.messenger.itemMessage;
import com.zallalin.f.fake.messenger.listener.ItemClickListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    /**
     * Palette that getUsernameColor indexes by a hash of the username.
     */
    private int[] mUsernameColors;
    private Context context;
    /**
     * Held by reference, so getItemCount, getItemViewType and onBindViewHolder all read the
     * caller's list directly.
     */
    private List<itemMessage> mMessages;
    private String ID_USER;
    private ItemClickListener itemParticipaClick;
    /**
     * Read only in onBindViewHolder for rows that carry an image; it starts false, so progress
     * bars start hidden.
     */
    Boolean isVisible = false;
    /**
     * The context serves both for asset and ContentResolver access in onBindViewHolder and as the
     * Glide context in the ViewHolder.
     */
    public ChatAdapter(Context context, List<itemMessage> messages, ItemClickListener itemParticipaClick) {
        this.context = context;
        mMessages = messages;
        this.itemParticipaClick = itemParticipaClick;


    }

    public ChatAdapter(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps -1 only when viewType matches none of the cases below.
        int layout = -1;
        switch (viewType) {
            case itemMessage.TYPE_MESSAGE:
                layout = R.layout.item_message;
                break;
            case itemMessage.TYPE_MESSAGE_ME:
                layout = R.layout.item_chat_me;
                break;
            case itemMessage.TYPE_ACTION:
                layout = R.layout.item_action;
                break;
            case itemMessage.TYPE_IMAGE:
                layout = R.layout.item_image_chat;
                break;
            case itemMessage.TYPE_IMAGE_ME:
                layout = R.layout.item_image_chat_me;
                break;
            case itemMessage.TYPE_TIME:
                layout = R.layout.item_time;
                break;
        }

        // Inflating against the parent with attachToRoot false lets the layout's own LayoutParams
        // apply while RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // Reads the item at the holder's adapter position rather than the position parameter.
        itemMessage item = mMessages.get(viewHolder.getAdapterPosition());
        // Time rows show only the timestamp; every branch below is skipped for them.
        if (item.isTime()) {
            viewHolder.setTimeOnline(item.getTimeOnline());
        } else {
            viewHolder.setMessage(item.getMessagetext());


            //set Avt image
            try {
                // The same asset is decoded on every bind of a non-time row, so every message
                // shows the same avatar.
                InputStream ims = context.getAssets().open("avatar.jpg");
                // load image as Drawable
                Drawable d = Drawable.createFromStream(ims, null);
                ims.close();
                viewHolder.setImgAvatarChat(d);
            } catch (IOException ex) {
                Log.d("error", ex.getMessage());
            }

            // With neither an image string nor an image URI, the row is text. When the text is
            // null too, it is a location shown as a static map built from the item's latitude and
            // longitude.
            if (item.getMessageimage() == null && item.getUrimessageimage() == null) {
                if (item.getMessagetext() != null) {
                    viewHolder.setMessage(item.getMessagetext());

                } else {
                    viewHolder.setMessageImgeChat(staticMapUrl(item.getLatitude(), item.getLongitude()));
                }
            } else {
                if (isVisible) {
                    viewHolder.mProgressBar.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mProgressBar.setVisibility(View.GONE);
                }
                // The image string takes precedence over the URI and is handed to Glide as the
                // load model.
                if (item.getMessageimage() != null) {
                    viewHolder.setMessageImgeChat(item.getMessageimage());
                } else {
                    // For the user's own messages the URI string is parsed and opened through the
                    // ContentResolver. For other messages the same string is used as a path inside
                    // the app's assets.
                    if (item.isMe()) {
                        InputStream stream = null;
                        try {
                            stream = context.getContentResolver().openInputStream(Uri.parse(item.getUrimessageimage()));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        Drawable drawable = Drawable.createFromStream(stream, null);
                        try {
                            if (stream != null) stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        viewHolder.setMessageImgeChatUri(drawable);
                    } else {
                        try {
                            InputStream ims = context.getAssets().open(item.getUrimessageimage());
                            // load image as Drawable
                            Drawable d = Drawable.createFromStream(ims, null);
                            ims.close();
                            viewHolder.setMessageImgeChatUri(d);
                        } catch (IOException ex) {
                            Log.d("eee", ex.getMessage());
                        }
                    }
                }
                // listent itemclick
                viewHolder.imageChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // State 1 marks a tap on the message image. The position is read at click
                        // time, so it reflects moves made after binding.
                        itemParticipaClick.onItemClick(viewHolder.getAdapterPosition(), 1, viewHolder);
                        Log.d("aaaa", "click Adapter Message " + viewHolder.getAdapterPosition() + "  ---  " + viewHolder);
                    }
                });
            }
        }

    }

    /**
     * Builds a static map URL centred on the coordinates at zoom 18 and 720x480 pixels, with a red
     * marker on the same point. For example, "10.1" and "106.7" give center=10.1,106.7 and
     * markers=color:red|10.1,106.7; the strings are concatenated as given.
     */
    private static String staticMapUrl(String latitudeFinal, String longitudeFinal) {
        return "https://maps.googleapis.com/maps/api/staticmap?center=" + latitudeFinal + "," + longitudeFinal + "&zoom=18&size=720x480&markers=color:red|" + latitudeFinal + "," + longitudeFinal;
    }

    /**
     * Only onBindViewHolder reads the flag, so rows already bound keep their progress bar state
     * until they are rebound.
     */
    public void updateVisibility(boolean newValue) {
        this.isVisible = newValue;
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type becomes the view type that onCreateViewHolder switches on.
        return mMessages.get(position).getType();
    }

    /**
     * An inner class, so its Glide calls can use the adapter's context. Each layout holds only
     * some of these ids, and findViewById returns null for the rest, which is why each setter
     * checks its view first.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTimechat;
        private TextView mUsernameView;
        private TextView mMessagechat;
        private ImageView imgAvatarChat;
        private ImageView imageChat;
        private TextView mTime;
        public ProgressBar mProgressBar;


        public ViewHolder(View itemView) {
            super(itemView);
            mUsernameView = itemView.findViewById(R.id.username);
            mMessagechat = itemView.findViewById(R.id.messagechat);
            imgAvatarChat = itemView.findViewById(R.id.imgAvatarChat);
            imageChat = itemView.findViewById(R.id.imageChat);
            mProgressBar = itemView.findViewById(R.id.progresschat);
            mTime = itemView.findViewById(R.id.time_online);
        }

        public void setTimeOnline(String timeStamp) {
            if (null == mTime) return;
            mTime.setText(timeStamp);
        }

        public void setUsername(String username) {
            if (null == mUsernameView) return;
            mUsernameView.setText(username);
        }

        public void setMessage(String message) {
            if (null == mMessagechat) return;
            mMessagechat.setText(message);
        }

        public void setImgAvatarChat(Drawable image) {
            if (null == imgAvatarChat) return;
            // Loading the thumbnail image
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .priority(Priority.HIGH);
            // Glide loads the already decoded Drawable with centre crop, no animation and high
            // priority.
            Glide.with(context)
                    .load(image)
                    .apply(options)
                   .into(imgAvatarChat);

        }

        public void setMessageImgeChat(String image) {
            if (null == imageChat) return;
            // Loading the thumbnail image
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .priority(Priority.HIGH);

            // Both listener callbacks return false, so Glide still delivers the result or failure
            // to imageChat itself.
            Glide.with(context)
                    .load(image)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageChat);

        }

        public void setMessageImgeChatUri(Drawable image) {
            if (null == imageChat) return;
            // Loading the thumbnail image
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .priority(Priority.HIGH);
            // Same load as setMessageImgeChat, but the model is a Drawable decoded in
            // onBindViewHolder.
            Glide.with(context)
                    .load(image)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageChat);

        }


        /**
         * Picks a color from mUsernameColors based on a hash of the username.
         *
         * @param username String to attempt to color with the color returned
         */
        private int getUsernameColor(String username) {
            // Starts from 7 and applies hash = codePoint + 31 * hash for each character, since
            // (hash << 5) - hash equals 31 * hash; for "ab" that gives 97 + 217 = 314, then 98 +
            // 9734 = 9832.
            int hash = 7;
            for (int i = 0, len = username.length(); i < len; i++) {
                hash = username.codePointAt(i) + (hash << 5) - hash;
            }
            // An overflowed hash can be negative, so the remainder lies between -(length-1) and
            // length-1, and Math.abs turns it into a valid index. With four colors, 9832 % 4 = 0
            // picks the first.
            int index = Math.abs(hash % mUsernameColors.length);
            return mUsernameColors[index];
        }
    }
}
