// Stand-in for the drag-and-drop RecyclerView library com.wonshinhyo.dragrecyclerview
// (DragRecyclerView), which no public registry serves. Built on ItemTouchHelper.
package com.wonshinhyo.dragrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that, given a DragAdapter, reorders rows on drag and removes them on swipe, as
 * the adapter's switches allow.
 */
public class DragRecyclerView extends RecyclerView {
    private ItemTouchHelper mTouchHelper;

    public DragRecyclerView(@NonNull Context context) {
        super(context);
    }

    public DragRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (mTouchHelper != null) {
            mTouchHelper.attachToRecyclerView(null);
            mTouchHelper = null;
        }
        if (adapter instanceof DragAdapter) {
            mTouchHelper = new ItemTouchHelper(new DragCallback((DragAdapter<?>) adapter));
            mTouchHelper.attachToRecyclerView(this);
        }
    }

    private static final class DragCallback extends ItemTouchHelper.Callback {
        private final DragAdapter<?> mAdapter;
        private int mDragFrom = NO_POSITION;
        private int mDragTo = NO_POSITION;

        DragCallback(DragAdapter<?> adapter) {
            mAdapter = adapter;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            boolean drag = mAdapter.isLongPressDragEnabled() || mAdapter.isHandleDragEnabled();
            int dragFlags = 0;
            if (drag) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }
            }
            int swipeFlags = mAdapter.isSwipeEnabled() ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return mAdapter.isLongPressDragEnabled();
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return mAdapter.isSwipeEnabled();
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
            int fromPos = from.getAdapterPosition();
            int toPos = to.getAdapterPosition();
            if (mDragFrom == NO_POSITION) {
                mDragFrom = fromPos;
            }
            mDragTo = toPos;
            return mAdapter.onMove(fromPos, toPos);
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            if (position == NO_POSITION) {
                return;
            }
            mAdapter.onSwiped(position);
            mAdapter.notifyItemRemoved(position);
            SimpleDragListener listener = mAdapter.getOnItemDragListener();
            if (listener != null) {
                listener.onSwiped(position);
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (mDragFrom != NO_POSITION && mDragTo != NO_POSITION && mDragFrom != mDragTo) {
                mAdapter.onDrop(mDragFrom, mDragTo);
            }
            mDragFrom = NO_POSITION;
            mDragTo = NO_POSITION;
        }
    }
}
