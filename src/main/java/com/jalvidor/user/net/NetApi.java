package com.jalvidor.user.net;

import com.velmelin.http.net.NetRequest;
import com.jalvidor.common.bean.AddressBean;
import com.jalvidor.common.bean.AllTransactionBean;
import com.jalvidor.common.bean.BMyCarsBean;
import com.jalvidor.common.bean.BaseExtraFreeBean;
import com.jalvidor.common.bean.CommonBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.ContractProjectBean;
import com.jalvidor.common.bean.DriverDetailBean;
import com.jalvidor.common.bean.FromToInfoBean;
import com.jalvidor.common.bean.GMyBankCardEntity;
import com.jalvidor.common.bean.GTransactionDetailsEntity;
import com.jalvidor.common.bean.IsRegist;
import com.jalvidor.common.bean.LesslocationBean;
import com.jalvidor.common.bean.LocateDriverBean;
import com.jalvidor.common.bean.LocatehistoryBean;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.bean.TransactionDetailBean;
import com.jalvidor.common.bean.UploadInfoBean;
import com.jalvidor.common.net.NetApiCommon;
import com.jalvidor.user.bean.AgentDetailBean;
import com.jalvidor.user.bean.AgentProjectBean;
import com.jalvidor.user.bean.BOrderDetailBean;
import com.jalvidor.user.bean.ChiceAgentBean;
import com.jalvidor.user.bean.ChooseReceiverBean;
import com.jalvidor.user.bean.DriverBean;
import com.jalvidor.user.bean.DriverInfoBean;
import com.jalvidor.user.bean.DriverProjectBean;
import com.jalvidor.user.bean.GSearchGoodsBean;
import com.jalvidor.user.bean.GuaranteeMoneyBean;
import com.jalvidor.user.bean.GumEnterpriseBean;
import com.jalvidor.user.bean.GumReceiverBean;
import com.jalvidor.user.bean.GumSenderBean;
import com.jalvidor.user.bean.InsureRecordBean;
import com.jalvidor.user.bean.MorePriceBean;
import com.jalvidor.user.bean.MyInfoBean;
import com.jalvidor.user.bean.OrderStateBean;
import com.jalvidor.user.bean.QuotedPriceBean;
import com.jalvidor.user.bean.ReceiverInfoBean;
import com.jalvidor.user.bean.ReceiverNameBean;
import com.jalvidor.user.bean.SchemeBean;
import com.jalvidor.user.bean.SelectorFreeBean;
import com.jalvidor.user.bean.SenderInfoBean;
import com.jalvidor.user.bean.SourceBean;
import com.jalvidor.user.bean.SpellReceiptBean;
import com.jalvidor.user.bean.StaffInfoBean;
import com.jalvidor.user.bean.ThrowabletypeBean;
import com.jalvidor.user.bean.User;
import com.jalvidor.user.bean.UserManagerBean;
import com.jalvidor.user.bean.WalletBean;
import com.jalvidor.user.bean.WayBillBean;
import com.jalvidor.user.viewmodel.GAddBankCardStep2VM;

import ricky.oknet.annotation.PARAMS;
import ricky.oknet.annotation.POST;

/**
 * The shipper (3pl) client's backend calls, reached through Net.get(). The calls shared with the
 * other clients are inherited from NetApiCommon.
 */
public interface NetApi extends NetApiCommon {
    /**
     * Password login
     */
    @POST("/pl3/user/login")
    NetRequest<User> login(@PARAMS("phone") String phone, @PARAMS("password") String password, @PARAMS("push_id") String push_id);

    /**
     * Sends the SMS code for an SMS login
     */
    @POST("/pl3/user/sentloginsms")
    NetRequest sentloginsms(@PARAMS("imei") String imei, @PARAMS("brand") String brand, @PARAMS("ostype") String ostype,
                            @PARAMS("osversion") String osversion, @PARAMS("sp_type") String sp_type,
                            @PARAMS("networktype") String networktype, @PARAMS("maptype") String maptype, @PARAMS("channel") String channel,
                            @PARAMS("city") String city, @PARAMS("lng") String lng, @PARAMS("lat") String lat, @PARAMS("phone") String phone,
                            @PARAMS("client_type") int client_type, @PARAMS("push_id") String push_id);

    /**
     * SMS login; answers the logged-in user
     */
    @POST("/pl3/user/smslogin")
    NetRequest<User> smsLogin(@PARAMS("imei") String imei, @PARAMS("brand") String brand, @PARAMS("ostype") String ostype,
                              @PARAMS("osversion") String osversion, @PARAMS("sp_type") String sp_type,
                              @PARAMS("networktype") String networktype, @PARAMS("maptype") String maptype,
                              @PARAMS("channel") String channel, @PARAMS("city") String city, @PARAMS("lng") String lng,
                              @PARAMS("lat") String lat, @PARAMS("phone") String phone, @PARAMS("code") String code,
                              @PARAMS("push_id") String push_id, @PARAMS("client_type") int client_type);

