/*
 * Flattens a list of groups into one list of ExtraFreeBean rows, stamping each row with its
 * group's title, its index inside the group and the caller's classification. loadData and
 * extraLists are empty hooks for subclasses.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;
import com.jalvidor.common.bean.BaseExtraFreeBean;
import com.jalvidor.common.bean.ExtraFreeBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExtraFreeVM<T extends BaseLibActivity> extends AbstractViewModel<T> {

    public void loadData(int type){
    }

    public void extraLists(String keyword, String tag, int type){
    }

    /**
     * Returns a new list that holds the same ExtraFreeBean objects found in each group's inner
     * list, changed in place, in group order and then inner order. A null or empty input gives an
     * empty list, never null, and a group whose inner list is null or empty adds nothing.
     */
    public List<ExtraFreeBean> getList(List<BaseExtraFreeBean> freeBeans,int orderClassify){
        List<ExtraFreeBean> lastList=new ArrayList<>();
        if(freeBeans!=null && freeBeans.size()>0){
            for (int i=0;i<freeBeans.size();i++){
                //姐先判定整个实体是否是一个集合
                int orderType=(freeBeans.size()>1?2:0);
                if(freeBeans.get(i).getList()!=null && freeBeans.get(i).getList().size()>0){
                    for (int j=0;j<freeBeans.get(i).getList().size();j++){
                        ExtraFreeBean extraFreeBean=freeBeans.get(i).getList().get(j);
                            extraFreeBean.setTitle(freeBeans.get(i).getTitle());
                            extraFreeBean.setOrderType(orderType);
                        // Position restarts at 0 in each group, so groups of sizes 2 and 3 give
                        // positions 0,1,0,1,2.
                        extraFreeBean.setPosition(j);
                        extraFreeBean.setGoods_id(""+freeBeans.get(i).getGoods_id());
                        extraFreeBean.setOrderClassify(orderClassify);
                        lastList.add(extraFreeBean);
                    }

                }
            }
        }
        return lastList;
    }

    /**
     * Flattens the groups the same way as the overload above, but also stamps the given status on
     * each row and leaves goods_id untouched.
     */
    public List<ExtraFreeBean> getList(List<BaseExtraFreeBean> freeBeans,int orderClassify,int status){
        List<ExtraFreeBean> lastList=new ArrayList<>();
        if(freeBeans!=null && freeBeans.size()>0){
            for (int i=0;i<freeBeans.size();i++){
                //姐先判定整个实体是否是一个集合
                int orderType=(freeBeans.size()>1?2:0);
                if(freeBeans.get(i).getList()!=null && freeBeans.get(i).getList().size()>0){
                    for (int j=0;j<freeBeans.get(i).getList().size();j++){
                        ExtraFreeBean extraFreeBean=freeBeans.get(i).getList().get(j);
                            extraFreeBean.setTitle(freeBeans.get(i).getTitle());
                            extraFreeBean.setStatus(status);
                            extraFreeBean.setOrderType(orderType);
                        extraFreeBean.setPosition(j);
                        extraFreeBean.setOrderClassify(orderClassify);
                        lastList.add(extraFreeBean);
                    }

                }
            }
        }
        return lastList;
    }
}
