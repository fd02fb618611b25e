/*
 * Serializable record made only of public fields: a long run of strings plus nested lists of cart,
 * product, order-goods, goods, material, reply and image-item beans. Gson is imported for one
 * annotation, which maps the JSON key "short" onto the private shortX field, since short cannot be
 * a Java identifier. Only isSelect (false), page and productScore (zero) and reasonSelectPath (an
 * empty list) have non-null starting values. Every other string and list starts as null until it
 * is set.
 */
package com.dorrivik.yqb.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataListBean implements Serializable {

    /**
     * Flags such as isAttentionAnchor and isAttentionVideo are strings, not booleans, so callers
     * must compare their text rather than test them directly.
     */
    public String id, cardId, cardNum, praise, comments, isAttentionAnchor,remarks,liveStatus, isAttentionVideo, price, title, content, state, nickname, pic, shopId, shopTitle;
    public String address;

    public String score,sum;

    public String introduction,marker;

    public String brandid;
    public String phone, capacity, chairs, chaxun;

    public String business;

    public String gearposition, displacement, carnumber,  vehicleage,
            driverage, yuding;

   public String type;

    public String isfar;

    public String identityType,exchangeCode,times,bank;

    public String integral;
    /**
     * totalPage is a string while page further down is an int, so any paging arithmetic needs to
     * parse this value first.
     */
    public String totalPage;

    public String childCounts;

    /**
     * imagelist here and imageList further down are distinct fields because names are
     * case-sensitive; filling one leaves the other null.
     */
    public ArrayList<String> imagelist;

    public String cityid;

    public String userid,goodsid;

 public String bonus;

    public String packageName;

    public List<String> icons;

    /**
     * Because this is a primitive boolean, it is never null, unlike the surrounding string fields.
     */
    public boolean isSelect = false;

    public List<CartListBean> cartList;

    public String money1,money2;

    public String pmid;

    public List<ProductListBean> productList;

    public String url, logo, zoneId;

    public String typename;

    public String typeid;

    public String hour, min, miao;

    public String price2;

    public String createDate;

    public String money;

    public String days;

    public String couponId;

    public String hits;
    public String startDate;
    public String endDate;

    public String expressNo;

    public String eid;

    public String AcceptStation;
    public String AcceptTime;

    public String Remark;

    public String goodsprice;

    public String orderId;
    public String productId;
    public String  qty;
    public String image;

    public String freight;

    public String jlMoney,tcMoney;

    public String skuPrice,skuName,skuId;


    public String expressCode;

    public String checkStatus;
   /**
    * Holds OrderGoodsBean entries, whereas DataBean's itemList holds ChildBean entries, so the
    * element type depends on which bean is in use.
    */
   public List<OrderGoodsBean> itemList;

    /**
     * Several names here differ only by case or spelling, such as amount and amout, or goodsName
     * and goodsname. Each is a separate field, and a value set under one name does not appear
     * under the other.
     */
    public String HandlingFee, account, actualMoney, addressId, addressdetail, adtime, age, aid, amount, amout, anchorIcon,
            anchorId, anchorName, area, articleId, attenNum, bankName, bnickName, btMoney, category, categoryIcon, categoryId,
            categoryNam, categoryName, checkTime, cid, city, cmname, collectId, commNum, commentId, commission, contentUrl, count,
            couponMoney, details, did, distance, district, endTimestamp, expressName, fanNum, fans, fapiao, fee, finishDate, flag,
            focus, friendId, gifeId, giftId, goodsImg, goodsName, goodsimage, goodsname, groupId, hid, huifu, hxcode, icon, img,
            imgUrl, income, info, invoiceId, isCollect, isComment, isDefault, isForbid, isFree, isHeng, isHit, isLike, issee,
            itemId, ji, jieqiid, keshi, km, lat, latitude, level, likeNum, link, lon, longitude, lookId, looknum, mid, month,
            msgId, name, nickName, note, num, objid, oldPrice, optionId, ordernum, otherId, paddress, payMethod, payMoney,
            phoneNum, pid, place, play, pname, point, pointid, product, productImage, productLogo, productName, productPrice,
            productTitle, province, qrcode, reason, replyName, replyNum, roomId, roomNum, sales, see, shareNum, shares, shopLogo,
            shopTotalPrice, skuImage, skuNameId, skuStock, specification, spell, star, status, stock, szType, tag, tagsId,
            tagsName, time, transactionType, unit, url2, userIcon, user_account, user_icon, user_nickname, usericon, username,
            value, video, videoId, videoLogo, videoUrl, workid, year;

    public List<GoodsListBean> goodsList;
    public List<String> imageList, images, imgs;
    public List<MaterialListBean> materialList;
    public List<ReplayBean> replayList;

    public int page;
    public float productScore;

    // "short" 是 Java 关键字，用 SerializedName 映射
    @SerializedName("short")
    private String shortX;

    /**
     * Every instance creates its own empty list. Java-serializing this bean while the list is
     * non-empty requires ImageItem to be serializable.
     */
    public ArrayList<ImageItem> reasonSelectPath = new ArrayList<>();

}