    /**
     * Whether a phone number is registered
     */
    @POST("/pl3/user/isreg")
    NetRequest<IsRegist> isreg(@PARAMS("imei") String imei, @PARAMS("brand") String brand, @PARAMS("ostype") String ostype,
                               @PARAMS("osversion") String osversion, @PARAMS("sp_type") String sp_type,
                               @PARAMS("networktype") String networktype, @PARAMS("maptype") String maptype,
                               @PARAMS("channel") String channel, @PARAMS("city") String city, @PARAMS("lng") String lng,
                               @PARAMS("lat") String lat, @PARAMS("username") String username);

    /**
     * Sends the registration SMS code
     */
    @POST("/pl3/user/regsms")
    NetRequest regsms(@PARAMS("imei") String imei, @PARAMS("brand") String brand, @PARAMS("ostype") String ostype,
                      @PARAMS("osversion") String osversion, @PARAMS("sp_type") String sp_type, @PARAMS("networktype") String networktype,
                      @PARAMS("maptype") String maptype, @PARAMS("channel") String channel, @PARAMS("city") String city,
                      @PARAMS("lng") String lng, @PARAMS("lat") String lat, @PARAMS("username") String username);

    /**
     * Registers; answers the new user
     */
    @POST("/pl3/user/reg")
    NetRequest<User> reg(@PARAMS("imei") String imei, @PARAMS("brand") String brand, @PARAMS("ostype") String ostype,
                         @PARAMS("osversion") String osversion, @PARAMS("sp_type") String sp_type, @PARAMS("networktype") String networktype,
                         @PARAMS("maptype") String maptype, @PARAMS("channel") String channel, @PARAMS("city") String city,
                         @PARAMS("lng") String lng, @PARAMS("lat") String lat, @PARAMS("username") String username,
                         @PARAMS("code") String code, @PARAMS("password") String password);

    /**
     * Sends the SMS code for a forgotten password
     */
    @POST("/pl3/user/getpwdsms")
    NetRequest getpwdsms(@PARAMS("imei") String imei, @PARAMS("brand") String brand, @PARAMS("ostype") String ostype,
                         @PARAMS("osversion") String osversion, @PARAMS("sp_type") String sp_type, @PARAMS("networktype") String networktype,
                         @PARAMS("maptype") String maptype, @PARAMS("channel") String channel, @PARAMS("city") String city,
                         @PARAMS("lng") String lng, @PARAMS("lat") String lat, @PARAMS("username") String username);

    /**
     * Sets a new password with the SMS code; answers the user
     */
    @POST("/pl3/user/setpassword")
    NetRequest<User> setpassword(@PARAMS("imei") String imei, @PARAMS("brand") String brand, @PARAMS("ostype") String ostype,
                                 @PARAMS("osversion") String osversion, @PARAMS("sp_type") String sp_type,
                                 @PARAMS("networktype") String networktype, @PARAMS("maptype") String maptype,
                                 @PARAMS("channel") String channel, @PARAMS("city") String city, @PARAMS("lng") String lng,
                                 @PARAMS("lat") String lat, @PARAMS("username") String username, @PARAMS("code") String code,
                                 @PARAMS("password") String password);

    /**
     * Changes the login password
     */
    @POST("/pl3/user/editpassword")
    NetRequest editpassword(@PARAMS("old_password") String old_password, @PARAMS("new_password") String new_password);

    /**
     * Logs out
     */
    @POST("/pl3/user/flyout")
    NetRequest flyout();

    /**
     * My account information
     */
    @POST("/pl3/user/myinfo")
    NetRequest<MyInfoBean> getMyInfo();

    /**
     * Changes head image, address or name (empty fields stay as they are)
     */
    @POST("/pl3/user/uploadinfo")
    NetRequest uploadInfo(@PARAMS("avatar") String avatar, @PARAMS("address") String address, @PARAMS("realname") String realname);

    /**
     * Real-name certification
     */
    @POST("/pl3/user/certrealname")
    NetRequest certrealname(@PARAMS("realname") String realname, @PARAMS("id_card") String id_card,
                            @PARAMS("idcard_front") String idcard_front, @PARAMS("idcard_back") String idcard_back);

    /**
     * Message sound and vibration switches
     */
    @POST("/pl3/user/msgsound")
    NetRequest msgsound(@PARAMS("msg_sound") int msg_sound, @PARAMS("msg_shake") int msg_shake);

