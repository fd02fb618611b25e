/*
 * Builds the full address of each server endpoint and static page the client uses, by joining a
 * base host to a fixed path once, when the class initializes. The base comes from the yqb.server
 * system property, with a built-in host as the fallback, and is copied into V2 so both blocks of
 * endpoints share one host. Paths fall into four families: /sideline/api/ and /api/ under IP,
 * /display/ pages selected by an id query, and /api/ under V2. Every field is a plain static
 * String evaluated in declaration order, so the property must be set before the class is first
 * used, and later edits to IP or V2 do not change URLs already built. VideoEnd is a query suffix
 * for video addresses, not an endpoint.
 */
package com.dorrivik.yqb.http;

/**
 * Serves only as a holder of public static fields, with no instance state. No field is final, so
 * any code can reassign an entry at run time, and every other reader in the process then sees the
 * new value.
 */
public class Url {
    public static String IP = System.getProperty("yqb.server", "http://203.0.113.10");

    /**
     * A query suffix concatenated onto a video object address, asking the x-oss-process
     * video/snapshot processing for a JPG still frame instead of the video itself. It starts with
     * '?', so it only fits a video address that has no query string yet.
     */
    public static String VideoEnd = "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast";

    ////商城新增
    public static String V2 = IP;


    /**
     * Unlike the api paths, this one points at a page under /sideline/a/ and already carries a
     * fixed id query parameter. Any extra parameter must therefore be joined with '&', not '?'.
     */
    public static String WDQY = IP + "/sideline/a/taboutus/tAboutus/disPlayDetail?id=e65d0de3a8184df8b5ea6ad0f3147555";
    /**
     * Each entry from here through scrollMsgList is IP plus /sideline/api/ plus a final segment,
     * and the final segment matches the field name. These lines can read IP because it is declared
     * above them; a field placed before IP would see null and build a URL starting with "null".
     */
    public static String phoneNumIsRegister = IP + "/sideline/api/phoneNumIsRegister";                       //账号是否注册/登录
    public static String sendSmsCode = IP + "/sideline/api/sendSmsCode";                                          //发送短信验证码
    /**
     * This /sideline/api/login path and userLogin in the V2 block are separate fields with
     * separate routes. Switching a caller between them changes which server route it reaches.
     */
    public static String login = IP + "/sideline/api/login";                                                       //登录
    public static String smsLogin = IP + "/sideline/api/smsLogin";                                         //短信登录
    public static String findPassword = IP + "/sideline/api/findPassword";                                     //找回密码
    public static String findIsBindPhone = IP + "/sideline/api/findIsBindPhone";                               //是否绑定了手机号码
    public static String shareVideo = IP + "/sideline/api/shareVideo";                                         //分享视频

    /**
     * The comment, like and message endpoints here carry no query string. Parameters added to them
     * in a URL therefore start with '?'.
     */
    public static String commentList = IP + "/sideline/api/commentList";                                               //动态评论列表
    public static String replyList = IP + "/sideline/api/replyList";                                               //二级评论列表
    public static String commentDynamic = IP + "/sideline/api/commentDynamic";                           //发表评论
    public static String replyComment = IP + "/sideline/api/replyComment";                                 //回复评论
    public static String likeOrCancel = IP + "/sideline/api/likeOrCancel";                                  //点赞或者取消
    public static String messageList = IP + "/sideline/api/messageList";                                       //我的消息
    public static String delmsg = IP + "/sideline/api/delmsg";                                               //删除我的消息
    public static String clearMsgList = IP + "/sideline/api/clearMsgList";                                      //清空我的消息
    public static String updateMsgStatus = IP + "/sideline/api/updateMsgStatus";                       //更改消息的状态

