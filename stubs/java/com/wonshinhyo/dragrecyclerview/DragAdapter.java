// Stand-in for the drag-and-drop RecyclerView library com.wonshinhyo.dragrecyclerview (DragAdapter),
// which no public registry serves.
package com.wonshinhyo.dragrecyclerview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Adapter over a live list whose rows a DragRecyclerView lets the user reorder by dragging and
 * remove by swiping; the list itself is changed and the listener told.
 */
public abstract class DragAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<T> mData;
    private boolean mHandleDragEnabled = true;
    private boolean mLongPressDragEnabled = true;
    private boolean mSwipeEnabled = false;
    private SimpleDragListener mDragListener;

    public DragAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The list given to the constructor, in its current order.
     */
    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    public void setHandleDragEnabled(boolean enabled) {
        mHandleDragEnabled = enabled;
    }

    public boolean isHandleDragEnabled() {
        return mHandleDragEnabled;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        mLongPressDragEnabled = enabled;
    }

    public boolean isLongPressDragEnabled() {
        return mLongPressDragEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return mSwipeEnabled;
    }

    public void setOnItemDragListener(SimpleDragListener listener) {
        mDragListener = listener;
    }

    public SimpleDragListener getOnItemDragListener() {
        return mDragListener;
    }

    /**
     * Moves one row of the data from one position to the next one over and shows it.
     */
    public boolean onMove(int from, int to) {
        if (mData == null || from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) {
            return false;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
        return true;
    }

    /**
     * Tells the listener that a drag ended.
     */
    public void onDrop(int from, int to) {
        if (mDragListener != null) {
            mDragListener.onDrop(from, to);
        }
    }

    /**
     * Removes the row at position from the data; the caller shows the removal.
     */
    public void onSwiped(int position) {
        if (mData != null && position >= 0 && position < mData.size()) {
            mData.remove(position);
        }
    }
}