    /**
     * Creates a goods source; answers its goods_id
     */
    @POST("/pl3/goods/create")
    NetRequest<CommonBean> create(@PARAMS("project_id") String project_id, @PARAMS("project_name") String project_name,
                                  @PARAMS("factory_sn") String factory_sn, @PARAMS("goods_name") String goods_name,
                                  @PARAMS("order_type") int order_type, @PARAMS("from_province") String from_province,
                                  @PARAMS("from_city") String from_city, @PARAMS("from_district") String from_district,
                                  @PARAMS("from_addr") String from_addr, @PARAMS("from_uid") String from_uid,
                                  @PARAMS("from_company") String from_company, @PARAMS("from_person") String from_person,
                                  @PARAMS("from_phone") String from_phone, @PARAMS("from_lng") String from_lng,
                                  @PARAMS("from_lat") String from_lat, @PARAMS("from_time_beg") long from_time_beg,
                                  @PARAMS("from_time_end") long from_time_end, @PARAMS("to_province") String to_province,
                                  @PARAMS("to_city") String to_city, @PARAMS("to_district") String to_district,
                                  @PARAMS("to_addr") String to_addr, @PARAMS("to_uid") String to_uid,
                                  @PARAMS("to_company") String to_company, @PARAMS("to_person") String to_person,
                                  @PARAMS("to_phone") String to_phone, @PARAMS("to_lng") String to_lng, @PARAMS("to_lat") String to_lat,
                                  @PARAMS("to_time_beg") long to_time_beg, @PARAMS("to_time_end") long to_time_end,
                                  @PARAMS("distance") String distance, @PARAMS("weight") String weight, @PARAMS("volume") String volume,
                                  @PARAMS("items") int items, @PARAMS("goods_value") String goods_value,
                                  @PARAMS("coord_type") int coord_type, @PARAMS("image_url") String image_url,
                                  @PARAMS("labels") String labels, @PARAMS("remark") String remark, @PARAMS("isoften") int isoften,
                                  @PARAMS("notify_time") long notify_time, @PARAMS("dispatcher_id") String dispatcher_id,
                                  @PARAMS("trace_id") String trace_id, @PARAMS("vehicle_long") String vehicle_long,
                                  @PARAMS("vehicle_type") String vehicle_type, @PARAMS("sub_type") int sub_type,
                                  @PARAMS("board_flag") int board_flag, @PARAMS("expect_price") String expect_price,
                                  @PARAMS("from_infos") String from_infos, @PARAMS("to_infos") String to_infos);

    /**
     * Edits a goods source
     */
    @POST("/pl3/goods/edit")
    NetRequest edit(@PARAMS("goods_id") String goods_id, @PARAMS("project_id") String project_id,
                    @PARAMS("project_name") String project_name, @PARAMS("factory_sn") String factory_sn,
                    @PARAMS("goods_name") String goods_name, @PARAMS("order_type") int order_type,
                    @PARAMS("from_province") String from_province, @PARAMS("from_city") String from_city,
                    @PARAMS("from_district") String from_district, @PARAMS("from_addr") String from_addr,
                    @PARAMS("from_uid") String from_uid, @PARAMS("from_company") String from_company,
                    @PARAMS("from_person") String from_person, @PARAMS("from_phone") String from_phone, @PARAMS("from_lng") String from_lng,
                    @PARAMS("from_lat") String from_lat, @PARAMS("from_time_beg") long from_time_beg,
                    @PARAMS("from_time_end") long from_time_end, @PARAMS("to_province") String to_province,
                    @PARAMS("to_city") String to_city, @PARAMS("to_district") String to_district, @PARAMS("to_addr") String to_addr,
                    @PARAMS("to_uid") String to_uid, @PARAMS("to_company") String to_company, @PARAMS("to_person") String to_person,
                    @PARAMS("to_phone") String to_phone, @PARAMS("to_lng") String to_lng, @PARAMS("to_lat") String to_lat,
                    @PARAMS("to_time_beg") long to_time_beg, @PARAMS("to_time_end") long to_time_end, @PARAMS("distance") String distance,
                    @PARAMS("weight") String weight, @PARAMS("volume") String volume, @PARAMS("items") int items,
                    @PARAMS("goods_value") String goods_value, @PARAMS("coord_type") int coord_type, @PARAMS("image_url") String image_url,
                    @PARAMS("labels") String labels, @PARAMS("remark") String remark, @PARAMS("isoften") int isoften,
                    @PARAMS("notify_time") long notify_time, @PARAMS("dispatcher_id") String dispatcher_id,
                    @PARAMS("trace_id") String trace_id, @PARAMS("sub_type") int sub_type, @PARAMS("board_flag") int board_flag,
                    @PARAMS("vehicle_long") String vehicle_long, @PARAMS("vehicle_type") String vehicle_type);

    /**
     * Saves all loading and unloading stops (JSON lists) of a goods source
     */
    @POST("/pl3/goods/addaddr")
    NetRequest<FromToInfoBean> addAddr(@PARAMS("goods_id") String goods_id, @PARAMS("from_infos") String from_infos,
                                       @PARAMS("to_infos") String to_infos);

    /**
     * Goods source detail
     */
    @POST("/pl3/goods/origininfo")
    NetRequest<ProjectDetailBean> origininfo(@PARAMS("goods_id") String goods_id);

    /**
     * Deletes a goods source
     */
    @POST("/pl3/goods/delete")
    NetRequest delete(@PARAMS("goods_id") String goods_id);

    /**
     * My goods sources by status
     */
    @POST("/pl3/goods/mylists")
    NetRequest<CommonList<WayBillBean>> mylists(@PARAMS("status") String status, @PARAMS("page") int page, @PARAMS("keyword") String keyword,
                                                @PARAMS("page_size") int page_size);

