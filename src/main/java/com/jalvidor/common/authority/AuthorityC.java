/*
 * Bit-flag constants for permission checks, grouped by category. Within a group each constant sets
 * one bit, and a caller ORs several together to require all of them, as AuthorityUtil.check
 * expects. Values in different groups overlap, and the mask a constant is tested against gives it
 * its meaning. Shifts below bit 31 are int expressions widened to long; from bit 31 up the literal
 * must be 1L, because the int 1<<31 is negative and 1<<32 wraps back to 1.
 */
package com.jalvidor.common.authority;

/***
 *
 * 作用：此类定义权限标识位。
 *
 *
 */

public class AuthorityC {

    //账户权限
    public static final  long AccountPriviAddDriver=1;//添加车队.
    /**
     * Value 2; together with 1 and 4 the three account flags fill bits 0-2, so a mask of 7 grants
     * all three.
     */
    public static final  long AccountPriviAddAgent=1<<1;//添加代理.
    public static final  long AccountPriviAddDispatcher=1<<2;//添加调度.

    //主页首页 细化
    public static final  long MinePriviWallet=1;//我的钱包.
    /**
     * Same value, 2, as AccountPriviAddAgent; only the mask it is tested against tells the two
     * apart.
     */
    public static final  long MinePriviOilCard=1<<1;//油卡业务.

    //主页首页 tms 模块权限
    public static final long TMSPriviShipperOper=1;//货主增查删改.
    /**
     * TMS entity flags come in groups per entity: bits 0-2 for shippers, 3-5 for consignees, 6-8
     * for agents and 9-11 for vehicle tracking.
     */
    public static final long TMSPriviShipperShowDetail=1<<1;//货主查看详情.
    public static final long TMSPriviShipperOperDetail=1<<2;//货主详情页 的操作.

    /**
     * Value 8, the first consignee bit.
     */
    public static final long TMSPriviConsiOper=1<<3;//收货方增查删改.
    public static final long TMSPriviConsiShowDetail=1<<4;//收货方查看详情.
    public static final long TMSPriviConsiOperDetail=1<<5;//收货方详情页 的操作.

    public static final long TMSPriviAgentOper=1<<6;//代理增查删改.
    public static final long TMSPriviAgentShowDetail=1<<7;//代理查看详情.
    public static final long TMSPriviAgentOperDetail=1<<8;//代理详情页 的操作.

    public static final long TMSPriviDriverOper=1<<9;//车辆追踪增查删改.
    public static final long TMSPriviDriverShowDetail=1<<10;//车辆追踪查看详情.
    public static final long TMSPriviDriverOperDetail=1<<11;//车辆追踪详情页 的操作.

    /**
     * Bit 13 (8192); bit 12 belongs to TMSPriviOrgnizationOper below, so the employee pair is 8192
     * and 16384.
     */
    public static final long TMSPriviEmployeeOper=1<<13;//员工增查删改.
    public static final long TMSPriviEmployeeShowDetail=1<<14;//员工查看详情.

    public static final long TMSPriviOrgnizationOper=1<<12;//机构管理增查删改.

    /**
     * Bits 15-19 cover the project list and project detail flags, from 32768 up to 524288.
     */
    public static final long TMSPriviPorjectListOper=1<<15;//项目列表增查删改.
    public static final long TMSPriviPorjectListShow=1<<16;//项目列表增查删改.

    public static final long TMSPriviPorjectDetailOper=1<<17;//项目详情的操作.
    public static final long TMSPriviTracePlanSave=1<<18;//项目详情保留watwork.
    public static final long TMSPriviTracePlanShow=1<<19;//项目详情配置watwork.

    /**
     * Payment review uses bits 20-22; requiring show and price change together is the value
     * (1<<20)|(1<<21) = 3145728.
     */
    public static final long TMSPriviPaymentExamineShow=1<<20;//付款展示在审核tab功能。
    public static final long TMSPriviPaymentExamineChgPrice=1<<21;//付款修改价格。
    public static final long TMSPriviPaymentExamineDo=1<<22;//付款审核中的具体操作。

    /**
     * Bit 28 (268435456), declared before export at bit 27; the payment-apply flags below fill
     * bits 23-26.
     */
    public static final long TMSPriviFinaceExamineDo=1<<28;//财务审核操作
    public static final long TMSPriviFinaceExamineExport=1<<27;//财务导出excel

    public static final long TMSPriviFinacePaymentExport=1<<29;//财务付款导出
    /**
     * 1<<30 = 1073741824 is the highest bit an int shift can set and still stay positive.
     */
    public static final long TMSPriviFinacePaymentDo=1<<30;//财务付款操作

