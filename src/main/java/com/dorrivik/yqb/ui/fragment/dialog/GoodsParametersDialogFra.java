package com.dorrivik.yqb.ui.fragment.dialog;

import android.widget.ImageView;

import com.dorrivik.yqb.widget.MaxHeightRecyclerView;

/**
 * Product parameters: the views GoodsParametersDialogFra_ViewBinding fills. No screen opens it.
 */
public class GoodsParametersDialogFra {
    MaxHeightRecyclerView rv;
    ImageView ivClose;
}