    /**
     * Goods sources by type (bidding, waiting, search)
     */
    @POST("/pl3/goods/lists")
    NetRequest<CommonList<ProjectDetailBean>> getGoodsLists(@PARAMS("type") int type, @PARAMS("keyword") String keyword,
                                                            @PARAMS("page") int page);

    /**
     * Publishes a goods source with its payment terms; answers the price summary
     */
    @POST("/pl3/goods/publish")
    NetRequest<MorePriceBean> publish(@PARAMS("type_id") int type_id, @PARAMS("oilcard_flag") int oilcard_flag,
                                      @PARAMS("goods_id") String goods_id, @PARAMS("order_id") String order_id,
                                      @PARAMS("pay_amount") String pay_amount, @PARAMS("payee_type") int payee_type,
                                      @PARAMS("prepay_cash") float prepay_cash, @PARAMS("prepay_oilcard") float prepay_oilcard,
                                      @PARAMS("prepay_cash_driver") float prepay_cash_driver,
                                      @PARAMS("prepay_oilcard_driver") float prepay_oilcard_driver, @PARAMS("prepay_type") int prepay_type,
                                      @PARAMS("final_cash") float final_cash, @PARAMS("final_oilcard") float final_oilcard,
                                      @PARAMS("final_cash_driver") float final_cash_driver,
                                      @PARAMS("final_oilcard_driver") float final_oilcard_driver, @PARAMS("final_payType") int final_payType,
                                      @PARAMS("goods_payamount") String goods_payamount, @PARAMS("from_uid") String from_uid,
                                      @PARAMS("from_company") String from_company, @PARAMS("from_person") String from_person,
                                      @PARAMS("from_phone") String from_phone, @PARAMS("from_province") String from_province,
                                      @PARAMS("from_city") String from_city, @PARAMS("from_district") String from_district,
                                      @PARAMS("from_addr") String from_addr, @PARAMS("from_lng") String from_lng,
                                      @PARAMS("from_lat") String from_lat, @PARAMS("to_uid") String to_uid,
                                      @PARAMS("to_company") String to_company, @PARAMS("to_person") String to_person,
                                      @PARAMS("to_phone") String to_phone, @PARAMS("to_province") String to_province,
                                      @PARAMS("to_city") String to_city, @PARAMS("to_district") String to_district,
                                      @PARAMS("to_addr") String to_addr, @PARAMS("to_lng") String to_lng, @PARAMS("to_lat") String to_lat,
                                      @PARAMS("distance") String distance, @PARAMS("agent_id") String agent_id,
                                      @PARAMS("tender_id") String tender_id, @PARAMS("transport_type") String transport_type,
                                      @PARAMS("sync") int sync);

    /**
     * Opens a goods source for quotes
     */
    @POST("/pl3/goods/publishtender")
    NetRequest publishtender(@PARAMS("goods_id") String goods_id, @PARAMS("sync") int sync);

    /**
     * Publishes a fixed price
     */
    @POST("/pl3/goods/publishfixedprice")
    NetRequest publishFixedPrice(@PARAMS("price") String price, @PARAMS("goods_id") String goods_id,
                                 @PARAMS("max_loading") String max_loading, @PARAMS("id") String id, @PARAMS("sync") int sync);

    /**
     * Withdraws a goods source from quoting
     */
    @POST("/pl3/goods/canceltender")
    NetRequest canceltender(@PARAMS("goods_id") String goods_id);

    /**
     * Quotes of an open tender
     */
    @POST("/pl3/goods/tenderlist")
    NetRequest<CommonList<QuotedPriceBean>> tenderList(@PARAMS("goods_id") String goods_id, @PARAMS("page") int page);

    /**
     * Quotes of the carriers a fixed price went to
     */
    @POST("/pl3/goods/fixedpriceagents")
    NetRequest<CommonList<QuotedPriceBean>> fixedPriceAgents(@PARAMS("goods_id") String goods_id, @PARAMS("page") int page);

    /**
     * Cancels a fixed price
     */
    @POST("/pl3/goods/cancelfixedprice")
    NetRequest fixedPriceAgents(@PARAMS("goods_id") String goods_id, @PARAMS("remark") String remark);

    /**
     * Gives a goods source to a carrier
     */
    @POST("/pl3/goods/addcarrier")
    NetRequest addcarrier(@PARAMS("goods_id") String goods_id, @PARAMS("carrier_id") String carrier_id, @PARAMS("phone") String phone);

    /**
     * Splits a goods source
     */
    @POST("/pl3/goods/split")
    NetRequest split(@PARAMS("goods_id") String goods_id, @PARAMS("split_nums") int split_nums, @PARAMS("unit_weight") String unit_weight,
                     @PARAMS("unit_volume") String unit_volume, @PARAMS("unit_items") String unit_items);

    /**
     * Goods sources that can be merged with one
     */
    @POST("/pl3/goods/mergeable")
    NetRequest<CommonList<SourceBean>> mergeable(@PARAMS("goods_id") String goods_id, @PARAMS("keyword") String keyword,
                                                 @PARAMS("page") int page);

