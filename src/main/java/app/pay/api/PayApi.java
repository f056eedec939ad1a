/*
 * Declares a Retrofit service whose four calls each POST their @Body request object to the root
 * path "/" of the configured base URL. Each call returns an RxJava Observable that wraps a
 * HiResponse holding that call's reply type.
 */
package app.pay.api;

import com.cytavel.allpay.agentpay.payboc.model.api.BOCPayConfigRequest;
import com.cytavel.allpay.agentpay.payboc.model.entity.BocPayResultBean;
import com.cytavel.allpay.paycomponent.model.api.CCbPayConfigRequest;
import com.cytavel.allpay.paycomponent.model.api.PayTypeListRequest;
import com.cytavel.allpay.paycomponent.model.entity.ComponentData;
import com.cytavel.allpay.paycomponent.model.entity.PayTypeData;
import com.cytavel.allpay.sign.model.api.CheckSignResultRequest;
import com.cytavel.networking.http.core.HiResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayApi {
    @POST("/")
    @k.x.a_2
    Observable<HiResponse<ComponentData>> requestCcbPayConfig(@Body CCbPayConfigRequest request);

    @POST("/")
    @k.x.a_2
    Observable<HiResponse<PayTypeData>> requestPayTypeList(@Body PayTypeListRequest request);


    @POST("/")
    Observable<HiResponse<List<Object>>> checkSignResult(@Body CheckSignResultRequest checkSignResultRequest);

    @POST("/")
    @k.x.a_2
    Observable<HiResponse<BocPayResultBean>> requestBocPayConfig(@Body BOCPayConfigRequest request);
}
