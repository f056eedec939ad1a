package app.dorbelix.bridge

import android.app.Activity
import android.webkit.JavascriptInterface
import android.widget.Toast
import app.api.callback.ApiObserver
import app.dorbelix.util.JsonUtils
import app.pay.PayLauncher
import c.p.a.g.callback.ResultCallback
import com.dravarix.lib.dorbelix.R
import com.dravarix.lib.dorbelix.net.AppNetClient
import com.dravarix.lib.dorbelix.net.PortalService
import com.dravarix.lib.dorbelix.net.entity.req.GameClearStorageReq
import com.dravarix.lib.dorbelix.net.entity.req.GameCodeReq
import com.dravarix.lib.dorbelix.net.entity.req.GameGetScoreReq
import com.dravarix.lib.dorbelix.net.entity.req.GameGetStorageReq
import com.dravarix.lib.dorbelix.net.entity.req.GameSaveScoreReq
import com.dravarix.lib.dorbelix.net.entity.req.GameStorageReq
import com.dravarix.lib.dorbelix.net.entity.req.PayNoticeReq
import com.dravarix.lib.dorbelix.web.WebGameActivity
import com.cytavel.allpay.paycomponent.model.entity.AllPayCoreModel
import com.cytavel.allpay.paycomponent.model.entity.OrderInfoBean
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException

class WebGameBridge(webGameActivity: WebGameActivity) {
    var activity: WebGameActivity?=null

    init {
      this.activity=webGameActivity
  }

    fun  sendPayNotice(orderId:String) {
        try {
            val  req=PayNoticeReq()
            req.orderId=orderId
            AppNetClient.getService(PortalService::class.java).payNotice(req).observeOn(AndroidSchedulers.mainThread()).subscribe(PayNoticeObserver())
        }
        catch (e:Exception) {
            // 通知异常时忽略
        }
    }

    @JavascriptInterface
    fun   deleteStorage(key:String) {
        if (key.isBlank()) {
              activity?.evaluateJs("javascript:window.jhyGame.storageStatus(-1);")
        } else {
             val  req=GameClearStorageReq()
             req.key=resolveKey(key)
             req.token=activity?.gameInfo?.token
             AppNetClient.getService(PortalService::class.java).clearStorage(req).observeOn(AndroidSchedulers.mainThread()).subscribe(object :ApiObserver<String>() {
                     override fun onApiSuccess(v: String?) {
                         activity?.evaluateJs("javascript:window.jhyGame.storageStatus(0);")
                     }

                    override fun onApiFailed(code: Int, value: String) {
                           activity?.evaluateJs("javascript:window.jhyGame.storageStatus(-1);")
                    }

            })
        }
    }

    @JavascriptInterface
    fun   setStorage(key:String, value:String) {
    if  (value.isBlank()||key.isBlank()) {
           activity?.evaluateJs("javascript:window.jhyGame.storageStatus(-1);")
            return
      }
          val  req=GameStorageReq()
          req.key=resolveKey(key)
          req.token=activity?.gameInfo?.token
          req.value=value
          AppNetClient.getService(PortalService::class.java).storage(req)
           .observeOn(AndroidSchedulers.mainThread()).
           subscribe(object :ApiObserver<String>() {
                override fun onApiSuccess(v: String?) {
                   activity?.evaluateJs("javascript:window.jhyGame.storageStatus(0);")
                }

                override fun onApiFailed(code: Int, value: String) {
                    activity?.evaluateJs("javascript:window.jhyGame.storageStatus(-1);")
                }

           })

      }

    @JavascriptInterface
    @Throws(IOException::class)
    fun   getStorage(key:String):String {
          if (key.isBlank()) {
              activity?.evaluateJs("javascript:window.jhyGame.storageStatus(-1);")
          } else {
              val  req=GameGetStorageReq()
              req.key=resolveKey(key)
              req.token=activity?.gameInfo?.token
              val  res=AppNetClient.getService(PortalService::class.java).getStorage(req)?.execute()?.body()
              if (res != null && res.isSuccess) {
                  return res.data.value
              }
          }
          return ""
    }


         @JavascriptInterface
        @Throws(IOException::class)
        fun   getRankScore( start:Int, end:Int):String {
             val  req=GameGetScoreReq()
             req.start=start
             req.token=activity?.gameInfo?.token
             req.key=activity?.gameInfo?.gameId
             req.end=end
             val  res=AppNetClient.getService(PortalService::class.java).getRankScore(req)?.execute()?.body()
             if (res != null && res.isSuccess) {
                 return JsonUtils.toJson(res.data)
             }
             return ""
         }


     @JavascriptInterface
     @Throws(IOException::class)
     fun   saveScore(w:Double):Boolean? {
         val  req=GameSaveScoreReq()
         req.key=activity?.gameInfo?.gameId
         req.token=activity?.gameInfo?.token
         req.value=w
         val res=AppNetClient.getService(PortalService::class.java).saveScore(req)?.execute()?.body()
         if (res != null && res.isSuccess) {
             return res.data
         }
         return false
     }

     @JavascriptInterface
     @Throws(IOException::class)
     fun   login():String {
              val  req=GameCodeReq()
              req.gameId=activity?.gameInfo?.gameId
              req.token=activity?.gameInfo?.token
              val  res=AppNetClient.getService(PortalService::class.java).getGameCode(req)?.execute()?.body()
              if (res != null && res.isSuccess) {
                  return res.data.code
              }
              return ""
       }

@JavascriptInterface fun startRewardVideo() {
   this.activity?.showVideo()
}


@JavascriptInterface fun   payment(money:String,   orderId:String){
if  (18 > activity?.gameInfo?.age!!){
       Toast.makeText(activity,activity?.getString(R.string.game_pay_limit_toast),Toast.LENGTH_LONG).show()

        return
     }
        this.sendPayNotice(orderId)
        val  payinfoList=ArrayList<OrderInfoBean>()
        val  bean=OrderInfoBean().apply{
                    amount=money
                     type= "1"
                     businessType="25"
                        guid=orderId
                     }
        payinfoList.add(bean)
        val  model=AllPayCoreModel(bean.businessType, "游戏", money, payinfoList)
        PayLauncher.startPay(activity as Activity, model, object : ResultCallback {
                        override fun onFailure(i: Int, result: String) {
                            activity?.evaluateJs("javascript:window.jhyGame.payStatus(-1);")
                            Toast.makeText(activity,"支付失败${i}${result}",Toast.LENGTH_LONG).show()
                   }

                        override fun onSuccess() {
                            activity?.evaluateJs("javascript:window.jhyGame.payStatus(0);")
                            Toast.makeText(activity,"支付成功",Toast.LENGTH_LONG).show()
                        }
                    })

}

@JavascriptInterface fun   showBanner() {
    activity?.apply {
        this.showFeedAd()
    }
}


 @JavascriptInterface fun   getSdkVersion( ):String {
         return "1.3.3"
   }


 @JavascriptInterface fun  showInter() {
    activity?.showAd()
    activity?.apply {
        this.adConfig?.apply {
            this.start()
    }

}


 }

    // 存储键加上游戏 id 前缀
    fun  resolveKey(key:String):String {
        return activity?.gameInfo?.gameId + key
    }

    class PayNoticeObserver : ApiObserver<String>() {
        // 支付通知结果不做处理
        override fun onApiSuccess(v: String?) {}

        override fun onApiFailed(code: Int, value: String) {}
    }

}
