/*
 * Declares the common server API as annotated interface methods. Each @POST gives the request path
 * and each @PARAMS gives the name its argument is sent under. Each call returns a NetRequest typed
 * with the bean the response is read into, or a raw NetRequest when no body type is declared. The
 * calls cover configuration lists, comments and rating tags, red packets, messages, version
 * checks, position upload, payments, wallet transfer, and insurance quoting and queries. Only
 * money and password arguments carry @ENCRYPT(0).
 */
package com.jalvidor.common.net;

import com.velmelin.http.net.NetRequest;
import com.jalvidor.common.bean.AllEvaluateBean;
import com.jalvidor.common.bean.BannerBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.ConfigBean;
import com.jalvidor.common.bean.CountMyInsure;
import com.jalvidor.common.bean.EvlauateStateBean;
import com.jalvidor.common.bean.GFreezeMoneyBean;
import com.jalvidor.common.bean.GInsurancePeopleRecordBean;
import com.jalvidor.common.bean.HtmlUrlBean;
import com.jalvidor.common.bean.InsuranceSearchgoods;
import com.jalvidor.common.bean.InsureProposalBean;
import com.jalvidor.common.bean.MessageBean;
import com.jalvidor.common.bean.MyVersionInfo;
import com.jalvidor.common.bean.PayInfoBean;
import com.jalvidor.common.bean.PhoneWhiteName;
import com.jalvidor.common.bean.RedPacketBean;
import com.jalvidor.common.bean.TiananAllTypes;
import com.jalvidor.common.bean.TiananInsuranceDetailBean;
import com.jalvidor.common.bean.TiananSign;
import com.jalvidor.common.bean.TiananTypes;
import com.jalvidor.common.bean.UploadInfoBean;
import com.jalvidor.common.bean.UserFindBean;
import com.jalvidor.common.bean.WithDrawRuleBean;

import ricky.oknet.annotation.ENCRYPT;
import ricky.oknet.annotation.PARAMS;
import ricky.oknet.annotation.POST;

/**
 * client_type is an int in most methods but a String in findUser, withDrawRule and certtype, and
 * feedback sends a String ctype instead. Paged lists take a page int, and frozenredpack takes page
 * before client_type. trucklen and getTruckLength post to the same path, as do truckType and
 * getTruckType. getDriverTag and getConsignotTag send no parameters, while getAgentTag sends
 * client_type. Money is passed as a String, and the only long values are the ids in the comment
 * and red packet calls and from_time in tiananinsurance.
 */
public interface NetApiCommon {
    /**
     * 获取配置
     */
    @POST("/common/conf/index")
    NetRequest<ConfigBean> getConfig();

    /**
     * 公用提交收货资料
     */
    @POST("/driver/order/changereceiptpic")
    NetRequest changereceiptpic_driver(@PARAMS("order_id") String order_id, @PARAMS("goods_id") String goods_id, @PARAMS("id_pics") String id_pics);


    /**
     * Takes the same three parameters as changereceiptpic_driver but posts under the pl3 path
     * instead of the driver path, so the caller must pick the method that matches its client type.
     */
    @POST("/pl3/order/changereceiptpic")
    NetRequest changereceiptpic(@PARAMS("order_id") String order_id, @PARAMS("goods_id") String goods_id, @PARAMS("id_pics") String id_pics);

    /**
     * 公用提交回单
     */

    @POST("/pl3/order/changebillpic")
    NetRequest changebillpic(@PARAMS("order_id") String order_id, @PARAMS("id") int id, @PARAMS("uri") String uri, @PARAMS("oilcard_no") String oilcard_no, @PARAMS("oilcard_info") String oilcard_info);

    /**
     * 第三方物流-评价列表
     */
    @POST("/common/comment/pl3")
    NetRequest<CommonList<AllEvaluateBean>> pl3Comment(@PARAMS("client_type") int client_type, @PARAMS("pl3_id") long pl3_id, @PARAMS("page") int page);