    /**
     * 2147483648; written with 1L because the int 1<<31 would be -2147483648, and widening it to
     * long would set bits 31-63.
     */
    public static final long TMSPriviFinaceFinish=1L<<31;//财务已完成
    /**
     * Bit 33 is declared before bit 32 on the next line; both need a long shift.
     */
    public static final long TMSPriviCompanyWallet=1L<<33;//企业钱包显示，以及充值操作
    public static final long TMSPriviCompanyAccount=1L<<32;//企业账户

    /**
     * Bit 24 would fit in an int shift as well; the 1L gives the same value.
     */
    public static final long TMSPriviFinaceApplyingDo=1L<<24;//付款申请进行操作..
    public static final long TMSPriviFinaceApplyingExport=1L<<23;//付款申请导出excel..

    public static final long TMSPriviFinaceAppliedDo=1L<<26;//付款申请已撤回操作..
    public static final long TMSPriviFinaceAppliedExport=1L<<25;//付款申请已撤回导出excel..

    //主页首页 tms 订单列表权限.
    public static final long TMSPriviHomePageOrderPrepublish=1L<<36;//主页首页----订单列表.---预发布
    /**
     * Order-list tabs use bits 34-39; tendering is 1L<<34 = 17179869184.
     */
    public static final long TMSPriviHomePageOrderTendering=1L<<34;//主页首页----订单列表.---正在竞价
    public static final long TMSPriviHomePageOrderDispatching=1L<<35;//主页首页----订单列表.---正在调度
    public static final long TMSPriviHomePageOrderDeparting=1L<<37;//主页首页----订单列表.---在途
    public static final long TMSPriviHomePageOrderExcept=1L<<39;//主页首页----订单列表.---异常
    public static final long TMSPriviHomePageOrderUnloading=1L<<38;//主页首页----订单列表.---待卸货

    //主页首页 tms 付款管理权限
    public static final long TMSPriviHomePagePaymentApplying=1L<<42;//主页首页----付款管理.----付款申请
    /**
     * Payment and prepayment flags interleave over bits 40-47: payment uses 40, 42, 44 and 47,
     * prepayment uses 41, 43, 45 and 46.
     */
    public static final long TMSPriviHomePagePaymentExaming=1L<<44;//主页首页----付款管理.----付款审核
    public static final long TMSPriviHomePagePaymentDoing=1L<<47;//主页首页----付款管理.----正在付款
    public static final long TMSPriviHomePagePaymentExamine=1L<<40;//主页首页----付款管理.----付款审核

    //主页首页 tms 预付款管理
    public static final long TMSPriviHomePagePrepayApplying=1L<<41;//主页首页----预付款管理.--------申请
    public static final long TMSPriviHomePagePrepayExaming=1L<<43;//主页首页----预付款管理.----审核
    public static final long TMSPriviHomePagePrepayDeny=1L<<45;//主页首页----预付款管理.----    已被拒绝
    /**
     * With bits 48 and 49 below, the TMS flags use bits 0-49 exactly once each, so a mask granting
     * every TMS flag is (1L<<50)-1.
     */
    public static final long TMSPriviHomePagePrepayDoing=1L<<46;//主页首页----预付款管理.----正在预付款

    //创建货物权限
    public static final long TMSPriviHomePageGoodsCreate=1L<<49;//主页首页----创建货物。

    //历史报价权限
    public static final long TMSPriviHomePageLatestQoute=1L<<48;//主页首页----历史报价。



    /*****************************************订单体系下的权限***********************************************/

    //主页首页 订单体系 订单管理
    public static final long CommonPriviOrderPrepub				=1;      //1	订单-发布
    /**
     * The common flags cover bits 0-7, declared out of bit order; requiring publish and edit
     * together is the value 3.
     */
    public static final long CommonPriviOrderEdit				    =1<<1;   //2	订单-编辑
    public static final long CommonPriviUserAdmin				    =1<<4;   //16	账号-创建、查看、删除、修改
    public static final long CommonPriviTendering				    =1<<5;   //32	订单-详情-招标小功能
    public static final long CommonPriviOilCard				        =1<<2;   //4	订单-油卡
    public static final long CommonPriviInsurance				    =1<<3;   //8	订单-保险
    public static final long CommonPriviSigning				        =1<<7;   //128	订单管理--签收
    public static final long CommonPriviDeparting				    =1<<6; //64	订单管理-待发车

    //中台一账号（货站账号权限）
    public static final long AccountSenderList                      =1<<3;   //   货站列表列表list
    /**
     * This account block starts at bit 3 (AccountSenderList, 8) and runs up to bit 12.
     */
    public static final long AccountSenderDetail                    =1<<4;   //  货站详情
    public static final long AccountReceiverList                    =1<<5;   //    收货方列表
    public static final long AccountReceiverDetail                  =1<<6;   //  收货方详情
    public static final long AccountBrokerList                   	=1<<7;   //   货主列表
    public static final long AccountBrokerDetail               		=1<<8;   //  货主详情
    /**
     * 512 (bit 9), the same value as AppPriviAddMyDriver below.
     */
    public static final long AccountDriverList              		=1<<9;  //   车主列表

