/*
 * Serializable record made only of public fields, with no logic. Most values are strings. Nested
 * data sits in lists of ChildBean and strings and in one inner Huangli object. Any field not
 * filled stays null.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;
import java.util.List;

public class DataBean implements Serializable {

    public String id, cateName, teaName, teaCode, teaIcon, price, title, isBuy, state, cancelDate, nickname, uid, pic;
    public String endDate, yprice, month, day, keshi, km, hxcode, payDate, youlai;
    public String name, goodsName, amout, createDate, orderNo, heDate, count, goodsImg, date, time, see, isSc,
    info,shopName;
    public String jianjie;

   public String phone;

    public String jieqiid;
    /**
     * hasYj and hasyj are two separate fields because Java names are case-sensitive, so a value
     * set on one never appears on the other.
     */
    public String hasYj;
    public String hasyj;
    public String ccount;
    public String zcount;
    public String ad;
    public String ad2;
    public String lunaryear;
    public String lunarmonth;
    public String lunarday;
    public String ganzhi;
    public String shengxiao;
   public String week;
   public String year;
    public String type;

    public List<ChildBean> itemList,cateList;

    public List<String> imgs;

    public Huangli huangli;

   /**
    * This is a non-static inner class, so each instance holds a hidden reference to its enclosing
    * DataBean. Java-serializing a Huangli therefore also writes that outer DataBean, which is why
    * both classes must stay Serializable.
    */
   public class Huangli implements Serializable{
       public String jiri;
       public String xishen;
       public String caishen;
       public String fushen;
       public String taishen;
       public String xiongshen;
       public String wuxing;
       public String chong;
       public String sha;
       public String nongli;
       public String jishenyiqu;
       public String zhiri;
       public List<String> suici;
       public List<String> yi;
       public List<String> ji;
    }
    public String shopFans, shopHaoping;
    public String jyType,fdImg,fdName,fdcyCount,fdType,fdTime,
            fdGiftIcon,fdGiftName;

    public List<String>  uidList;

    public String VideoId;
    public String RequestId;
    public String UploadAddress;
    public String UploadAuth;

    public String video;
    public String qrcode;

    public String address, applyDate, disPrice, issee, lat, lon, sales, shopIcon, shopId, shopTitle, star, stock, unit,
            xisu, yajin, yangsheng;

}
