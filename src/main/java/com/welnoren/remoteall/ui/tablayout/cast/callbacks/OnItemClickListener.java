/*
 * Single-method callback that reports the position of a clicked item.
 */
package com.welnoren.remoteall.ui.tablayout.cast.callbacks;

public interface OnItemClickListener {
    void onItemClick(int position);
}
