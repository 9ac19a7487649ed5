// Stand-in for GroupAdapter (com.uis.groupadapter), which no registry serves: only the members this
// app calls. A list adapter whose items are kept in numbered groups.
package com.uis.groupadapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected int groupNo;

    /** Sets up the number of groups, once. */
    public void initGroup(int size) {
        if (groupNo <= 0) {
            groupNo = size;
        }
    }
}
