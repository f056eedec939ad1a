package app.pay.api;

import com.cytavel.allpay.agentpay.payboc.model.api.BOCPayConfigRequest;
import com.cytavel.allpay.agentpay.payboc.model.entity.BocPayResultBean;
import com.cytavel.allpay.paycomponent.model.api.CCbPayConfigRequest;
import com.cytavel.allpay.paycomponent.model.api.PayTypeListRequest;
import com.cytavel.allpay.paycomponent.model.entity.ComponentData;
import com.cytavel.allpay.paycomponent.model.entity.PayTypeData;
import com.cytavel.allpay.sign.model.api.CheckSignResultRequest;
import com.cytavel.networking.http.core.HiResponse;

import e.a.g_2;

import java.util.List;

import k.w.l;

public interface PayApi {
    @l
    @k.x.a_2
    g_2<HiResponse<ComponentData>> requestCcbPayConfig(@k.w.a_2 CCbPayConfigRequest request);

    @l
    @k.x.a_2
    g_2<HiResponse<PayTypeData>> requestPayTypeList(@k.w.a_2 PayTypeListRequest request);


    @l
    g_2<HiResponse<List<Object>>> checkSignResult(@k.w.a_2 CheckSignResultRequest checkSignResultRequest);

    @l
    @k.x.a_2
    g_2<HiResponse<BocPayResultBean>> requestBocPayConfig(@k.w.a_2 BOCPayConfigRequest request);
}