    /**
     * Merges goods sources into an order
     */
    @POST("/pl3/goods/merge")
    NetRequest merge(@PARAMS("order_id") String order_id, @PARAMS("new_goods_id") String new_goods_id,
                     @PARAMS("rm_goods_id") String rm_goods_id);

    /**
     * Orders by status
     */
    @POST("/pl3/order/lists")
    NetRequest<CommonList<OrderStateBean>> gettcordersList(@PARAMS("status") String status, @PARAMS("keyword") String keyword,
                                                           @PARAMS("page") int page);

    /**
     * Project (contract) orders
     */
    @POST("/pl3/order/contractlists")
    NetRequest<CommonList<OrderStateBean>> getContractList(@PARAMS("status") String status, @PARAMS("keyword") String keyword,
                                                           @PARAMS("page") int page);

    /**
     * Order detail
     */
    @POST("/pl3/order/detail")
    NetRequest<BOrderDetailBean> getOrderDetail(@PARAMS("order_id") String order_id);

    /**
     * Applies to cancel an order
     */
    @POST("/pl3/order/applycancel")
    NetRequest applycancel(@PARAMS("order_id") String order_id, @PARAMS("reason") String reason);

    /**
     * Withdraws a cancel application
     */
    @POST("/pl3/order/revokecancel")
    NetRequest revokecancel(@PARAMS("id") long id);

    /**
     * Confirms departure
     */
    @POST("/pl3/order/starttransport")
    NetRequest starttransport(@PARAMS("order_id") String order_id, @PARAMS("goods_id") String goods_id,
                              @PARAMS("oilcard_no") String oilcard_no);

    /**
     * Confirms unloading
     */
    @POST("/pl3/order/receipted")
    NetRequest receipted(@PARAMS("order_id") String order_id, @PARAMS("goods_id") String goods_id,
                         @PARAMS("damage_count") float damage_count, @PARAMS("little_count") float little_count,
                         @PARAMS("penalty_count") float penalty_count, @PARAMS("penalty_type") int penalty_type,
                         @PARAMS("damage_urls") String damage_urls);

    /**
     * Saves receipt pictures; answers the receipt urls
     */
    @POST("/pl3/order/upreceiptpic")
    NetRequest<CommonList<String>> upreceiptpic(@PARAMS("order_id") String order_id, @PARAMS("goods_id") String goods_id,
                                                @PARAMS("pics") String pics);

    /**
     * Receipt pictures of an order
     */
    @POST("/pl3/order/getreceiptpic")
    NetRequest<CommonList<SpellReceiptBean>> getReceiptpic(@PARAMS("order_id") String order_id);

    /**
     * Documents uploaded for an order
     */
    @POST("/pl3/order/getbillpic")
    NetRequest<UploadInfoBean> getbillpic(@PARAMS("order_id") String order_id);

    /**
     * Driver's last uploaded documents
     */
    @POST("/pl3/order/getdriverlastup")
    NetRequest<DriverInfoBean> getdriverlastup(@PARAMS("driver_id") String driver_id);

    /**
     * Extra fees of an order
     */
    @POST("/pl3/order/costlists")
    NetRequest<CommonList<BaseExtraFreeBean>> extraLists(@PARAMS("order_id") String order_id, @PARAMS("goods_id") String goods_id,
                                                         @PARAMS("type") int type);

    /**
     * Adds (op_type 0) or edits (1) an extra fee
     */
    @POST("/pl3/order/addcost")
    NetRequest addcost(@PARAMS("op_type") int op_type, @PARAMS("cost_id") String cost_id, @PARAMS("order_id") String order_id,
                       @PARAMS("goods_id") String goods_id, @PARAMS("cash") String cash, @PARAMS("cost_type") int cost_type,
                       @PARAMS("cost_name") String cost_name, @PARAMS("payee_type") int payee_type, @PARAMS("reason") String reason);

    /**
     * Deletes an extra fee
     */
    @POST("/pl3/order/deletecost")
    NetRequest deletecost(@PARAMS("cost_id") String cost_id);

    /**
     * Extra fee names
     */
    @POST("/pl3/order/costnamelist")
    NetRequest<CommonList<SelectorFreeBean>> costnamelist(@PARAMS("page") int page);

    /**
     * Extra fee types
     */
    @POST("/pl3/order/costtype")
    NetRequest<CommonList<SelectorFreeBean>> costtype();

    /**
     * Extra fee payee types
     */
    @POST("/pl3/order/payeetype")
    NetRequest<CommonList<SelectorFreeBean>> payeetype();

    /**
     * Exception types
     */
    @POST("/pl3/order/excepttypes")
    NetRequest<CommonList<ThrowabletypeBean>> getExceptTypes();

    /**
     * Rates the agent of an order
     */
    @POST("/pl3/order/toagent")
    NetRequest toAgent(@PARAMS("agent_id") String agent_id, @PARAMS("order_id") String order_id, @PARAMS("star") float star,
                       @PARAMS("content") String content, @PARAMS("tags") String tags);