    /**
     * The gift, order and payment endpoints share the same base as every other field. A single
     * change to yqb.server therefore moves checkout and balance payment together with login.
     */
    public static String gifeDetail = IP + "/sideline/api/gifeDetail";                                     //礼品详情
    public static String evaluateList = IP + "/sideline/api/evaluateList";                                    //普通评论
    public static String evaluateGifeList = IP + "/sideline/api/evaluateGifeList";                             //礼品评价列表
    public static String buyGife = IP + "/sideline/api/buyGife";                                   //兑换礼品
    public static String evaluateGife = IP + "/sideline/api/evaluateGife";                                     //评价礼品
    public static String findDefaultAddr = IP + "/sideline/api/findDefaultAddr";                           //获取默认的地址
    public static String saveOrder = IP + "/sideline/api/saveOrder";                                        //下单
    public static String payOrder = IP + "/sideline/api/payOrder";                                          //余额支付
    public static String bannerList = IP + "/sideline/api/bannerList";                                          //轮播图
    public static String getHideStatus = IP + "/sideline/api/getHideStatus";                                 //获取分销的状态
    public static String getUrl = IP + "/sideline/api/getUrl";                                                  //分销地址等
    public static String bankList = IP + "/sideline/api/bankList";                                             //银行列表
    public static String bankDetail = IP + "/sideline/api/bankDetail";                                         //银行列表详情
    public static String category = IP + "/sideline/api/category";                                          // 分享的时候获取分类
    public static String submit = IP + "/sideline/api/submit";                                          // 保存分享的视频
    public static String posterList = IP + "/sideline/api/posterList";                                    //分享获取轮播图
    public static String faceToFaceOpen = IP + "/sideline/api/faceToFaceOpen";                             //当面付开通
    public static String personalCenterInfo = IP + "/sideline/api/personalCenterInfo";                         //个人中心
    public static String updateInfo = IP + "/sideline/api/updateInfo";                                         //完善签名或者修改 签名  图片
    public static String updatePhoneNum = IP + "/sideline/api/updatePhoneNum";                                //修改手机号码
    /**
     * getversion here and versionUpdate in the V2 block are two distinct routes. Each one
     * concatenates its own final segment, so neither is an alias of the other.
     */
    public static String getversion = IP + "/sideline/api/getversion";                                      //获取版本  判断是否需要更新版本
    public static String updatePassword = IP + "/sideline/api/updatePassword";                           //修改登录密码
    public static String updatePayPassword = IP + "/sideline/api/updatePayPassword";                     //修改支付密码
    public static String kefuCenter = IP + "/sideline/api/kefuCenter";                                   //客服中心
    public static String expressInfo = IP + "/sideline/api/expressInfo";                                 //查询物流
    public static String confirmShouhuo = IP + "/sideline/api/confirmShouhuo";                           //确认收货
    public static String evaluateOrder = IP + "/sideline/api/evaluateOrder";                            //订单评价
    public static String applyRefund = IP + "/sideline/api/applyRefund";                                    //申请退货
    public static String delOrder = IP + "/sideline/api/delOrder";                                          //删除订单
    public static String myAttentionAnchorList = IP + "/sideline/api/myAttentionAnchorList";                   ///我的关注主播列表
    public static String cardList = IP + "/sideline/api/cardList";                                             //银行卡列表
    public static String delCard = IP + "/sideline/api/delCard";                                           //删除银行卡
    public static String saveCard = IP + "/sideline/api/saveCard";                                         //保存银行卡

