/*
 * Callback reporting a row tap with its position, a state code and the ViewHolder.
 */
package com.zallalin.f.fake.messenger.listener;

import android.support.v7.widget.RecyclerView;

public interface ItemClickListener {
    public void onItemClick(int position, int state, RecyclerView.ViewHolder viewHolder);
}