    /**
     * Returns the evaluation state entries for one order. Unlike the comment lists beside it, it
     * takes no page argument, so the caller cannot request further pages.
     */
    @POST("/common/comment/order")
    NetRequest<CommonList<EvlauateStateBean>> orderEvaluateState(@PARAMS("client_type") int client_type, @PARAMS("order_id") String order_id);

    /**
     * Returns the same bean type as pl3Comment and agentComment, so one list handling path can
     * serve all three. They differ only in path and in the name of the id parameter: driver_id,
     * pl3_id or agent_id.
     */
    @POST("/common/comment/driver")
    NetRequest<CommonList<AllEvaluateBean>> driverComment(@PARAMS("client_type") int client_type, @PARAMS("driver_id") long driver_id, @PARAMS("page") int page);

    /**
     * Agent counterpart of the comment lists. The id goes as agent_id, and like the others it is
     * paged by page.
     */
    @POST("/common/comment/agent")
    NetRequest<CommonList<AllEvaluateBean>> agentComment(@PARAMS("client_type") int client_type, @PARAMS("agent_id") long agent_id, @PARAMS("page") int page);

    /**
     * 红包详情
     */
    @POST("/common/redpack/detail")
    NetRequest<RedPacketBean> getRedPackDetail(@PARAMS("client_type") int client_type, @PARAMS("redpack_id") long redpack_id, @PARAMS("activity_id") long activity_id);

    /**
     * 开启红包
     */
    @POST("/common/redpack/kai")
    NetRequest<RedPacketBean> getRedPackKai(@PARAMS("client_type") int client_type, @PARAMS("redpack_id") long redpack_id, @PARAMS("activity_id") long activity_id);

    /**
     * Unlike the detail and open calls above, which take redpack_id and activity_id, this call
     * takes only my_redpack_id. All three return RedPacketBean.
     */
    @POST("/common/redpack/jie")
    NetRequest<RedPacketBean> getRedPackJie(@PARAMS("client_type") int client_type, @PARAMS("my_redpack_id") long my_redpack_id);

    /**
     * 热门城市
     */
    @POST("/common/conf/hotCity")
    NetRequest<CommonList<String>> hotCity();

    /**
     * 货物名称
     */
    @POST("/common/conf/goodsname")
    NetRequest<CommonList<String>> goodsName();

    /**
     * 车长
     */
    @POST("/common/conf/trucklen")
    NetRequest<CommonList<String>> trucklen();

    /**
     * 车辆类型
     */
    @POST("/common/conf/trucktype")
    NetRequest<CommonList<String>> truckType();


    /**
     * 货物标签
     */
    @POST("/common/conf/goodtags")
    NetRequest<CommonList<String>> goodtags();


    /**
     * 车长
     */
    @POST("/common/conf/trucklen")
    NetRequest<CommonList<String>> getTruckLength();

    /**
     * 车辆类型
     */
    @POST("/common/conf/trucktype")
    NetRequest<CommonList<String>> getTruckType();


    /**
     * 上传单据图片
     */
    @POST("/pl3/order/upbillpic")
    NetRequest<UploadInfoBean> upbillpic(@PARAMS("order_id") String order_id, @PARAMS("picdata") String picdata);


    /**
     * 问题反馈
     */
    @POST("/common/comment/feedback")
    NetRequest feedback(@PARAMS("content") String content, @PARAMS("ctype") String ctype);

    /**
     * 检查是否注册过
     */
    @POST("/common/func/finduser")
    NetRequest<UserFindBean> findUser(@PARAMS("username") String username, @PARAMS("client_type") String client_type);

    /**
     * 授权是否能登入
     */
    @POST("/common/func/checkphonewhitelist")
    NetRequest<PhoneWhiteName> checkphonewhitelist(@PARAMS("phone") String phone, @PARAMS("client_type") int client_type);

    /**
     * Sends position data as one string, posdata, together with client_type. It returns a raw
     * NetRequest, so no response bean is parsed.
     */
    @POST("/common/func/uposition")
    NetRequest uposition(@PARAMS("client_type") int client_type, @PARAMS("posdata") String posdata);

