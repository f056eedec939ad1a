/*
 * Chooses which banner to display from a list, keeping each banner's last show date in ShowTimeDb.
 */
package app.util;

import android.text.TextUtils;

import app.game.center.main.db.ShowTimeDb;

import app.dorbelix.util.DateUtil;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.net.response.NewBannerRes;

import java.util.List;

public class BannerUtil {



    /**
     * Returns the first banner in list order whose rule allows it, or null. Picking a rule 2 or
     * rule 3 banner records today's date. Later calls then skip it for the rest of the day (rule
     * 2) or permanently (rule 3). Banners with any other rule value are passed over.
     */
    public static NewBannerRes pickBanner(List<NewBannerRes> newBannerRes) {
        if (newBannerRes == null || newBannerRes.size() == 0)
            return null;
        ShowTimeDb showTimeDb = new ShowTimeDb(App.getInstance());
        for (NewBannerRes banner : newBannerRes) {
            String showTime = showTimeDb.getShowTime(banner.getId());
           switch (banner.getShowRule()){
                // 1: always shown
                case 1:
                    return banner;
               // 2: shown once per day
               case 2:
                   if(TextUtils.isEmpty(showTime)||!showTime.equals(DateUtil.getToday())){
                       showTimeDb.saveShowTime(banner.getId(), DateUtil.getToday());
                       return banner;
                   }
                   break;
               // 3: shown only once
               case 3:
                   if (TextUtils.isEmpty(showTime)) {
                       showTimeDb.saveShowTime(banner.getId(), DateUtil.getToday());
                       return banner;
                   }
                   break;
           }



        }
        return null;
    }

}
