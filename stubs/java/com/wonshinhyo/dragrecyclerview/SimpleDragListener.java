// Stand-in for the drag-and-drop RecyclerView library com.wonshinhyo.dragrecyclerview
// (SimpleDragListener), which no public registry serves.
package com.wonshinhyo.dragrecyclerview;

/**
 * Told when a dragged row is dropped and when a row is swiped away; override what is needed.
 */
public class SimpleDragListener {
    /**
     * A row dragged from position from was dropped at position to (the data is already moved).
     */
    public void onDrop(int from, int to) {
    }

    /**
     * The row at position was swiped away (already removed from the data).
     */
    public void onSwiped(int position) {
    }
}