    /**
     * productEvaluationList and gifeEvaluationList sit beside the earlier evaluateList and
     * evaluateGifeList, but they are distinct server paths. Each field concatenates its own final
     * segment, so changing one leaves the others untouched.
     */
    public static String productEvaluationList = IP + "/sideline/api/productEvaluationList";             //评论
    public static String gifeEvaluationList = IP + "/sideline/api/gifeEvaluationList";             //礼品评论
    public static String questionList = IP + "/sideline/api/questionList";                                      //问题列表
    public static String myGifeList = IP + "/sideline/api/myGifeList";                           //我的兑换
    public static String moneyMingxiList = IP + "/sideline/api/moneyMingxiList";                          //资金明细
    public static String revenueAnalysis = IP + "/sideline/api/revenueAnalysis";                          //资金明细统计
    public static String monthRevenueAnalysis = IP + "/sideline/api/monthRevenueAnalysis";                          //获取指定月 资金明细统计
    public static String recharge = IP + "/sideline/api/recharge";                           //充值
    public static String rechargeList = IP + "/sideline/api/rechargeList";                           //充值明细
    /**
     * applyWithdraw here and addUserCash in the V2 block are separate routes on the same host.
     * Each is reached only through its own field.
     */
    public static String applyWithdraw = IP + "/sideline/api/applyWithdraw";                           //提现
    public static String applyWithdrawList = IP + "/sideline/api/applyWithdrawList";                           //提现记录列表
    public static String myUserList = IP + "/sideline/api/myUserList";                      //获取我的推荐人员
    public static String perfectInfo = IP + "/sideline/api/perfectInfo";                      //我的首页的里面的信息
    public static String startLive = IP + "/sideline/api/startLive";                            //开始直播
    public static String closeLive = IP + "/sideline/api/closeLive";                             //结束直播
    public static String anchorProductList = IP + "/sideline/api/anchorProductList";                  //获取主播的产品列表
    public static String rewardAnchor = IP + "/sideline/api/rewardAnchor";                   //打赏主播
    public static String exitRoom = IP + "/sideline/api/exitRoom";                                     //退出直播间
    public static String getLiveStatus = IP + "/sideline/api/getLiveStatus";                            //获取主播的状态
    public static String findAnnouncement = IP + "/sideline/api/findAnnouncement";                      //获取系统通知
    public static String updateForbid = IP + "/sideline/api/updateForbid";                              //设置是否禁言
    public static String getKefuUrl = IP + "/sideline/api/getKefuUrl";                                  //客服的URL
    public static String getAddress = IP + "/sideline/api/getAddress";                                  //物流信息
    public static String exchangeOrderList = IP + "/sideline/api/exchangeOrderList";                    //兑换列表
    public static String scrollMsgList = IP + "/sideline/api/scrollMsgList";                    //公共消息
    public static String uploadFile = IP + "/api/uploadFile";                    //上传文件


    public static String uploadVideo = IP + "/api/uploadVideo";                    //上传视频
    /**
     * The agreement pages share one path and differ only by the id query value, so the id alone
     * selects the page; two fields with the same id would open the same page. The query string is
     * already open, so any extra parameter goes after '&'.
     */
    public static String YHXY = IP + "/display/agreement?id=1";                            //用户协议
    public static String YSXY = IP + "/display/agreement?id=2";                            //隐私协议
    public static String YQGZ = IP + "/display/agreement?id=3";                            //邀请规则
    public static String RZXY = IP + "/display/agreement?id=4";                            //认证规则
    public static String PTXY = IP + "/display/agreement?id=5";                            //普通会员协议
    public static String JLJ = IP + "/display/agreement?id=6";                             //奖励金规则说明
    public static String HOT = IP + "/display/agreement?id=7";                          //hot声明
    public static String HHRXY = IP + "/display/agreement?id=8";                        //合伙人协议
    public static String ZBDHXY = IP + "/display/agreement?id=10";                       //主播代币兑换规则
    /**
     * Ids are not listed in ascending order: SjXy uses 9 after ZBDHXY's 10, and Ptzz uses 11 after
     * 12 and 13. What matters is which field holds which id, not the position of the line.
     */
    public static String SjXy = IP + "/display/agreement?id=9";                             //商家
    public static String Ckgz = IP + "/display/agreement?id=12";                              //查看规则
    public static String Cytk = IP + "/display/agreement?id=13";                               //差异退款
    public static String Ptzz = IP + "/display/agreement?id=11";                                 //普通会员直播专用
    /**
     * Uses id value 2, the same as YSXY, but on a different path, /display/partnerOption. It
     * therefore addresses a different page despite the matching id.
     */
    public static String HhrXy = IP + "/display/partnerOption?id=2";                                     //合伙人开通时的协议


