/*
 * Live-room message carrying a gift's image, icon, price, title, id and nickname.
 */
package com.dorrivik.yqb.bean;

public class GiftBean extends  BaseLivingMessageBean{
    public String image;
    public String icon;
    public String price;
    public String title;
    public String giftId;
    public String nickname;

}