    /**
     * Rates the driver of an order
     */
    @POST("/pl3/order/todriver")
    NetRequest todriver(@PARAMS("driver_id") String driver_id, @PARAMS("order_id") String order_id, @PARAMS("star") float star,
                        @PARAMS("content") String content, @PARAMS("tags") String tags);

    /**
     * Followed traces
     */
    @POST("/pl3/order/tracelists")
    NetRequest<CommonList<SchemeBean>> traceLists(@PARAMS("page") int page);

    /**
     * Free locating messages left
     */
    @POST("/pl3/locate/lesslocation")
    NetRequest<LesslocationBean> lesslocation();

    /**
     * Locates a driver's phone
     */
    @POST("/pl3/locate/locate")
    NetRequest<LocateDriverBean> locate(@PARAMS("phone") String phone, @PARAMS("plate_no") String plate_no,
                                        @PARAMS("driver_id") String driver_id);

    /**
     * Locating history of a driver
     */
    @POST("/pl3/locate/locatehistory")
    NetRequest<CommonList<LocatehistoryBean>> locatehistory(@PARAMS("phone") String phone, @PARAMS("plate_no") String plate_no,
                                                            @PARAMS("driver_id") String driver_id);

    /**
     * Positions of an order
     */
    @POST("/pl3/locate/postrace")
    NetRequest<CommonList<LocatehistoryBean>> postrace(@PARAMS("order_id") String order_id);

    /**
     * Agents to choose from
     */
    @POST("/pl3/carrier/agentlists")
    NetRequest<CommonList<ChiceAgentBean>> agentsList(@PARAMS("page") int page, @PARAMS("keyword") String keyword,
                                                      @PARAMS("contract_type") int contract_type);

    /**
     * Agent detail
     */
    @POST("/pl3/carrier/agentdetail")
    NetRequest<AgentDetailBean> agentDetail(@PARAMS("agent_id") String agent_id);

    /**
     * Projects of an agent
     */
    @POST("/pl3/carrier/agentproject")
    NetRequest<CommonList<AgentProjectBean>> agentProject(@PARAMS("agent_id") long agent_id, @PARAMS("page") int page);

    /**
     * Trades with an agent
     */
    @POST("/pl3/carrier/agenttraderecord")
    NetRequest<AllTransactionBean> agentTradeRecord(@PARAMS("agent_id") long agent_id, @PARAMS("page") int page);

    /**
     * Drivers and their trucks to choose from
     */
    @POST("/pl3/carrier/carofferlists")
    NetRequest<CommonList<DriverBean>> carOfferList(@PARAMS("page") int page, @PARAMS("truck_type") String truck_type,
                                                    @PARAMS("truck_len") String truck_len, @PARAMS("contract_type") int contract_type,
                                                    @PARAMS("province") String province, @PARAMS("city") String city,
                                                    @PARAMS("district") String district, @PARAMS("keyword") String keyword,
                                                    @PARAMS("plate_no") String plate_no);

    /**
     * Driver and truck detail
     */
    @POST("/pl3/carrier/carofferdetail")
    NetRequest<DriverDetailBean> carofferDetail(@PARAMS("car_id") String car_id);

    /**
     * Projects of a driver
     */
    @POST("/pl3/carrier/driverproject")
    NetRequest<CommonList<DriverProjectBean>> driverProject(@PARAMS("driver_id") long driver_id, @PARAMS("page") int page);

    /**
     * Trades with a driver
     */
    @POST("/pl3/carrier/traderecord")
    NetRequest<AllTransactionBean> traderecord(@PARAMS("driver_id") long driver_id, @PARAMS("page") int page);

    /**
     * Trades with a sender (1), receiver (2) or staff member (3)
     */
    @POST("/pl3/carrier/pl3traderecord")
    NetRequest<AllTransactionBean> pl3TradeRecord(@PARAMS("pl3_id") long pl3_id, @PARAMS("pl3_type") String pl3_type,
                                                  @PARAMS("page") int page);

    /**
     * Trucks of a driver
     */
    @POST("/pl3/carrier/vehiclelists")
    NetRequest<CommonList<BMyCarsBean>> vehicleLists(@PARAMS("page") int page, @PARAMS("driver_id") String driver_id,
                                                     @PARAMS("user_type") int user_type, @PARAMS("page_size") int page_size);

    /**
     * Puts another of the driver's trucks on an order awaiting departure
     */
    @POST("/pl3/carrier/modifyplatenum")
    NetRequest modifyplatenum(@PARAMS("order_id") String order_id, @PARAMS("plate_no") String plate_no,
                              @PARAMS("vehicle_id") long vehicle_id, @PARAMS("vehicle_payload") String vehicle_payload,
                              @PARAMS("vehicle_long") String vehicle_long, @PARAMS("vehicle_type") String vehicle_type,
                              @PARAMS("vehicle_height") String vehicle_height, @PARAMS("vehicle_wide") String vehicle_wide,
                              @PARAMS("vehicle_volume") String vehicle_volume);