    /**
     * From here on each field is V2 plus /api/ plus a name. V2 is assigned from IP earlier in the
     * class, so it holds the same host string. These values are computed at that moment, so
     * reassigning IP or V2 afterwards moves none of them.
     */
    public static String userLogin = V2 + "/api/userLogin";                  //登录
    public static String register = V2 + "/api/register";                    //注册
    public static String sendSms = V2 + "/api/sendSms";                    //验证手机号发短信
    public static String checkPhone = V2 + "/api/checkPhone";                    //验证手机号码是否注册
    public static String resetPassword = V2 + "/api/resetPassword";                    //重置密码
    public static String thirdLogin = V2 + "/api/thirdLogin";                    //判断三方登录是否可以直接登录
    public static String bindPhone = V2 + "/api/bindPhone";                    //绑定手机号
    public static String balanceLog = V2 + "/api/balanceLog";                    //账户明细
    public static String myBalance = V2 + "/api/myBalance";                    //账户详情
    public static String salesOrderList = V2 + "/api/salesOrderList";                    //代售订单列表
    public static String addUserCash = V2 + "/api/addUserCash";                    //申请提现
    public static String userInviteInfo = V2 + "/api/userInviteInfo";                    //获取分销推广信息，包括分销海报列表
    public static String inviteUserList = V2 + "/api/inviteUserList";                    //获取分销下级会员列表
    public static String inviteShopList = V2 + "/api/inviteShopList";                    //获取分销下级入驻商家列表
    public static String myCommentList = V2 + "/api/myCommentList";                    //抖货列表
    public static String deleteVideo = V2 + "/api/deleteVideo";                    //删除抖货视频
    public static String productCategoryList = V2 + "/api/productCategoryList";                    //获取商品分类列表
    public static String addShop = V2 + "/api/addShop";                    //商家入驻
    public static String about = V2 + "/api/about";                    //关于我们
    public static String editPassword = V2 + "/api/editPassword";                    //修改密码
    public static String feedback = V2 + "/api/feedback";                    //意见反馈
    public static String agreementList = V2 + "/api/agreementList";                    //各种协议
    public static String faqList = V2 + "/api/faqList";                    //常见问题分类
    public static String versionUpdate = V2 + "/api/versionUpdate";                    //版本更新
    public static String logoff = V2 + "/api/logoff";                    //注销
    public static String logout = V2 + "/api/logout";                    //退出登录
    public static String articleCategoryList = V2 + "/api/articleCategoryList";                    //文章分类列表
    public static String articleList = V2 + "/api/articleList";                    //文章列表
    public static String msgList = V2 + "/api/msgList";                    //消息列表
    public static String deleteMsg = V2 + "/api/deleteMsg";                    //删除消息
    public static String userInfo = V2 + "/api/userInfo";                    //个人信息
    public static String editUser = V2 + "/api/editUser";                    //修改个人信息
    public static String updatePhone = V2 + "/api/updatePhone";                    //修改手机号
    public static String productCollectList = V2 + "/api/productCollectList";                    //商品收藏列表
    public static String videoCollectList = V2 + "/api/videoCollectList";                    //视频收藏列表
    public static String deleteCollect = V2 + "/api/deleteCollect";                    //删除收藏
    public static String shopCollectList = V2 + "/api/shopCollectList";                    //商家收藏列表
    public static String collectUserList = V2 + "/api/collectUserList";                    //会员收藏列表
    public static String fansList = V2 + "/api/fansList";                    //粉丝列表
    public static String productLookList = V2 + "/api/productLookList";                    //最近浏览列表
    public static String deleteProductLook = V2 + "/api/deleteProductLook";                    //删除最近浏览列表
    /**
     * addVideo resolves to V2's /api/addVideo, while uploadVideo above is IP's /api/uploadVideo.
     * With V2 equal to IP, both share the host and prefix and differ only in the last segment.
     */
    public static String addVideo = V2 + "/api/addVideo";                    //视频上传
    public static String roomCategoryList = V2 + "/api/roomCategoryList";                    //分类列表
    public static String roomList = V2 + "/api/roomList";                    //直播列表
    public static String shopIndex = V2 + "/api/shopIndex";                    //商家首页
    public static String productList = V2 + "/api/productList";                    //获取商家商品列表
    public static String saleOption = V2 + "/api/saleOption";                    //获取商品分销比例
    public static String nearbyShop = V2 + "/api/nearbyShop";                    //获取附近商家
    public static String keywords = V2 + "/api/keywords";                    //找货搜索推荐
    public static String shopList = V2 + "/api/shopList";                    //找商家、找货列表
    public static String productDetail = V2 + "/api/productDetail";                    //商品详情
    public static String productCommentList = V2 + "/api/productCommentList";                    //商品评论列表
    public static String productGroupList = V2 + "/api/productGroupList";                    //获取商品团购价格
    public static String collectProduct = V2 + "/api/collectProduct";                    //收藏商品
    public static String shopCouponList = V2 + "/api/shopCouponList";                    //商家优惠券列表
    public static String addCoupon = V2 + "/api/addCoupon";                    //领取优惠券
    public static String shopDetail = V2 + "/api/shopDetail";                    //商家详情
    public static String shopInfos= V2 + "/api/shopInfos";                    //获取商铺资料
    public static String shopArticleList = V2 + "/api/shopArticleList";                    //商家文章列表
    public static String collectShop = V2 + "/api/collectShop";                    //收藏商家
    public static String cartList = V2 + "/api/cartList";                    //购物车列表
    public static String delCart = V2 + "/api/delCart";                    //删除购物车
    public static String editCart = V2 + "/api/editCart";                    //修改购物车商品数量
    public static String submitCart = V2 + "/api/submitCart";                    //提交购物车数据,结算列表
    public static String memberCouponList = V2 + "/api/memberCouponList";                    //获取可用的优惠券列表
    public static String orderPay = V2 + "/api/orderPay";                    //订单支付
    public static String orderList = V2 + "/api/orderList";                    //订单列表
    public static String editOrder = V2 + "/api/editOrder";                    //申请修改订单
    public static String reasonList = V2 + "/api/reasonList";                    //取消订单和退款的原因列表
    public static String cancelOrder = V2 + "/api/cancelOrder";                    //取消订单
    public static String orderDetail = V2 + "/api/orderDetail";                    //订单详情
    public static String addOrderComment = V2 + "/api/addOrderComment";                    //订单评论
    public static String addOrderRefund = V2 + "/api/addOrderRefund";                    //申请退款
    public static String deliveryInfo = V2 + "/api/deliveryInfo";                    //物流信息
    public static String purchaseVideoList = V2 + "/api/purchaseVideoList";                    //获取视频购买记录
    public static String hitVideo = V2 + "/api/hitVideo";                    //视频点赞
    public static String videoList = V2 + "/api/videoList";                    //视频列表
    public static String collectVideo = V2 + "/api/collectVideo";                    //收藏/取消收藏视频
    public static String collectUser = V2 + "/api/collectUser";                    //关注视频会员
    public static String checkCollectMember = V2 + "/api/checkCollectMember";                    //检查是否收藏和赞
    public static String videoCommentList = V2 + "/api/videoCommentList";                    //视频评论列表
    public static String addVideoComment = V2 + "/api/addVideoComment";                    //视频评论
    public static String anchorInfo = V2 + "/api/anchorInfo";                    //主播信息
    public static String addressList = V2 + "/api/addressList";                    //地址管理列表
    public static String delAddress = V2 + "/api/delAddress";                    //删除地址
    public static String updateDefaultAddress = V2 + "/api/updateDefaultAddress";                    //设置默认地址
    public static String saveAddress = V2 + "/api/saveAddress";                    //保存地址
    public static String userData = V2 + "/api/userData";                    //用户主页数据统计
    public static String roomLog = V2 + "/api/roomLog";                    //直播记录
    public static String addRoom = V2 + "/api/addRoom";                    //开启直播
    public static String addCart = V2 + "/api/addCart";                    //加入购物车
    public static String addOrder = V2 + "/api/addOrder";                    //创建订单
    public static String orderRefundDetail = V2 + "/api/orderRefundDetail";                    //获取退款或售后列表
    public static String shopCartList = V2 + "/api/shopCartList";                    //商家购物车列表
    public static String roomUserList = V2 + "/api/roomUserList";                    //获取房间内用户列表
    public static String saveRoomMember = V2 + "/api/saveRoomMember";                    //保存房间内用户列表
    /**
     * The field name and the path differ: kickout resolves to /api/removeRoomUser. Searching the
     * server routes by the field name will not find it; search by the path segment instead.
     */
    public static String kickout = V2 + "/api/removeRoomUser";                    //踢出房间
    public static String getAccessToken = V2 + "/api/getAccessToken";                    //获取AccessToken
    public static String bannedRoomUser = V2 + "/api/bannedRoomUser";                    //禁言
    public static String roomProductList = V2 + "/api/roomProductList";                    //房间内的商品列表
    public static String deleteRoomProduct = V2 + "/api/deleteRoomProduct";                    //取消直播房间商品
    public static String updateRoomProductState = V2 + "/api/updateRoomProductState";                    //展示、隐藏房间商品
    public static String addRoomProduct = V2 + "/api/addRoomProduct";                    //添加房间商品
    public static String giftList = V2 + "/api/giftList";                    //礼物列表
    public static String giveGift = V2 + "/api/giveGift";                    //赠送礼物
    public static String roomInfo = V2 + "/api/roomInfo";                    //直播详情
    public static String friendOrderList = V2 + "/api/friendOrderList";                    //好友订单列表
    public static String shopBalanceLog = V2 + "/api/shopBalanceLog";                    //商家钱包记录
    public static String shopBalance = V2 + "/api/shopBalance";                    //商家钱包详情
    public static String rechargeOptionList = V2 + "/api/rechargeOptionList";                    //充值金额列表
    public static String addRecharge = V2 + "/api/addRecharge";                    //下单充值
    public static String addOrderMsg = V2 + "/api/addOrderMsg";                    //增加留言
    public static String editOrderRefundState = V2 + "/api/editOrderRefundState";                    //撤销退款
    public static String noticeList = V2 + "/api/noticeList";                    //站点公告
    public static String addPartner = V2 + "/api/addPartner";                    //合伙人入驻
    public static String addAnchor = V2 + "/api/addAnchor";                    //申请主播
    public static String sysCouponList = V2 + "/api/sysCouponList";                    //优惠券列表
    public static String saveInvoice = V2 + "/api/saveInvoice";                    //新增发票抬头
    public static String invoiceList = V2 + "/api/invoiceList";                    //发票列表
    public static String invoiceInfo = V2 + "/api/invoiceInfo";                    //获取发票
    public static String delInvoice = V2 + "/api/delInvoice";                    //删除发票
    public static String addOrderInvoice = V2 + "/api/addOrderInvoice";                    //提供订单发票信息



