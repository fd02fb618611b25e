/*
 * Holds one flat set of result values: over two hundred public fields, nearly all String, plus a
 * few nested beans and lists of DataListBean, read and written directly with no getters, setters
 * or checks. It extends BaseBean and implements Serializable, so an instance can go through Java
 * serialization only if every object it references can as well. Every field starts null, and which
 * ones get filled depends entirely on the code that populates a given instance.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and earlier serialized instances then fail to deserialize with
 * InvalidClassException.
 */
public class ResultBean extends BaseBean implements Serializable {
    public String uid;
    public String id;
    public String userid;
    public String qrcode;
    public String logo;
    public String name;
    public String hotline;//客服电话
    public String bank;
    public String type;
    public String code;
    public String image;
    public String username;
    public String userIcon;
    public String nickname;
    /**
     * Prices and amounts are kept as text, so arithmetic needs parsing:
     * Double.parseDouble("12.50") gives 12.5, while a null field throws NullPointerException and
     * an empty one throws NumberFormatException.
     */
    public String price;
    /**
     * Separate from price; this class never links the two values.
     */
    public String price2;
    public String upaddr;
    public String num;
    public String balance;
    public String icon;//图标
    public String address;
    public String status;
    public String number;//单号
    public String cancelTime;
    public String sendTime;
    public String receiptTime;
    public String comments;//评论数
    /**
     * Distinct from the lower-case nickname field because Java names are case-sensitive, so each
     * holds its own value and code that matches fields by name fills only the one whose spelling
     * matches; usericon and userIcon work the same way.
     */
    public String nickName;
    public String introduction;//简介
    /**
     * Nested object that stays null unless assigned, so check it before reading its members; data
     * and article behave the same.
     */
    public DataobjectBean dataobject;
    public String count;
    public String weight;
    public String shopLogo;
    public String money;//金额
    public String tjReason;//拒绝原因
    public String invoiceId;
    public String count1;
    public String area;
    public String duration;//录制时长
    public String count2;
    public String orderNo;//订单号
    public String orderNum;//订单编号
    public String payMoney;//实付款
    public String count3;
    public String count4;
    public String count5;
    public String count6;
    public String count7;
    public String remark;
    public String total;
    public String city;//地区
    public String district;
    public String times;
    public String isAtte;
    public String content;//评论内容
    public String finishTime;
    public String state;
    public String contentUrl;//评论图片接口
    public String collect;
    public String evalNum;
    public String fanNum;//粉丝数
    /**
     * List fields default to null, not to an empty list, so iterate only after a null check;
     * DataListBean is the element type shared by this and most of the lists below.
     */
    public List<DataListBean> dataList;
    public List<DataListBean> linkList;
    public DataBean data;
    public String accessToken;
    public String payTime;
    public String shopType;
    public String refundMoney;//退货金额
    public String cancelReason;
    public String pjNum;
    public String dzNum;
    public DataListBean article;
    public String productId;
    public String isRegister;
    public String category;
    public String categoryId;
    public List<DataListBean> categoryList;
    public String title;
    public String coupon;
    public String fapiao;
    public String disPrice;
    public String age;
    public String shopId;
    public String skuName;
    public String qty;
    public String stock;
    public String sysAuth;
    public String realAuth;
    public String vnum;
    public String vname;
    public String device;
    public String videoUrl;//视频
    public String shopTitle;
    public String createDate;
    public String hits;
    /**
     * Carries the same comment as city but is a separate field with its own value.
     */
    public String province;//地区
    /**
     * Holds plain strings, whereas imageList further down holds DataListBean elements; the two are
     * unrelated.
     */
    public List<String> images;
    public List<DataListBean> parameters;
    public String score;
    public String coupons;
    public String pfsNum;
    public String qtNum;
    public String gifeId;//礼物
    public String extraFee;
    public String gifeNum;//礼物数量
    public String sex;
    public String usericon;
    public String btMoney;
    public String fans;//粉丝
    public String focus;//关注
    public String addrId;
    /**
     * Separate from hotline even though both carry the same comment; each is set and read on its
     * own.
     */
    public String kefuTel;//客服电话
    public String point;
    public String payMethod;
    public String refundReason;
    public String iscy;
    public String minMoney;//参与资格、/起投金额
    public String hxcode;
    public String totalNum;//本期总人次
    public String phoneNum;//本期手机号
    public String videos;
    public String videoImage;
    public String isHit;
    public String firstPrice;
    public String firstKg;
    public String addPrice;
    public String addKg;
    public String giftType;
    public String isAuth;
    /**
     * Coordinates are text as well, so parse them before use: "116.40" becomes 116.4 through
     * Double.parseDouble.
     */
    public String lon;//经度
    public String lat;//纬度
    public String yuding;


