package com.dorrivik.yqb.ui.fragment.shopping;

/**
 * 拼团 of the shopping home: the same group-buy goods list (productList type "4") as PtzqGoodsFra.
 */
public class GroupGoodsFra extends PtzqGoodsFra {
}