    /**
     * Entries from here to the end continue the V2 /api/ family with no other prefix. All of them
     * follow whatever host yqb.server supplied when the class was loaded.
     */
    public static String getHotOptionList = V2 + "/api/getHotOptionList";                    //搜索热词
    public static String getStartupImage = V2 + "/api/getStartupImage";                    //获取启动图
    public static String getLiveAddress = V2 + "/api/getLiveAddress";                    //获取直播推流地址
    public static String checkRoomState = V2 + "/api/checkRoomState";                    //判断直播是否余额不足
    public static String createUploadVideo = V2 + "/api/createUploadVideo";                    //创建上传视频任务
    public static String reportOption = V2 + "/api/reportOption";                    //视频投诉类型
    public static String reportVideo = V2 + "/api/reportVideo";                    //举报视频
    public static String countryHome = V2 + "/api/countryHome";                    //老炮专区首页
    public static String countryArticleList = V2 + "/api/countryArticleList";                    //老炮专区文章列表
    public static String countryArticleDetail = V2 + "/api/countryArticleDetail";                    //获取老炮专区文章详情
    public static String makerHome = V2 + "/api/makerHome";                    //非遗作坊首页
    public static String makerDetail = V2 + "/api/makerDetail";                    //制作人详情
    public static String makerApply = V2 + "/api/makerApply";                    //制作人申请
    public static String makerRenew = V2 + "/api/makerRenew";                    //续签申请
    public static String shopData = V2 + "/api/shopData";                    //商家管理后台
    public static String addAuthOrder = V2 + "/api/addAuthOrder";                    //认证下单
    public static String depositLog = V2 + "/api/depositLog";                    //获取认证缴费记录
    public static String refundDeposit = V2 + "/api/refundDeposit";                    //申请解除认证并退还保证金
    public static String promoteOrderList = V2 + "/api/promoteOrderList";                    //下订单时获取能推荐的主播列表
    public static String getPartnerDetail = V2 + "/api/getPartnerDetail";                    //获取合伙人的资料
    public static String shopCouponShareList = V2 + "/api/shopCouponShareList";                    //当前商家可参与优惠共享活动列表
    public static String couponShareDetail = V2 + "/api/couponShareDetail";                    //优惠券共享活动详情
    public static String appLinkList = V2 + "/api/appLinkList";                    //推广链接列表
    public static String pointLog = V2 + "/api/pointLog";                    //积分记录
    public static String jieqiList = V2 + "/api/jieqiList";                    //节气说明
    public static String jieqiDetail = V2 + "/api/jieqiDetail";                    //节气解读详情
    public static String calendarQuery = V2 + "/api/calendarQuery";                    //查询日历
    public static String joinCouponShare = V2 + "/api/joinCouponShare";                    //参与优惠共享活动
    public static String addArticleComment = V2 + "/api/addArticleComment";                    //文章评论
    public static String articleCommentList = V2 + "/api/articleCommentList";                    //文章评论列表
    public static String hitArticle = V2 + "/api/hitArticle";                    //文章点赞