    /**
     * 版本更新
     */
    @POST("/common/func/checkversion")
    NetRequest<MyVersionInfo> checkversion(@PARAMS("client_type") int client_type, @PARAMS("version_code") int version_code);

    /**
     * 获取提现规则
     */
    @POST("/common/conf/withdrawrule")
    NetRequest<CommonList<WithDrawRuleBean>> withDrawRule(@PARAMS("client_type") String client_type);

    /**
     * 查询支付记录订单
     */
    @POST("/common/pay/queryunionpaystatus")
    NetRequest queryunionpaystatus(@PARAMS("client_type") int client_type, @PARAMS("trade_no") String trade_no);

    /**
     * Sends the SMS code with the card id and trade_no. queryunionpaystatus uses the same
     * client_type and trade_no pair, so both calls refer to a trade number the caller already
     * holds.
     */
    @POST("/common/pay/confirmunionpaysms")
    NetRequest confirmunionpaysms(@PARAMS("client_type") int client_type, @PARAMS("cardid") String cardid, @PARAMS("trade_no") String trade_no, @PARAMS("sms_code") String sms_code);

    /**
     * 获取 banner
     */
    @POST("/common/conf/banner")
    NetRequest<CommonList<BannerBean>> banner(@PARAMS("client_type") int client_type);


    /**
     * 自动匹配保险信息
     */
    @POST("/shop/tiananinsurance/myinsureder")
    NetRequest<CommonList<GInsurancePeopleRecordBean>> myinsureder(@PARAMS("client_type") int client_type, @PARAMS("page") int page);

    /**
     * 投保人信息
     */
    @POST("/shop/tiananinsurance/myholder")
    NetRequest<CommonList<GInsurancePeopleRecordBean>> tiananmyholder(@PARAMS("client_type") int client_type, @PARAMS("page") int page);
    /**
     * 首页面下方滚动消息
     */
    @POST("/common/message/summylists")
    NetRequest<CommonList<MessageBean>> summylists(@PARAMS("client_type") int client_type);

    /**
     * 所有消息
     */
    @POST("/common/message/lists")
    NetRequest<CommonList<MessageBean>> lists(@PARAMS("client_type") int client_type, @PARAMS("page") int page, @PARAMS("type") int type);

    /**
     * 获取 司机评价标签
     */
    @POST("/common/comment/drivertag")
    NetRequest<CommonList<String>> getDriverTag();

    /**
     * 获取 服务商评价标签
     */
    @POST("/common/comment/agenttag")
    NetRequest<CommonList<String>> getAgentTag(@PARAMS("client_type") int clientType);

    /**
     * 获取 货主评价标签
     */
    @POST("/common/comment/consignortag")
    NetRequest<CommonList<String>> getConsignotTag();

    /**
     * 申请开票
     */
    @POST("/shop/tiananinsurance/invoiceapply")
    NetRequest<CommonList<GInsurancePeopleRecordBean>> invoiceapply(@PARAMS("client_type") int client_type, @PARAMS("policy_no") String policy_no, @PARAMS("invoice_title") String invoice_title, @PARAMS("tax_code") String tax_code, @PARAMS("remark") String remark);

    /**
     * 获取网页地址
     */
    @POST("/common/conf/htmlurl")
    NetRequest<CommonList<HtmlUrlBean>> htmlurl(@PARAMS("client_type") int client_type);