    /**
     * Shares 512 with AccountDriverList, and AppPriviAddMyAgent shares 1024 with
     * AccountDriverDetail, so a mask holding bit 9 satisfies both names.
     */
    public static final long AppPriviAddMyDriver              		=1<<9;   //  添加车队--我的页面，----签约中。
    public static final long AppPriviAddMyAgent                    =1<<10;   //  添加代理--我的页面，----签约中。


    //一账号下的各个权限
    public static final long AccountDriverDetail                    =1<<10;   //  车主详情
    /**
     * 2048, followed by the staff list at 4096, the highest bit in this account block.
     */
    public static final long AccountOrganization         		=1<<11;   //  机构管理
    public static final long AccountOrgStaffList         		=1<<12;   //  员工管理

    /*****************************************app***********************************************/

    //app首页
    public static final long AppPriviHomePageCreateGoods                =1;   //  创建货源
    /**
     * The app home-page flags fill bits 0-8 once each, so all nine together form the mask 511.
     */
    public static final long AppPriviHomePageEditGoods                  =1<<1;   //  编辑货源
    public static final long AppPriviHomePageOilCard         		    =1<<2;   //  油卡业务
    public static final long AppPriviHomePageInsurance         		    =1<<3;   //  添加保险
    public static final long AppPriviHomePageUserMgr         		    =1<<4;   //  用户管理
    public static final long AppPriviHomePageTendering         		    =1<<5;   //  招标
    public static final long AppPriviHomePageDeparting         		    =1<<6;   //  发车
    public static final long AppPriviHomePageSigning         		    =1<<7;   //  签收
    /**
     * 256, the highest app home-page bit.
     */
    public static final long AppPriviHomePageReceipting         	    =1<<8;   //  回单


    /*****************************************订单***********************************************/
    //订单权限
    public static final long OrderPriviEditGoods                	  =1;     //修改货品
    /**
     * The order flags fill bits 0-27 once each, with pairs declared in swapped order at 20/21 and
     * 26/27.
     */
    public static final long OrderPriviEditVehicle                    =1<<1;  //修改运力
    public static final long OrderPriviSplitOrMerge            	      =1<<2;  //拆分/合并订单
    public static final long OrderPriviPublish            	          =1<<3;  //发布权限
    public static final long OrderPriviCreate            	          =1<<4;  //创建订单
    public static final long OrderPriviCreateVehicle          	      =1<<5;  //创建运力
    public static final long OrderPriviDelete            	          =1<<6;  //删除权限
    public static final long OrderPriviExport            	          =1<<7;  //导出权限
    public static final long OrderPriviLocate            	          =1<<8;  //定位
    public static final long OrderPriviTrace            	          =1<<9;  //轨迹
    /**
     * Requiring view payment and edit payment together is 1024 | 8192 = 9216, which passes only if
     * the order mask holds both bits.
     */
    public static final long OrderPriviShowPayment          	      =1<<10; //查看付款
    public static final long OrderPriviEditOrder            	   =1<<11; //编辑订单
    public static final long OrderPriviShowQoute            	       =1<<12; //查看报价
    public static final long OrderPriviEditPayment                 =1<<13; //编辑付款
    public static final long OrderPriviBuyInsurance                =1<<14; //购买保险
    public static final long OrderPriviConfirmDepart                =1<<15; //确认发车
    public static final long OrderPriviAddLocation                  =1<<16; //添加位置信息
    public static final long OrderPriviComplain                     =1<<17; //投诉
    public static final long OrderPriviComplainHandle               =1<<18; //投诉处理权限
    public static final long OrderPriviConfirmUnloading             =1<<19; //确认卸货
    /**
     * Bit 21 is declared before bit 20 on the next line; their values are 2097152 and 1048576.
     */
    public static final long OrderPriviShowLicenses                 =1<<21; //查看议价
    public static final long OrderPriviUploadLicenses               =1<<20; //上传议价
    public static final long OrderPriviUploadReceipt               =1<<22; //上传签收回单
    public static final long OrderPriviEvaluate               =1<<23; //评价权限
    public static final long OrderPriviReceiptEvaluateSave       = 1<<24;  //回单评价的保存操作
    public static final long OrderPriviShowReceipt=1<<25; //订单列表页，查看回单按钮。
    public static final long OrderPriviExceptOrderReport=1<<27; //异常事件上报
    /**
     * Bits 27 (134217728) and 26 are the highest order bits; all stay below bit 31, so the int
     * shifts are exact here.
     */
    public static final long OrderPriviExceptOrderExport=1<<26; //异常事件导出

}
