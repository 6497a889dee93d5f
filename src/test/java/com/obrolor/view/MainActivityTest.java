/*
 * Robolectric tests run MainActivity against a local HoroscopeService and compare each tab's views
 * with the exact JSON the service last answered. showapi.base points the app's requests at that
 * service. launch and choose reset lastStar, change the sign, then pump the main looper until the
 * service has answered for that sign and today's text is filled. Later tabs are opened without
 * waiting, so they must show the answer the today fetch kept. The last two tests instead feed a
 * failed request and hand-built answers through Contral.shuju.
 */
package com.obrolor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obrolor.view.bean.Contral;
import com.obrolor.view.fragment.StarFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stub.HoroscopeService;

/**
 * Drives MainActivity as a user does, against the stand-in service, and checks each tab's screen
 * against what the service answered for the chosen sign.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Static and shared by every test in the class, so lastStar and lastBody always belong to
     * whichever request came last.
     */
    static HoroscopeService service;

    @BeforeClass
    public static void startService() throws Exception {
        service = new HoroscopeService();
        // Set before any activity is built, because ShowApiRequest reads showapi.base when it is
        // constructed, so a later change reaches only later requests.
        System.setProperty("showapi.base", service.base());
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    /** launches the app, which fetches for the first sign, and, when another is given, chooses that */
    static MainActivity launch(String star) throws InterruptedException {
        // Cleared so waitForToday cannot be satisfied by an earlier test's answer for the same
        // sign.
        service.lastStar = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Spinner reports its initial selection, so the activity first fetches for
        // name_Zimu[0]. That answer is awaited before another sign is chosen, so the two answers
        // cannot race for lastBody.
        waitForToday(activity, StarFragment.name_Zimu[0]);
        if (!star.equals(StarFragment.name_Zimu[0])) {
            choose(activity, star);
        }
        return activity;
    }

    static void choose(MainActivity activity, String star) throws InterruptedException {
        service.lastStar = null;
        ((Spinner) activity.findViewById(R.id.sp_star)).setSelection(Arrays.asList(StarFragment.name_Zimu).indexOf(star));
        waitForToday(activity, star);
    }

    /** until the service answered for the star and today's screen shows an answer */
    private static void waitForToday(MainActivity activity, String star) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // Robolectric's paused main looper runs posted work only when it is idled, so each
            // round lets the app's results reach the views.
            shadowOf(Looper.getMainLooper()).idle();
            TextView general = activity.findViewById(R.id.tv_yunshijianping);
            // Both conditions are needed: lastStar alone can be set before the app has drawn the
            // answer, and non-empty text alone may still belong to the previous sign.
            if (star.equals(service.lastStar) && general != null && general.getText().length() > 0) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer shown for " + star);
    }

    static void open(MainActivity activity, int tab) {
        activity.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean lit(ImageView star) {
        // A star counts as lit only when its drawable was loaded from xingxing_b; any other image
        // counts as unlit.
        return shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.xingxing_b;
    }

    private static int id(MainActivity activity, String name) {
        // getIdentifier gives 0 for a name with no such id, so a mistyped view name makes
        // findViewById return null and the caller fail with a NullPointerException.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static String text(MainActivity activity, String view) {
        return ((TextView) activity.findViewById(id(activity, view))).getText().toString();
    }

    /** each row of stars lights its first n, n the answer's rating for that row */
    private static void assertStars(MainActivity activity, JSONObject block, String suffix) {
        String[][] rows = {{"zonghe", "summary_star"}, {"aiqing", "love_star"}, {"caifu", "money_star"}, {"gongzuo", "work_star"}};
        for (String[] row : rows) {
            for (int i = 1; i <= 5; i++) {
                // Ids are built as id_<row>_<i><suffix>, for example id_caifu_3_week for the third
                // money star on the week tab.
                ImageView star = activity.findViewById(id(activity, "id_" + row[0] + "_" + i + suffix));
                // A rating of 3 expects stars 1 to 3 lit and stars 4 and 5 unlit; a rating of 0
                // expects all five unlit.
                assertEquals(row[1] + " star " + i, i <= block.getIntValue(row[1]), lit(star));
            }
        }
    }

    /** pairs of view name and the answer's key whose value it shows */
    private static void assertTexts(MainActivity activity, JSONObject block, String... viewAndKey) {
        // Arguments come in pairs, view name then key, so an odd count ends with an
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < viewAndKey.length; i += 2) {
            assertEquals(viewAndKey[i], block.getString(viewAndKey[i + 1]), text(activity, viewAndKey[i]));
        }
    }

    @Test
    public void todayShowsTheChosenSignsDay() throws Exception {
        MainActivity activity = launch("shuangzi");
        JSONObject day = service.lastBody.getJSONObject("day");
        assertStars(activity, day, "");
        assertTexts(activity, day, "tv_guiren", "grxz", "tv_xinyunshuzi", "lucky_num", "tv_jishi", "lucky_time",
                "tv_jilifangwei", "lucky_direction", "tv_jise", "lucky_color", "tv_yunshijianping", "general_txt",
                "tv_jinritixing", "day_notice", "tv_aiqingynshi", "love_txt", "tv_gongzuoyunshi", "work_txt",
                "tv_caifuyunshi", "money_txt");
    }

    @Test
    public void tomorrowShowsTheKeptAnswer() throws Exception {
        MainActivity activity = launch("juxie");
        // There is no wait after opening the tab: tomorrow must be drawn from the answer already
        // kept by the today fetch.
        open(activity, R.id.rb_tomorrow);
        JSONObject tomorrow = service.lastBody.getJSONObject("tomorrow");
        assertStars(activity, tomorrow, "_mingri");
        assertTexts(activity, tomorrow, "tv_guiren_mingri", "grxz", "tv_xinyunshuzi_mingri", "lucky_num",
                "tv_jishi_mingri", "lucky_time", "tv_jilifangwei_mingri", "lucky_direction", "tv_jise_mingri",
                "lucky_color", "tv_yunshijianping_mingri", "general_txt", "tv_jinritixing_mingri", "day_notice",
                "tv_aiqingyunshi_mingri", "love_txt", "tv_gongzuoyunshi_mingri", "work_txt",
                "tv_caifuyunshi_mingri", "money_txt");
    }

    @Test
    public void weekShowsTheKeptAnswer() throws Exception {
        MainActivity activity = launch("shizi");
        open(activity, R.id.rb_week);
        JSONObject week = service.lastBody.getJSONObject("week");
        assertStars(activity, week, "_week");
        assertTexts(activity, week, "tv_guirenxingzuo_week", "grxz", "tv_xiaorenxingzuo_week", "xrxz",
                "tv_jiliyanse_week", "lucky_color", "tv_xingyunshuzi_week", "lucky_num", "tv_xingyunriqi_week",
                "lucky_day", "tv_jilifangwei_week", "lucky_direction", "tv_benzhoutixing_week", "week_notice",
                "tv_yunshijianping_week", "general_txt", "tv_aiqingyunshi_week", "love_txt", "tv_gongzuoyunshi_week",
                "work_txt", "tv_caifuyunshi_week", "money_txt", "tv_jiankangyunshi_week", "health_txt");
    }

    @Test
    public void monthShowsTheKeptAnswer() throws Exception {
        MainActivity activity = launch("mojie");
        open(activity, R.id.rb_month);
        JSONObject month = service.lastBody.getJSONObject("month");
        assertStars(activity, month, "_month");
        assertTexts(activity, month, "tv_yuanfenxingzuo_month", "yfxz", "tv_guirenxingzuo_month", "grxz",
                "tv_xiaorenxingzuo_month", "xrxz", "tv_yunshijianping_month", "general_txt",
                "tv_aiqingyunshi_month", "love_txt", "tv_gongzuoxueye_month", "work_txt");
    }

    @Test
    public void yearShowsTheKeptAnswerWithItsOwnHealthText() throws Exception {
        MainActivity activity = launch("shuiping");
        open(activity, R.id.rb_year);
        JSONObject year = service.lastBody.getJSONObject("year");
        // Year values are compared as text, including the four *_index ratings, because this
        // period has no star rows.
        assertTexts(activity, year, "id_zonghe_year", "general_index", "id_aiqing_year", "love_index",
                "id_caifu_year", "money_index", "id_gongzuo_year", "work_index", "tv_yunshijianping_year", "oneword",
                "tv_yunshigaishu_year", "general_txt", "tv_aiqingyunshi_year", "love_txt",
                "tv_gongzuoyunshi_year", "work_txt", "tv_caifuyunshi_year", "money_txt",
                "tv_jiangkangyunshi_year", "health_txt");
    }

    @Test
    public void choosingAnotherSignSendsItAndShowsItsAnswer() throws Exception {
        MainActivity activity = launch("baiyang");
        String first = text(activity, "tv_yunshijianping");
        open(activity, R.id.rb_week);
        choose(activity, "tianxie");
        assertTrue(activity.<RadioButton>findViewById(R.id.rb_today).isChecked());
        JSONObject day = service.lastBody.getJSONObject("day");
        assertEquals(day.getString("general_txt"), text(activity, "tv_yunshijianping"));
        // Relies on the service giving different general text for baiyang and tianxie, which shows
        // the new sign really reached the request.
        assertNotEquals(first, text(activity, "tv_yunshijianping"));
        assertStars(activity, day, "");
    }

    @Test
    public void aFailedRequestLeavesEveryTabEmptyInsteadOfCrashing() throws Exception {
        // Port 1 on localhost is expected to refuse the connection, so the request fails at once.
        System.setProperty("showapi.base", "http://127.0.0.1:1");
        try {
            Contral.shuju = null;
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits until the app has stored something in Contral.shuju even though the request
            // failed. The loop gives up after about ten seconds either way.
            for (int i = 0; i < 500 && Contral.shuju == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("", text(activity, "tv_yunshijianping"));
            for (int tab : new int[]{R.id.rb_tomorrow, R.id.rb_week, R.id.rb_month, R.id.rb_year}) {
                open(activity, tab);
            }
            assertEquals("", text(activity, "tv_yunshijianping_year"));
        } finally {
            // Restored in finally so that later tests, which share the property, reach the service
            // again.
            System.setProperty("showapi.base", service.base());
        }
    }

    @Test
    public void eachRatingFromZeroToFiveLightsThatManyStars() throws Exception {
        MainActivity activity = launch(StarFragment.name_Zimu[0]);
        String[] rows = {"summary_star", "love_star", "money_star", "work_star"};
        for (int n = 0; n <= 5; n++) {
            JSONObject block = new JSONObject();
            for (int row = 0; row < rows.length; row++) {
                // (n + row) % 6 staggers the rows: in round 4 they get 4, 5, 0 and 1, so over six
                // rounds every row sees every rating from 0 to 5.
                block.put(rows[row], (n + row) % 6);
            }
            block.put("day_notice", "-");
            JSONObject body = new JSONObject();
            body.put("tomorrow", block);
            body.put("week", block.clone());
            body.put("month", block.clone());
            // Written straight into Contral.shuju without any request, so the tabs opened next
            // must draw from this string.
            Contral.shuju = new JSONObject().fluentPut("showapi_res_body", body).toJSONString();
            // Each round starts on tomorrow, which differs from the month tab the previous round
            // ended on. The click therefore always changes the checked button and builds fresh
            // fragments that read the new string.
            open(activity, R.id.rb_tomorrow);
            assertStars(activity, block, "_mingri");
            open(activity, R.id.rb_week);
            assertStars(activity, block, "_week");
            open(activity, R.id.rb_month);
            assertStars(activity, block, "_month");
        }
    }
}
