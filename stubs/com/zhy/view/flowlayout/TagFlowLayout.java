// Stand-in for hongyangAndroid's TagFlowLayout (com.zhy.view.flowlayout), which no registry here serves.
// Written from the app's calls: shows the adapter's tags wrapped in rows; a tap selects that tag and
// deselects the one selected before (a second tap deselects it), tells the adapter through
// onSelected/unSelected, marks the tag view selected, then reports the tap to the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private int selectedPosition = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        selectedPosition = -1;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setClickable(true);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    private void toggle(int position) {
        int old = selectedPosition;
        if (old != -1) {
            getChildAt(old).setSelected(false);
            adapter.unSelected(old, getChildAt(old));
            selectedPosition = -1;
        }
        if (old != position) {
            getChildAt(position).setSelected(true);
            adapter.onSelected(position, getChildAt(position));
            selectedPosition = position;
        }
    }
}
