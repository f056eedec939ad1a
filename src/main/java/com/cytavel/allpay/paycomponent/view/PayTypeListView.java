/*
 * Composite view that inflates a payment-method list with back and close buttons, backed by a
 * RecyclerView whose PayTypeAdapter is built over the mDatas list. Callers fill it through
 * setDatas and register a TypeListChangeListener, which then receives item taps, back and close. A
 * tapped balance item is ignored while the balance is flagged as insufficient. payType holds the
 * last channel code reported to the listener.
 */
package com.cytavel.allpay.paycomponent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.i.a.a.a.b_2;
import c.p.a.g.paytype.PayTypeAdapter;

import com.cytavel.allpay.R;
import com.cytavel.allpay.paycomponent.model.entity.PayTypeBean;
import com.cytavel.allpay.paycomponent.model.entity.PayTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:支付方式列表
 */
public class PayTypeListView extends LinearLayout {

    public static final String BALANCE_PAY = "003";
    public static final String ALI_PAY = "001";
    public static final String WECHAT_PAY = "002";
    public static final String CCB_BANK_PAY = "004";
    public static final String BOC_BANK_PAY = "006";

    public Context mContext;
    public RecyclerView typeRecycler;
    public RelativeLayout backIv;
    public ImageView closeIv;
    public PayTypeAdapter adapter;
    /**
     * Stays at the Alipay code until a click is reported, and it changes only when a listener is
     * registered.
     */
    public String payType = ALI_PAY;

    public String balance;
    public boolean checkBalanceEnough;

    public TypeListChangeListener typeListChangeListener;
    /**
     * Handed to the adapter at construction; setDatas refills this same instance instead of
     * reassigning it.
     */
    public List<PayTypeBean> mDatas = new ArrayList<>();

    public PayTypeListView(Context context) {
        this(context, null);
    }

    public PayTypeListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTypeListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContent(context);

    }

    private void initContent(final Context context) {
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.pay_view_list_paytype, this);

        typeRecycler = findViewById(R.id.type_recyclerview);
        backIv = findViewById(R.id.back_iv);
        closeIv = findViewById(R.id.close_iv);

        // balance and checkBalanceEnough still hold their defaults (null, false) here; setDatas
        // later pushes the real values through updateParams.
        adapter = new PayTypeAdapter(mContext, mDatas, balance, checkBalanceEnough);
        typeRecycler.setLayoutManager(new LinearLayoutManager(context));
        typeRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new b_2.j_2() {
            @Override
            public void onItemClick(b_2 adapter, View view, int position) {
                PayTypeBean payTypeBean = ((PayTypeAdapter) adapter).getData().get(position);
                String clickPayType = payTypeBean.getChannelCode();
                // Balance rows can't be chosen while checkBalanceEnough is false, so no callback
                // fires and payType keeps its previous value.
                if (PayTypeEnum.BALANCE_PAY.getChannelCode().equals(clickPayType)) {
                    if (!checkBalanceEnough) {
                        return;
                    }
                }

                // Without a listener the click is dropped completely and payType is not updated
                // either.
                if (null != typeListChangeListener) {
                    payType = clickPayType;
                    typeListChangeListener.onTypeChange(payType);
                }
            }
        });

        backIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                typeListChangeListener.onBack();
            }
        });

        closeIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                typeListChangeListener.onClose();
            }
        });
    }

    /**
     * 设置数据
     *
     * @param checkBalanceEnough 余额是否足够，true=足够 false=余额不够
     */
    public void setDatas(List<PayTypeBean> dataList, String balance, boolean checkBalanceEnough) {
        // The adapter parameters are updated before the list is refilled, so the single
        // notifyDataSetChanged redraws the rows with the new balance state.
        this.checkBalanceEnough = checkBalanceEnough;
        this.balance = balance;
        adapter.updateParams(this.balance, this.checkBalanceEnough);

        // Replaces the contents in place by clearing and then adding; a null dataList makes addAll
        // throw after the old items are already cleared.
        mDatas.clear();
        mDatas.addAll(dataList);

        adapter.notifyDataSetChanged();
    }

    /**
     * 设置支付类型改变的监听
     */
    public void setTypeListChangeListener(TypeListChangeListener listener) {
        this.typeListChangeListener = listener;
    }

    /**
     * 回调，当选中的支付方式改变的时候回调
     */
    public interface TypeListChangeListener {
        /**
         * Receives the tapped item's channel code; it is not called for a balance item while the
         * balance is insufficient.
         */
        void onTypeChange(String payType);

        void onBack();

        void onClose();
    }
}
