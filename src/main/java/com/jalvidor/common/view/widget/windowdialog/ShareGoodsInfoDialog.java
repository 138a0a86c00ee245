/*
 * Fills a centered share card with a shipment's origin and destination place names, address lines,
 * goods summary, pick-up time and distance, then renders the card to an image and shares it to
 * WeChat Moments or a WeChat chat through the base dialog's share helpers. The constructor binds
 * views and sets up sharing and a MapOperation. setListener wires the share, close and
 * route-result callbacks, and setData formats the text fields. When the bean has no usable
 * distance, calculateRouteDistance shows a computed figure at once and starts a driving search
 * whose result later replaces it. onDestroy releases the map operation.
 */
package com.jalvidor.common.view.widget.windowdialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelin.baselib.Log;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.ABMapDistanceUtils;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteLine;
import com.velmelin.map.mapview.route.driving.ABDrivingRoutePlanOptionsContext;
import com.velmelin.map.mapview.route.driving.ABDrivingRouteResult;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.interfaces.OnMyGetDrivingRouteResultListener;
import com.jalvidor.common.operation.MapOperation;
import com.jalvidor.common.utils.ArithUtil;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.widget.ItemView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class ShareGoodsInfoDialog extends BaseCustomCenterDialog<ProjectDetailBean> implements View.OnClickListener {
    private LinearLayout wechatFriendCircleLayout;
    private LinearLayout wechatFriendLayout;
    private LinearLayout childViewLayout;
    private ImageView twoCodeImage;
    private ItemView goodsInfoView;
    private ItemView takeTimeView;
    private ItemView fromAddressView;
    private ItemView toAddressView;
    private ItemView agentView;
    private TextView fromProvinceCityText;
    private TextView toProvinceCityText;
    private TextView distanceText;

    private ImageView closeImage;
    /**
     * Scratch buffer shared by every text block in setData; each block resets it with setLength(0)
     * before appending, so one block's text never carries into the next.
     */
    private StringBuilder infoBuilder = new StringBuilder();

    private OnAgentInfoListener agentInfoListener;
    private MapOperation mapOperation;


    public ShareGoodsInfoDialog(Context context, Activity activity, View dialogCustomView, ProjectDetailBean data, String appType) {
        super(context, activity, dialogCustomView, data, appType);
        initViews();
        initShare();
        // The map operation delivers driving-route results to the listener registered in
        // setListener; the host should call onDestroy to release it.
        mapOperation = new MapOperation(context);
        mapOperation.init(7);
    }

    private void initViews(){
        wechatFriendCircleLayout=(LinearLayout)view.findViewById(R.id.ll_wechat_friend_circle);
        wechatFriendLayout=(LinearLayout)view.findViewById(R.id.ll_wechat_friend);
        childViewLayout=(LinearLayout)view.findViewById(R.id.ll_childView);
        twoCodeImage=(ImageView)view.findViewById(R.id.iv_twoCode);

        goodsInfoView=(ItemView)view.findViewById(R.id.goods_info);
        takeTimeView=(ItemView)view.findViewById(R.id.take_time);
        fromAddressView=(ItemView)view.findViewById(R.id.fromaddress);
        agentView=(ItemView)view.findViewById(R.id.agent);
        fromProvinceCityText=(TextView)view.findViewById(R.id.tv_from_province_city);
        toProvinceCityText=(TextView)view.findViewById(R.id.tv_to_province_city);
        distanceText=(TextView) view.findViewById(R.id.tv_distance);
        closeImage=(ImageView)view.findViewById(R.id.iv_close);
        //终点地址
        toAddressView=(ItemView)view.findViewById(R.id.toaddress);
        //三方终点地址特殊处理
        if("app_qrcode_3pl".equals(appType)) {
            // For this code type the destination row is shown and the agent row hidden; every
            // other type hides the destination row and leaves the agent row as laid out.
            toAddressView.setVisibility(View.VISIBLE);
            agentView.setVisibility(View.GONE);
        }else{
            toAddressView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        wechatFriendCircleLayout.setOnClickListener(this);
        wechatFriendLayout.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        mapOperation.setonMyGetDrivingRouteResultListener(new OnMyGetDrivingRouteResultListener() {
            @Override
            public void onGetDrivingRouteResult(ABDrivingRouteResult drivingRouteResult, int reqType) {
                // Only the first route line is used; a null result, null list or empty list leaves
                // the earlier distance text on screen.
                if(drivingRouteResult!=null&&drivingRouteResult.getRouteLines()!=null&&drivingRouteResult.getRouteLines().size()>0){
                    float distance=((ABDrivingRouteLine) drivingRouteResult.getRouteLines().get(0)).getDistance();
                    // The route distance is divided by 1000 for the kilometre label, so a raw
                    // 12345 becomes 12.345 before ArithUtil formats it.
                    distanceText.setText(ArithUtil.keepFloatCountTwo(distance/1000)+"公里");
                    Log.d("zheng" ,"规划距离="+ ArithUtil.keepFloatCountTwo(distance/1000));
                }
            }
        });
    }

    @Override
    public void setData(ProjectDetailBean data) {
        super.setData(model);
        // Nothing is filled unless both the origin and destination lists are non-empty; only their
        // first entries are read here, while calculateRouteDistance uses the last destination
        // entry.
        if(data.from_info.size()>0&&data.to_info.size()>0){
            /**
            三方终点地址
             */
            if("app_qrcode_3pl".equals(appType)){
                infoBuilder.setLength(0);
                // Builds the destination address: province and city separated by spaces when both
                // are set, the name once when they are equal, then district and street address,
                // e.g. province "P", city "C", district "D", addr "A" gives "P C D A".
                if (!TextUtils.isEmpty(data.to_info.get(0).province) && !TextUtils.isEmpty(data.to_info.get(0).city)) {
                    fromProvinceCityText.setText(data.to_info.get(0).getProvince() + data.to_info.get(0).getCity());
                    infoBuilder.append(data.to_info.get(0).province + " " + data.to_info.get(0).city + " ");
                    if (data.to_info.get(0).province.equals(data.to_info.get(0).city)) {
                        infoBuilder.setLength(0);
                        infoBuilder.append(data.to_info.get(0).province);
                        fromProvinceCityText.setText(data.to_info.get(0).getProvince());
                    }
                } else if (!TextUtils.isEmpty(data.to_info.get(0).province)) {
                    infoBuilder.append(data.to_info.get(0).province);
                    fromProvinceCityText.setText(data.to_info.get(0).getProvince());
                } else if (!TextUtils.isEmpty(data.to_info.get(0).city)) {
                    infoBuilder.append(data.to_info.get(0).city + " ");
                    fromProvinceCityText.setText(data.to_info.get(0).getCity());
                }
                if (!TextUtils.isEmpty(data.to_info.get(0).getDistrict())) {
                    infoBuilder.append(data.to_info.get(0).getDistrict() + " ");
                }
                if(!TextUtils.isEmpty(data.to_info.get(0).getAddr())){
                    infoBuilder.append(data.to_info.get(0).getAddr());
                }
                toAddressView.setRightText(infoBuilder.toString());
            }
            // The origin address follows the same rules as the destination one, and the header
            // text ends as province plus city with no separator, or a single name when they match
            // or only one is set.
            infoBuilder.setLength(0);
            if (!TextUtils.isEmpty(data.from_info.get(0).province) && !TextUtils.isEmpty(data.from_info.get(0).city)) {
                fromProvinceCityText.setText(data.from_info.get(0).getProvince() + data.from_info.get(0).getCity());
                infoBuilder.append(data.from_info.get(0).province + " " + data.from_info.get(0).city + " ");
                if (data.from_info.get(0).province.equals(data.from_info.get(0).city)) {
                    infoBuilder.setLength(0);
                    infoBuilder.append(data.from_info.get(0).province);
                    fromProvinceCityText.setText(data.from_info.get(0).getProvince());
                }
            } else if (!TextUtils.isEmpty(data.from_info.get(0).province)) {
                infoBuilder.append(data.from_info.get(0).province);
                fromProvinceCityText.setText(data.from_info.get(0).getProvince());
            } else if (!TextUtils.isEmpty(data.from_info.get(0).city)) {
                infoBuilder.append(data.from_info.get(0).city + " ");
                fromProvinceCityText.setText(data.from_info.get(0).getCity());
            }
            if (!TextUtils.isEmpty(data.from_info.get(0).getDistrict())) {
                infoBuilder.append(data.from_info.get(0).getDistrict() + " ");
            }
            //代理货源不拼接详细地址
            if(!"app_qrcode_agent".equals(appType)){
                if(!TextUtils.isEmpty(data.from_info.get(0).getAddr())){
                    infoBuilder.append(data.from_info.get(0).getAddr());
                }
            }
            // If nothing could be built the origin row keeps whatever text it already had.
            if(!TextUtils.isEmpty(infoBuilder.toString())){
                fromAddressView.setRightText(infoBuilder.toString());
            }
            // If neither province nor city is set, the destination header is left unchanged.
            if (!TextUtils.isEmpty(data.to_info.get(0).province) && !TextUtils.isEmpty(data.to_info.get(0).city)) {
                toProvinceCityText.setText(data.to_info.get(0).getProvince() + data.to_info.get(0).getCity());
                if (data.to_info.get(0).province.equals(data.to_info.get(0).city)) {
                    toProvinceCityText.setText(data.to_info.get(0).getProvince());
                }

            } else if (!TextUtils.isEmpty(data.to_info.get(0).province)) {
                toProvinceCityText.setText(data.to_info.get(0).getProvince());
            } else if (!TextUtils.isEmpty(data.to_info.get(0).city)) {
                toProvinceCityText.setText(data.to_info.get(0).getCity());
            }

            // A missing, "0" or "0.0" distance string counts as unknown and is recomputed from
            // coordinates; any other string is shown as is with the kilometre suffix.
            if (TextUtils.isEmpty(data.getDistance())||"0".equals(data.getDistance())||"0.0".equals(data.getDistance())) {
                calculateRouteDistance(data);
            } else {
                distanceText.setText(data.getDistance() + "公里");
            }
            /**
             * 拼接出货要求
             */
            infoBuilder.setLength(0);
            // pub_type 2 reads the total_ fields and any other value reads the single-goods
            // getters; both build the name followed by two spaces, then weight with 吨 and cubic
            // volume with 方, each followed by two spaces, and zero or negative amounts are
            // skipped.
            if(data.pub_type==2){
                if(!TextUtils.isEmpty(data.total_goods_name)){
                    infoBuilder.append(StringUtil.getLengthStr(data.total_goods_name)+"  ");
                }
                if(data.total_weight>0) {
                    infoBuilder.append(data.total_weight + "吨 ");
                    infoBuilder.append(" ");
                }
                if(data.total_volume>0) {
                    infoBuilder.append( data.total_volume + "方 ");
                    infoBuilder.append(" ");
                }
                // The piece count is appended only when something was built before it, so a bean
                // with only a piece count leaves the goods row unchanged; e.g. name "N" and items
                // 3 with no weight or volume gives "N  3件".
                if(!TextUtils.isEmpty(infoBuilder.toString())){
                    if(data.total_items>0){
                        goodsInfoView.setRightText(infoBuilder.toString()+data.total_items+"件");
                    }else{
                        goodsInfoView.setRightText(infoBuilder.toString());
                    }
                }
            }else{
                if(!TextUtils.isEmpty(data.getGoods_name())){
                    infoBuilder.append(StringUtil.getLengthStr(data.getGoods_name())+"  ");
                }
                if(data.getWeight()>0) {
                    infoBuilder.append(data.getWeight() + "吨 ");
                    infoBuilder.append(" ");
                }
                if(data.getVolume()>0) {
                    infoBuilder.append( data.getVolume() + "方 ");
                    infoBuilder.append(" ");
                }
                if(!TextUtils.isEmpty(infoBuilder.toString())){
                    if(data.getItems()>0){
                        goodsInfoView.setRightText(infoBuilder.toString()+data.getItems()+"件");
                    }else{
                        goodsInfoView.setRightText(infoBuilder.toString());
                    }
                }
            }

            // The pick-up row is set only when both begin and end times are positive, and only the
            // begin time is formatted, passed to DateUtils.timedate as a string.
            if(data.from_info.get(0).getTime_beg()>0&&data.from_info.get(0).getTime_end()>0){
                takeTimeView.setRightText(DateUtils.timedate(""+data.from_info.get(0).getTime_beg(),"yyyy-MM-dd HH:mm"));
            }
            agentView.setTitleText2("经纪人    ");
            // The caller fills the agent row through this listener; it must be set before setData
            // runs or the row gets only its title.
            if(agentInfoListener!=null){
                agentInfoListener.getAgentInfo(agentView);
            }
        }
    }

    /**
     * Reads the first origin and the last destination entry; any empty coordinate string skips the
     * whole calculation and leaves the distance text unchanged. The parsed points give a distance
     * from ABMapDistanceUtils that is divided by 1000, stored back into the bean with setDistance
     * so later reads of getDistance see it, and shown; the same points then start a time-first
     * driving search whose result the setListener callback writes over this figure.
     */
    private void calculateRouteDistance(ProjectDetailBean data) {
        if(data.from_info.size()>0&&data.to_info.size()>0){
            if (!TextUtils.isEmpty(data.from_info.get(0).getLat())
                    && !TextUtils.isEmpty(data.from_info.get(0).getLng())
                    && !TextUtils.isEmpty(data.to_info.get(data.to_info.size()-1).getLat())
                    && !TextUtils.isEmpty(data.to_info.get(data.to_info.size()-1).getLng())) {
                double distance = ABMapDistanceUtils.getDistance(new ABLatLng(Double.parseDouble(data.from_info.get(0).getLat()), Double.parseDouble(data.from_info.get(0).getLng()))
                        , new ABLatLng(Double.parseDouble(data.to_info.get(data.to_info.size() - 1).getLat()), Double.parseDouble(data.to_info.get(data.to_info.size() - 1).getLng())));
                data.setDistance(ArithUtil.keepFloatCountTwo((double) (distance / 1000)));
                distanceText.setText(data.getDistance() + "公里");
                Log.d("zheng" ,"距离="+ ArithUtil.keepFloatCountTwo((double) (distance / 1000)));
                mapOperation.drivingSearch(new ABLatLng(Double.parseDouble(data.from_info.get(0).getLat()), Double.parseDouble(data.from_info.get(0).getLng()))
                        , new ABLatLng(Double.parseDouble(data.to_info.get(data.to_info.size()-1).getLat()), Double.parseDouble(data.to_info.get(data.to_info.size() - 1).getLng()))
                        , ABDrivingRoutePlanOptionsContext.ABDrivingPolicy.ECAR_TIME_FIRST
                        ,null);
            }
        }
    }


    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.ll_wechat_friend_circle){
            // When creadView returns true, the image at filePath is wrapped for sharing; on false
            // a toast is shown instead, and the dialog is dismissed either way.
            if(creadView(childViewLayout)){
                UMImage image=new UMImage(context,new File(filePath));
                shareWeiXin(wxcircleShareAction, SHARE_MEDIA.WEIXIN_CIRCLE, image,null);
            }else{
                ToastUtils.showCustomMessage(context,"分享图片获取失败");
            }
            dismiss();
        }
        if(view.getId()==R.id.ll_wechat_friend){
            if(creadView(childViewLayout)){
                UMImage image=new UMImage(context,new File(filePath));
                shareWeiXin(wxShareAction, SHARE_MEDIA.WEIXIN, image,null);
            }else{
                ToastUtils.showCustomMessage(context,"分享图片获取失败");
            }
            dismiss();
        }
        if(view.getId()==R.id.iv_close){
            dismiss();
        }
    }

    /**
     * Hands the agent row to the host because the dialog fills no agent value of its own; setData
     * calls it after setting the row's title.
     */
    public interface OnAgentInfoListener{
        void getAgentInfo(ItemView agentView);
    }

    public void setOnAgentInfoListener(OnAgentInfoListener listener){
        this.agentInfoListener=listener;
    }

    /**
     * The null check keeps this call harmless when no map operation exists.
     */
    public void onDestroy(){
        if(mapOperation!=null){
            mapOperation.onDestroy();
        }
    }
}