    public String identityType;
    public String kefuUrl;
    public String sales;//销量
    public List<DataListBean> skuList;
    public String url;
    public List<String> logs;
    public List<DataListBean> imageList;

    public String orderId;
    public String shopIcon;
    public String shopPrice;
    public String shopPrice2;
    public String anchorId;
    public String shopPrice3;

    public String inviteCode;
    /**
     * UploadAuth and UploadAddress begin with a capital letter; any code that matches fields by
     * name must use this exact spelling.
     */
    public String UploadAuth;
    public String UploadAddress;

    public String goodsName;
    public String video;//视频
    public String slNum;
    public String partnerPrice1;
    public String partnerPrice2;
    public String amount;

    public String anchorName;
    public String maxBonus;
    public String anchorIcon;
    public String totalCount;//说明书总数
    public String fdGiftName;
    public String fdGiftIcon;
    public String hasFd;

    public String ajNum;//奥 鲸的评论数量

    public String cjNum;//藏鲸数量

    public String income;

    public String anchorJj;//锦旗----主播之间
    public String anchorBj; //勋章-----主播之间
    public String anchorKf; //卡丰-----主播之间

    public String version;//版本号
    public String url2;

    public String applyTime;

    public String hyyhNum;
    public String zcyhNum;
    public String wdyhNum;

    public String commNum;//搜索时评论数量

    public String jlMoney;//考试奖励余额

    public String fdId;
    public String fdName;
    public String fdType;
    public String fdImg;
    public String fdTime;
    public String fdcyCount;

    public String isnewuser;

    public String liveStatus;

    public String serviceHours;
    public String freight;
    public String expressNo;//物流单号
    public String expressCode;
    public String expressName;

    public String wx;


    /**
     * Uses MoqListBean elements rather than DataListBean; like the other lists it stays null until
     * assigned.
     */
    public List<MoqListBean> moqList;
    public String checkTime;
    public String endDate;

    public String looks;//浏览量

    public String goodsImg;

    public String totalMoney;


    public String bail;//通告押金
    public String expense;//通告报名费,
    public String bonus;//通告报名费包含的红包

    public String roomNum;//图文被谁拍
    public String datastr;//广播用Android没有数据类型提交
    public String banner;//主播置顶轮播
    public String cancelDate;

    public String fee;//平台处理费

    public String isHide;//是否匿名

    public String info;//直播状态
    public String reason;

    public String email;

    public String roomId;

    public String isDujia;//是否赚独家佣金

    public String issx;//	否是授信用户,

    public String sxfScale;//手续费比例

    public String yesterdayMoney;
    public String todayMoney;
    public String monthMoney;

    public String isAnchor;
    public String sendDate;//生成订单时间
    public String finishDate;//完成时间
    public String applyDate;//申请时间
    public String payDate;//支付时间
    public String banned;//禁言
    public String operateNum;//资源运营

    public String account;
    public String adtime;
    /**
     * A separate field from amount, matched only by its own spelling.
     */
    public String amout;
    public String anchor;
    public String anchorPrice;
    public List<DataListBean> authList;
    public List<DataListBean> bannerList;
    public String body;
    public String collects;
    public String discount;
    public List<DataListBean> evalList;
    public List<DataListBean> freeList;
    public String gifts;
    public String heDate;
    public String honestyAuth;
    public String isBind;
    public String isBindPhone;
    public List<DataListBean> itemList;
    public String label;
    public String license;
    public String location;
    public List<DataListBean> memberList;
    public String monthData;
    public List<DataListBean> noticeList;
    public String oldPrice;
    public String orderInvoice;
    public String payPassword;
    public String phone;
    public String prop;
    public String qq;
    public List<DataListBean> recommendList;
    public String rongyun;
    public String shares;
    public List<DataListBean> skuNameList;
    public List<DataListBean> tagsList;
    public String tcMoney;
    public String todayNum;
    public String totalPage;
    public List<DataListBean> zoneList;

}
