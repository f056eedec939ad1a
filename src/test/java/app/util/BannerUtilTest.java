package app.util;

import com.dravarix.game.yiju.net.response.NewBannerRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The main-screen banner pick: rule 3 shows once ever, rule 2 once a day, and a shown banner gives way to the next. */
@RunWith(com.dravarix.game.yiju.ProcessStartRunner.class) // App relies on the providers made at process start
public class BannerUtilTest {

    private static NewBannerRes banner(String id, int rule) {
        NewBannerRes banner = new NewBannerRes();
        banner.id = id;
        banner.showRule = rule;
        return banner;
    }

    @Test
    public void onceEverThenOncePerDay() {
        List<NewBannerRes> banners = Arrays.asList(banner("b9", 9), banner("once", 3), banner("daily", 2));
        assertEquals("once", BannerUtil.pickBanner(banners).getId());
        assertEquals("daily", BannerUtil.pickBanner(banners).getId());
        assertNull(BannerUtil.pickBanner(banners));
    }
}
