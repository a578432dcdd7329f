package com.welnoren.remoteall.callbacks;

/**
 * Callback that reports which list position was clicked.
 */
public interface OnClickItemRecycleview {
    void onItemClick(int position);
}
