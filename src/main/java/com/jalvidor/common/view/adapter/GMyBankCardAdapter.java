/*
 * Lists bank cards, showing each card's bank name, the last four characters of the card number, a
 * circular bank logo loaded through NetCommon, and the last four digits of the reserved phone
 * number.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.GMyBankCardEntity;
import com.jalvidor.common.net.NetCommon;

/**
 *  --我的银行卡
 */
public class GMyBankCardAdapter extends RecyclerViewAdapter<GMyBankCardEntity> {
    public GMyBankCardAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_my_bank_card);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, GMyBankCardEntity bankCardEntity) {
        helper.setText(R.id.tvBankCardName, bankCardEntity.getBankname()); //--银行卡名
        String cardNumber = bankCardEntity.getCardnumber();
        String  bank_short="";
        // Only numbers longer than four characters are shortened, so "6222001234567890" gives
        // "7890". A number of four characters or fewer leaves bank_short empty, and the card
        // number view is not set.
        if(cardNumber.length()>4){
            bank_short=cardNumber.substring(cardNumber.length()-4,cardNumber.length());
        }
        if(!bank_short.equals("")){
            helper.setText(R.id.tvBankCardNum, bank_short); //--银行卡号
        }
        NetCommon.imageCircleLoader(mContext, bankCardEntity.getBank_logo(), helper.getIamgeView(R.id.iv_bc_type),R.mipmap.icon_loading,R.mipmap.icon_loadfail);
        if(!TextUtils.isEmpty(bankCardEntity.getCard_phone())){
            String card_phone=bankCardEntity.getCard_phone();
            // Takes the last four characters, so "12345678901" is shown as "8901" after the
            // reserved-phone label.
            String card_phone_four = card_phone.substring(card_phone.length() - 4, card_phone.length());
            helper.setText(R.id.tvTel, "预留手机号" + card_phone_four);
        }
    }
}