    /**
     * Puts a newly entered truck on an order awaiting departure
     */
    @POST("/pl3/carrier/modifyplatenum1")
    NetRequest modifyplatenum1(@PARAMS("order_id") String order_id, @PARAMS("plate_no") String plate_no,
                               @PARAMS("vehicle_id") long vehicle_id, @PARAMS("vehicle_payload") float vehicle_payload,
                               @PARAMS("vehicle_long") float vehicle_long, @PARAMS("vehicle_type") String vehicle_type,
                               @PARAMS("vehicle_height") float vehicle_height, @PARAMS("vehicle_wide") float vehicle_wide,
                               @PARAMS("vehicle_volume") float vehicle_volume);

    /**
     * Restores the order's original truck
     */
    @POST("/pl3/carrier/rollbackplatenum")
    NetRequest rollbackplatenum(@PARAMS("order_id") String order_id);

    /**
     * Roles and counts of the address book
     */
    @POST("/pl3/usermanager/roles")
    NetRequest<UserManagerBean> getRoles();

    /**
     * Staff (fleet) list
     */
    @POST("/pl3/usermanager/companylists")
    NetRequest<CommonList<GumEnterpriseBean>> getCompanyList(@PARAMS("fleet_type") String fleet_type, @PARAMS("page") int page,
                                                             @PARAMS("keyname") String keyname);

    /**
     * Staff member detail
     */
    @POST("/pl3/usermanager/staffinfo")
    NetRequest<StaffInfoBean> getStaffInfo(@PARAMS("pl3_id") String pl3_id);

    /**
     * Senders
     */
    @POST("/pl3/usermanager/senderlists")
    NetRequest<CommonList<GumSenderBean>> getSenderList(@PARAMS("page") int page, @PARAMS("province") String province,
                                                        @PARAMS("city") String city, @PARAMS("district") String district,
                                                        @PARAMS("keyword") String keyword);

    /**
     * Sender detail
     */
    @POST("/pl3/usermanager/senderinfo")
    NetRequest<SenderInfoBean> getSenderInfo(@PARAMS("pl3_id") String pl3_id);

    /**
     * Receivers
     */
    @POST("/pl3/usermanager/receiverlists")
    NetRequest<CommonList<GumReceiverBean>> getReceiversList(@PARAMS("page") int page, @PARAMS("province") String province,
                                                             @PARAMS("city") String city, @PARAMS("district") String district,
                                                             @PARAMS("keyname") String keyname, @PARAMS("keyphone") String keyphone,
                                                             @PARAMS("project_id") int project_id);

    /**
     * Receiver detail
     */
    @POST("/pl3/usermanager/receiverinfo")
    NetRequest<ReceiverInfoBean> getReceiverInfo(@PARAMS("pl3_id") String pl3_id);

    /**
     * Adds a receiver
     */
    @POST("/pl3/usermanager/addreceiver")
    NetRequest addReceiver(@PARAMS("project_id") int project_id, @PARAMS("owner_id") long owner_id, @PARAMS("realname") String realname,
                           @PARAMS("phone") String phone, @PARAMS("avatar") String avatar, @PARAMS("company") String company,
                           @PARAMS("warehouse") String warehouse, @PARAMS("province") String province, @PARAMS("city") String city,
                           @PARAMS("district") String district, @PARAMS("address") String address);

    /**
     * Adds a carrier (agent) to the address book
     */
    @POST("/pl3/usermanager/addagent")
    NetRequest addAgent(@PARAMS("phone") String phone, @PARAMS("realname") String realname, @PARAMS("company") String company,
                        @PARAMS("role_type") int role_type, @PARAMS("source_type") int source_type, @PARAMS("province") String province,
                        @PARAMS("city") String city, @PARAMS("district") String district, @PARAMS("address") String address,
                        @PARAMS("business_lic_img") String business_lic_img, @PARAMS("avatar") String avatar,
                        @PARAMS("business_card") String business_card);

    /**
     * Adds a familiar driver and truck to the address book
     */
    @POST("/pl3/usermanager/addoffencar")
    NetRequest addOffenCar(@PARAMS("phone") String phone, @PARAMS("realname") String realname, @PARAMS("plate_no") String plate_no,
                           @PARAMS("driver_lic_img") String driver_lic_img, @PARAMS("vehicle_lic_img") String vehicle_lic_img,
                           @PARAMS("avatar") String avatar, @PARAMS("vehicle_long") String vehicle_long,
                           @PARAMS("vehicle_type") String vehicle_type, @PARAMS("vehicle_payload") String vehicle_payload,
                           @PARAMS("ownership_type") int ownership_type, @PARAMS("source_type") int source_type);

    /**
     * Receiver names
     */
    @POST("/pl3/usermanager/receivernamelists")
    NetRequest<CommonList<ChooseReceiverBean>> getReceiversNameList(@PARAMS("page") int page, @PARAMS("keyword") String keyword);

    /**
     * Adds a receiver name
     */
    @POST("/pl3/usermanager/addreceivername")
    NetRequest<ReceiverNameBean> addReceiverName(@PARAMS("receiver_name") String receiver_name);