    ///**********商城相关
    public static String tcCateList = V2 + "/api/tcCateList";                    //获取商品分类
    public static String tcShopList = V2 + "/api/tcShopList";                    //附近同城店铺
    public static String tcShopInfo = V2 + "/api/tcShopInfo";                    //商家详情
    public static String tcShopSc = V2 + "/api/tcShopSc";                    //商家收藏
    public static String tcShopGoodsList = V2 + "/api/tcShopGoodsList";        //店内商品
    public static String tcShopGoodsInfo = V2 + "/api/tcShopGoodsInfo";      //单品页面
    public static String tcShopGoodsSc = V2 + "/api/tcShopGoodsSc";        //收藏商品
    public static String tcShopGoodsCommList = V2 + "/api/tcShopGoodsCommList";   //本单评价
    public static String getOneCoupon = V2 + "/api/getOneCoupon";        //领取同城优惠劵
    public static String tcAddOrder = V2 + "/api/tcAddOrder";        //同城下单
    public static String tcOrderPay = V2 + "/api/tcOrderPay";        //同城余额支付

    /**
     * The group-buy routes follow the same V2 /api/ pattern. Like the tc shop routes above, they
     * keep the tc prefix inside the segment name.
     */
    public static String tcGroupCateList = V2 + "/api/tcGroupCateList";        //同城团购商品分类
    public static String tcGroupList = V2 + "/api/tcGroupList";        //同城团购列表
    public static String tcGroupInfo = V2 + "/api/tcGroupInfo";        //同城团购详情
    public static String tcGroupSc = V2 + "/api/tcGroupSc";        //同城团购收藏
    public static String tcBuyGroup = V2 + "/api/tcBuyGroup";        //同城团购下单、支付

