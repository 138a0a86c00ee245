package com.jalvidor.common.bean;

/**
 * Every field is public and sent as set; numeric values such as goods_value and rate are strings.
 */
public class InsureProposalReq {
    public String order_id;//运输单ID
    public String order_sn;//运输单sn
    /**
     * Empty for a new proposal, the existing id when modifying.
     */
    public String insure_id;//保险单ID（新增传空，修改传相应的值）

    public String insured_name;//被保险人名称
    public String insured_phone;//被保险人电话
    public String insured_id;//被保险人证件号
    public String insured_certtype;//被保险人证件类型
    public String insured_type;//被保险人类型

    public String goods_name;//货物名称
    public String goods_code;//货物编码
    public String goods_codename;//货物品名
    public String pack_type;//包装
    public long from_time;//起运日期
    public String from_province;//起运地省
    public String to_province;//目的地省
    public String from_city;//起运地市
    public String to_city;//目的地市
    public String from_district;//起运地县
    public String to_district;//目的地县

    public String goods_value;//货物金额
    public String amount;//保费
    public String rate;//费率

    public String insure_type;//投保类型（国内/国际）
    public String insure_company;//所属保险公司
    public String holder_name;//投保人（企业）名称
    public String holder_id;//投保人证件号（企业为统一社会信用代码）
    public String holder_certtype;//投保人证件类型
    public String holder_type;//投保人类型
    public String holder_phone;//投保人电话

    public String num_unit;//计量单位
    public String goods_num;//货物数量

    public String remark;//批注备注（例如：代理机构）
    public String op_type;//0-物流端发起投保 1-业务端发起投保
    /**
     * client_type is an int while op_type is a string, though both are codes.
     */
    public int client_type;//渠道（发起平台） 1-物流网站 2-物流-安卓版 3-物流-IOS版 4--厂商-web 5--厂商-ios 6--厂商-android

}
