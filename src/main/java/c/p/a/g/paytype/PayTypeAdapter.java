/*
 * Renders each payment channel row of a list with a title, optional prompt text, a recommend tag
 * for the Alipay channel, a radio mark and a channel icon. The amount text and balance flag, given
 * at construction or through updateParams, shape the balance row's title, its radio visibility and
 * the icon choice.
 */
package c.p.a.g.paytype;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavel.allpay.R;
import com.cytavel.allpay.paycomponent.model.entity.PayTypeBean;
import com.cytavel.allpay.paycomponent.model.entity.PayTypeEnum;

import app.pay.api.ChannelIconMap;
import c.p.a.util.StringUtils;

import java.util.List;

/**
 * 支付方式
 */
public class PayTypeAdapter extends c.i.a.a.a.b_2<PayTypeBean, c.i.a.a.a.c_2> {
    
    public Context context;
    
    public String amountText;
    
    /**
     * Whether the balance covers amountText; it is read again each time a row is bound.
     */
    public boolean balanceEnough;
    
    /**
     * 支付方式
     * @param context 上下文
     * @param data 集合
     * @param amountText 需要支付的金额
     * @param balanceEnough 余额是否足够
     */
    public PayTypeAdapter(Context context, List<PayTypeBean> data, String amountText, boolean balanceEnough) {
        super(R.layout.pay_view_hello_pay_type_item_view, data);
        this.context = context;
        this.amountText = amountText;
        this.balanceEnough = balanceEnough;
        
    }
    
    /**
     * 更新参数
     * @param amountText 需要支付的金额
     * @param balanceEnough 余额是否足够
     */
    public void updateParams(String amountText, boolean balanceEnough) {
        // Only stores the values; rows already shown pick them up the next time convert runs for
        // them.
        this.amountText = amountText;
        this.balanceEnough = balanceEnough;
    }
    
    /**
     * 获取对应的支付图标
     * @param payTypeBean 支付渠道
     * @param imageView view
     */
    public final void getItemIcon(PayTypeBean payTypeBean, ImageView imageView) {
        // The icon depends on both the channel and the balance flag; a result of 0 or less leaves
        // the ImageView with whatever image it already had.
        int res = ChannelIconMap.instance.getChannelIconRes(payTypeBean.getChannelCode(), balanceEnough);
        if (res > 0) {
            imageView.setImageResource(res);
        }
        
    }
    
    @Override
    public void convert(c.i.a.a.a.c_2 helper, PayTypeBean item) {
        
        TextView payItemTitleTv = helper.c(R.id.pay_item_title_tv);
        TextView aliRecommendTv = helper.c(R.id.ali_recommend_tv);
        TextView payItemDescTv = helper.c(R.id.pay_item_desc_tv);
        
        ImageView payItemIconIv = helper.c(R.id.pay_item_icon_iv);
        ImageView checkIv = helper.c(R.id.check_iv);
        
        // A null channel code becomes empty, so the equals checks below cannot throw and simply
        // match nothing.
        String channelCode = StringUtils.nullToEmpty(item.getChannelCode());
        //推荐
        boolean isAliRecommend = channelCode.equals(PayTypeEnum.ALI_PAY.getChannelCode());
        aliRecommendTv.setVisibility(isAliRecommend ? View.VISIBLE : View.GONE);
        //描述
        boolean descNotEmpty = StringUtils.isStringNotEmpty(item.getPromptTag());
        payItemDescTv.setVisibility(descNotEmpty ? View.VISIBLE : View.GONE);
        if (descNotEmpty) {
            payItemDescTv.setText(item.getPromptTag());
        }
        
        String channelName = StringUtils.nullToEmpty(item.getPayChannel());
        
        if (channelCode.equals(PayTypeEnum.BALANCE_PAY.getChannelCode())) {
            //余额支付
            String amountTitle = balanceEnough
                    ? channelName + context.getString(R.string.pay_dialog_account_balance_enough, amountText)
                    : context.getString(R.string.pay_dialog_account_balance_not_enough, amountText);
            payItemTitleTv.setText(amountTitle);
            checkIv.setVisibility(balanceEnough ? View.VISIBLE : View.GONE);
            
        } else {
            //其他支付
            checkIv.setVisibility(View.VISIBLE);
            payItemTitleTv.setText(channelName);
        }
        
        //选择框状态
        checkIv.setImageResource(item.isCheck() ? R.drawable.icon_radio_select : R.drawable.icon_radio_default);
        
        getItemIcon(item, payItemIconIv);
        
        
    }
}