    /**
     * yxBannerList and the earlier bannerList are separate endpoints. This one is on V2's /api/
     * prefix, the other on IP's /sideline/api/ prefix.
     */
    public static String yxBannerList = V2+"/api/yxBannerList";             //获取轮播图


    ///************卡券申请接口

    public static String kcCateList= V2+"/api/kcCateList";        //获取卡券分类
    /**
     * The card-voucher routes are built the same way as the rest of the V2 block. The kc prefix
     * lives in the segment name, so kcList becomes V2 + /api/kcList.
     */
    public static String kcList= V2+"/api/kcList";        //获取卡券商品列表
    public static String kcInfo= V2+"/api/kcInfo";        //获取卡券商品
    public static String kcItemList= V2+"/api/kcItemList";        //获取可购买的卡券列表
    public static String kcItemInfo= V2+"/api/kcItemInfo";        //获取可购买的卡券信息
    public static String kcBuy= V2+"/api/kcBuy";        //购买卡券

    //****************心仪单据
    public static String djuCateList= V2+"/api/djuCateList";        //获取单据分类
    public static String djuList= V2+"/api/djuList";        //获取单据商品列表
    public static String djuInfo= V2+"/api/djuInfo";        //获取单据商品
    public static String djuItemInfo= V2+"/api/djuItemInfo";        //获取可购买的单据信息
    public static String djuBuy= V2+"/api/djuBuy";        //购买单据

