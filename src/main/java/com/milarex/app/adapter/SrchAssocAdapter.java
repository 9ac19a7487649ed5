/*
 * Binds each search-suggestion string into a full-width row whose height is 0.8 × baseWidth, and
 * registers clicks on the text view with the adapter.
 */
package com.milarex.app.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.milarex.app.R;
import com.milarex.app.base.BaseAdapter;
import com.milarex.app.view.recycler.RecyclerViewHolder;

import java.util.List;

public class SrchAssocAdapter extends BaseAdapter<String> {

    public SrchAssocAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindItem(RecyclerViewHolder helper, String item) {
        helper.addOnClickListener(R.id.key_tv);
        helper.setText(R.id.key_tv, item);
        // The int cast truncates, so baseWidth 35 gives 28px and baseWidth 36 gives 28 (from
        // 28.8).
        helper.setLayoutParams(R.id.key_tv, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (baseWidth * 0.8)));
    }

}