    /**
     * Frequent addresses
     */
    @POST("/pl3/address/lists")
    NetRequest<CommonList<AddressBean>> getOftenAddressList();

    /**
     * Adds a frequent address
     */
    @POST("/pl3/address/add")
    NetRequest addAddress(@PARAMS("province") String province, @PARAMS("city") String city, @PARAMS("district") String district,
                          @PARAMS("addr") String addr, @PARAMS("lng") String lng, @PARAMS("lat") String lat,
                          @PARAMS("coord_type") int coord_type);

    /**
     * Edits a frequent address
     */
    @POST("/pl3/address/edit")
    NetRequest editAddress(@PARAMS("id") String id, @PARAMS("province") String province, @PARAMS("city") String city,
                           @PARAMS("district") String district, @PARAMS("addr") String addr, @PARAMS("lng") String lng,
                           @PARAMS("lat") String lat, @PARAMS("coord_type") int coord_type);

    /**
     * Deletes a frequent address
     */
    @POST("/pl3/address/delete")
    NetRequest delOftenAddressList(@PARAMS("id") String id);

    /**
     * Projects (contracts) to choose from
     */
    @POST("/pl3/project/lists")
    NetRequest<CommonList<ContractProjectBean>> lists(@PARAMS("page") int page);

    /**
     * Insurance records
     */
    @POST("/shop/tiananinsurance/myinsure")
    NetRequest<CommonList<InsureRecordBean>> myinsure(@PARAMS("client_type") int client_type, @PARAMS("title") String title,
                                                      @PARAMS("page") int page);

    /**
     * Orders to insure
     */
    @POST("/pl3/insurance/searchgoods")
    NetRequest<CommonList<GSearchGoodsBean>> searchgoods(@PARAMS("client_type") int client_type, @PARAMS("keyword") String keyword,
                                                         @PARAMS("page") int page);

    /**
     * Wallet balance
     */
    @POST("/pl3/wallet/index")
    NetRequest<WalletBean> getMyWalletData();

    /**
     * Wallet statement by type
     */
    @POST("/pl3/wallet/statement")
    NetRequest<CommonList<GTransactionDetailsEntity>> getTransactiongDetailsList(@PARAMS("type") int type, @PARAMS("page") int page);

    /**
     * Statement detail
     */
    @POST("/pl3/wallet/statementdetail")
    NetRequest<TransactionDetailBean> statementdetail(@PARAMS("trade_no") String trade_no);

    /**
     * Bank cards
     */
    @POST("/pl3/wallet/bankcardlists")
    NetRequest<CommonList<GMyBankCardEntity>> getBankCardList(@PARAMS("page") int page, @PARAMS("page_size") int page_size);

    /**
     * Sends the SMS code for binding a bank card
     */
    @POST("/pl3/wallet/bindbanksms")
    NetRequest<GAddBankCardStep2VM.BankCardBean> sendBindBankSms(@PARAMS("bank_owner") String bank_owner, @PARAMS("bank_card") String bank_card,
                               @PARAMS("bank_phone") String bank_phone, @PARAMS("idcard") String idcard);

    /**
     * Binds a bank card
     */
    @POST("/pl3/wallet/bindbankcard")
    NetRequest bindBankCard(@PARAMS("sms_code") String sms_code, @PARAMS("bank_card") String bank_card, @PARAMS("cardid") String cardid,
                            @PARAMS("bank_owner") String bank_owner, @PARAMS("idcard") String idcard);

    /**
     * Unbinds a bank card
     */
    @POST("/pl3/wallet/unbindbankcard")
    NetRequest unbindBankCard(@PARAMS("card_id") String card_id, @PARAMS("password") String password);

    /**
     * Withdraws to a bank card
     */
    @POST("/pl3/wallet/withdraw")
    NetRequest withdraw(@PARAMS("amount") String amount, @PARAMS("bank_cardid") String bank_cardid, @PARAMS("password") String password,
                        @PARAMS("rule_id") String rule_id);

    /**
     * Sets the first wallet password
     */
    @POST("/pl3/wallet/setpwd")
    NetRequest setOriginalPwd(@PARAMS("password") String password);

    /**
     * Sets a new wallet password after recovery by SMS code and ID card
     */
    @POST("/pl3/wallet/resetpwd")
    NetRequest resetPwd(@PARAMS("sms_code") String sms_code, @PARAMS("idcard") String idcard, @PARAMS("password") String password);

    /**
     * Sends the SMS code for a forgotten wallet password
     */
    @POST("/pl3/wallet/forgotpwdsms")
    NetRequest sendForgotPwdSms();

    /**
     * Changes the wallet password
     */
    @POST("/pl3/wallet/modifypwd")
    NetRequest modifyWalletPwd(@PARAMS("old_password") String old_password, @PARAMS("new_password") String new_password);

    /**
     * Deposit held
     */
    @POST("/pl3/wallet/deposit")
    NetRequest<GuaranteeMoneyBean> getGuaranteeMoneyNum();

    /**
     * Returns the deposit
     */
    @POST("/pl3/wallet/depositback")
    NetRequest depositBack();
}