    /**
     * addAd and kcItemSee are plain V2 routes with no query parameters built in. Any parameters in
     * a URL therefore start with '?'.
     */
    public static String addAd= V2+"/api/addAd";        //广告记录
    public static String kcItemSee= V2+"/api/kcItemSee";        //判断是否查看完整卡券信息


    /**
     * These order routes use the bd prefix in their paths, separate from the dju-prefixed paths
     * above. The two prefixes are independent segments and must stay as written for each field to
     * reach its own route.
     */
    public static String bdOrderList= V2+"/api/bdOrderList";        //心仪单据订单
    public static String bdOrderInfo= V2+"/api/bdOrderInfo";        //订单详情
    public static String bdOrderTui= V2+"/api/bdOrderTui";        //订单退款
    public static String bdOrderCancel= V2+"/api/bdOrderCancel";        //取消单据
    public static String bdOrderComm= V2+"/api/bdOrderComm";        //单据订单评价


    ///********************************共享福利相关的接口
    public static String fufGroupList= V2+"/api/fufGroupList";        //共享福利相关列表
    public static String myKcList= V2+"/api/myKcList";        //我的卡券列表
    public static String myDjuList= V2+"/api/myDjuList";        //我的单据
    public static String fudaiMin= V2+"/api/fudaiMin";        //我的福袋最低价
    public static String addDudai= V2+"/api/addDudai";        //申请福袋
    public static String canyuFd= V2+"/api/canyuFd";        //参与福袋
    public static String fdUserList= V2+"/api/fdUserList";        //福袋参与会员列表


    ///************************视频文章接口
    public static String homeVideoList= V2+"/api/homeVideoList";        //首页视频列表
    /**
     * productList2 is its own path, /api/productList2, distinct from productList. The trailing 2
     * is part of the route string, not a parameter.
     */
    public static String productList2= V2+"/api/productList2";        //视频搜索商品


    /**
     * msgCount and msgList are separate V2 routes. Each field reaches only the segment it
     * concatenates.
     */
    public static String msgCount= V2+"/api/msgCount";        //消息数量
    public static String myTcShopGoodsList= V2+"/api/myTcShopGoodsList";        //我的同城店铺商品列表
    public static String myTcShopList= V2+"/api/myTcShopList";        //我的同城店铺列表


    /**
     * kcadSee and djadSee are distinct from kcItemSee above, each with its own final segment. Like
     * every V2 entry, they are fixed at class load and shared across the whole process.
     */
    public static String kcadSee= V2+"/api/kcadSee";        //卡券广告查看
    public static String djadSee= V2+"/api/djadSee";        //单据广告查看

}
