/*
 * Holds only empty hook methods for subclasses: loading by type, editing and rolling back a plate
 * record, and two list queries. The class is not abstract, so it can also be created as is, and
 * then every call does nothing.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;

public class BaseMyCarsVM<T extends BaseLibActivity> extends AbstractViewModel<T> {

    public void loadData(int type){
    }

    public void modifyplatenum(
            String platenum_id,
            String plate_num,
            long plate_valid_date,
            String plate_owner_name,
            String plate_owner_phone,
            String plate_type_lenth,
            String plate_type_load,
            String plate_extra_type,
            String platenum_desc){
    }

    public void rollbackplatenum(String platenum_id){

    }

    public void vehicleLists(int page,String no){

    }

    public void carOfferList(String platenum_num){

    }
}
