/*
 * Serializable record made only of public fields, mostly strings, with nested lists of goods,
 * step, work, video, configure and material beans and several string lists. It holds data only and
 * has no methods. Java serialization writes every non-null list along with the bean, so the
 * element types must be serializable whenever those lists hold entries.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;
import java.util.List;

public class DataobjectBean implements Serializable {

    public String nickname, icon, sex, state, weixin, authstate;

    public String type;

    public String address, paymoney;

    public String qxtime;
    public String shtime;
    public String tkshtime;
    public String tktime;
    public String pjtime;
    public String price1;

    public String blance;

    public String pname;

public String name,phone,time1;
    public String yunfei;

    /**
     * money through money4 sit here, while money5 and money6 are declared further down. All are
     * separate strings, so summing them requires parsing each one.
     */
    public String money,money1,money2,money3,money4,allmoney,month,price2,goodsname;

    public List<GoodsListBean> goodsList;

    public String email;

    public List<StepListBean> stepList;

    public List<WorkListBean> workList;

    public List<String> imagelist;

    public List<VideoListBean> videoList;

    public String goodsimage;
    public String goodsdescs;
    public String worktime;
    public String goodsmoney;
    public List<String> goodsimages;
    public String goodsvideo;
    public String paytype;
    public String paytime;
    public String logisticscode;
    public String logisticsname;
    public String logisticsnum;
    public String money5;
    public String content;

    public String apkurl;

    public String sendcar,carmoney;

    public String regulationsmoney,money6;

    public String pname1;
    public List<ConfiguresListBean> configuresList;

    public String time2;

    /**
     * Every value in this block stays text, including counts and amounts such as num, dmoney and
     * looknum. In particular, images is a single string, unlike the imagelist and goodsimages
     * lists.
     */
    public String adtime, avervaluate, backcontent, backimage, backmoney, basicsmoney, birthday, capacity, carid, carnumber,
            chairs, city, cmname, creditmoney, days, depositmoney, descs, detailurl, displacement, dmoney, driverid, drivermoney,
            drivername, endtime, fhtime, gearposition, getcar, getmoney, goodsid, goodsprice, images, iscoll, looknum, num,
            ordernum, paddress, paypassword, pid, pmid, pname2, reason, remarks, returnmoney, sendmoney, typename, uid, usemoney,
            usericon, userid, username, valuatenum, vehicleage, zdtime;

    public List<MaterialListBean> materialList;

}
