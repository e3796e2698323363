/*
 * Callback a list adapter uses to report a tapped row's view and position.
 */
package com.landarix.questions;

import android.view.View;

public interface CustomItemClickListner {
    public void onItemClick(View v,int position);
}