    /**
     * 算保费
     */
    @POST("/shop/tiananinsurance/insureproposal")
    NetRequest<InsureProposalBean> tiananinsurance(@PARAMS("client_type") int client_type,
                                                   @PARAMS("order_id") String order_id, @PARAMS("op_type") String op_type, @PARAMS("insure_id") String insure_id, @PARAMS("order_sn") String order_sn, @PARAMS("goods_name") String goods_name, @PARAMS("goods_value") String goods_value, @PARAMS("goods_code") String goods_code, @PARAMS("goods_codename") String goods_codename, @PARAMS("pack_type") String pack_type, @PARAMS("goods_num") String goods_num, @PARAMS("num_unit") String num_unit, @PARAMS("insure_company") String insure_company, @PARAMS("holder_type") String holder_type, @PARAMS("holder_name") String holder_name, @PARAMS("holder_certtype") String holder_certtype, @PARAMS("holder_id") String holder_id, @PARAMS("holder_phone") String holder_phone, @PARAMS("insured_type") String insured_type, @PARAMS("insured_name") String insured_name, @PARAMS("insured_certtype") String insured_certtype, @PARAMS("insured_id") String insured_id, @PARAMS("insured_phone") String insured_phone, @PARAMS("from_time") long from_time, @PARAMS("from_province") String from_province, @PARAMS("from_city") String from_city, @PARAMS("from_district") String from_district, @PARAMS("to_province") String to_province, @PARAMS("to_city") String to_city, @PARAMS("to_district") String to_district,
                                                   @PARAMS("insure_type") String insure_type, @PARAMS("rate") String rate, @PARAMS("amount") String amount, @PARAMS("remark") String remark
    );


    /**
     * 生成协议
     */
    @POST("/shop/tiananinsurance/getsign")
    NetRequest<TiananSign> tianangetsign(@PARAMS("client_type") int client_type,
                                         @PARAMS("insure_id") String insure_id, @PARAMS("trade_no") String trade_no);


    /**
     * 保险类型
     */
    @POST("/shop/tiananinsurance/insuretype")
    NetRequest<CommonList<TiananTypes>> insuretypedetail(@PARAMS("client_type") int client_type);


    /**
     * 全部保险类型
     */
    @POST("/shop/tiananinsurance/oneforall")
    NetRequest<TiananAllTypes> tiananalltypes(@PARAMS("client_type") int client_type);

    /**
     * 证件类型
     */
    @POST("/shop/tiananinsurance/certtype")
    NetRequest<CommonList<TiananTypes>> certtype(@PARAMS("client_type") String client_type, @PARAMS("is_company") String is_company);

    /**
     * 余额转账
     */
    @POST("/common/pay/wallettransfer")
    NetRequest wallettransfer(@PARAMS("client_type") int client_type,
                              @PARAMS("to_client_type") int to_client_type,
                              @PARAMS("to_uid") String to_uid,
                              @ENCRYPT(0) @PARAMS("money") String money,
                              @ENCRYPT(0) @PARAMS("password") String password,
                              @PARAMS("message") String message);

    /**
     * 支付订单
     */
    @POST("/common/pay/paywallet")
    NetRequest<PayInfoBean> apppayorder(@PARAMS("client_type") int client_type,
                                        @PARAMS("pay_type")  int pay_type,
                                        @ENCRYPT(0) @PARAMS("money")  String money,
                                        @PARAMS("cardid")  String cardid,
                                        @PARAMS("UnionPayMode")  int UnionPayMode);
    /**
     * 平台统计保险数据
     */
    @POST("/shop/tiananinsurance/countmyinsure")
    NetRequest<CountMyInsure> countmyinsure(@PARAMS("client_type") int client_type);

    /**
     * 保险详情
     */
    @POST("/shop/tiananinsurance/detail")
    NetRequest<TiananInsuranceDetailBean> tiananinsurancedetail(@PARAMS("client_type") int client_type,
                                                                @PARAMS("policy_no") String policy_no,
                                                                @PARAMS("insure_id") String insure_id);

    /**
     * 保险检索
     */
    @POST("/shop/tiananinsurance/searchgoods")
    NetRequest<CommonList<InsuranceSearchgoods>> insuranceSearchgoods(@PARAMS("client_type") int client_type, @PARAMS("search") String search, @PARAMS("page") int page);

    /**
     * 冻结记录
     */
    @POST("/agents/wallet/frozenredpack")
    NetRequest<CommonList<GFreezeMoneyBean>> frozenredpack(@PARAMS("page") int page,@PARAMS("client_type") int client_type);
}
