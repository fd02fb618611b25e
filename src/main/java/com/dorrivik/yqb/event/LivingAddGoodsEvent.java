package com.dorrivik.yqb.event;

import com.dorrivik.yqb.bean.LivingGoodsBean;

/**
 * Goods added to a live room.
 */
public class LivingAddGoodsEvent {
    public LivingGoodsBean livingGoodsBean;

    public LivingAddGoodsEvent(LivingGoodsBean livingGoodsBean) {
        this.livingGoodsBean = livingGoodsBean;
    }
}
