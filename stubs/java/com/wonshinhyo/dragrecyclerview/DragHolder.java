// Stand-in for the drag-and-drop RecyclerView library com.wonshinhyo.dragrecyclerview (DragHolder),
// which no public registry serves.
package com.wonshinhyo.dragrecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a DragAdapter.
 */
public class DragHolder extends RecyclerView.ViewHolder {
    public DragHolder(@NonNull View itemView) {
        super(itemView);
    }
}
