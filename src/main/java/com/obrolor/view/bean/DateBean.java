/*
 * Maps the horoscope answer's JSON onto plain beans: showapi_res_body holds one block per period,
 * with day and tomorrow sharing DayBean, and week, month and year each having their own type.
 * DayBean, WeekBean and MonthBean extend StarBean and so carry the four integer ratings, while
 * YearBean holds its ratings as strings. The beans hold no logic. A period the answer leaves out
 * stays null, and a missing key leaves its field at the Java default: null for text and 0 for a
 * rating.
 */
package com.obrolor.view.bean;

/**
 * description:星座运势接口返回的数据, fastjson 按属性名解析; 今日与明日的字段相同
 */
public class DateBean {
    /**
     * Only the showapi_res_body key of the envelope is bound. Other envelope keys such as
     * showapi_res_code have no property here and are not kept.
     */
    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    /**
     * Field and accessor names follow the answer's snake_case keys exactly, which is how the
     * property-name binding finds them, so renaming them here stops that key from being read.
     */
    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    /**
     * Any period below may be null: the tests hand the app answers holding only tomorrow, week and
     * month, and a failed request brings no body at all.
     */
    public static class ShowapiResBodyBean {
        /**
         * Parsed from the day key. Its general_txt fills tv_yunshijianping on today's screen,
         * which the tests watch to know that an answer arrived.
         */
        private DayBean day;
        /**
         * Same class as day, read from the tomorrow key. The tests check it against the views
         * whose ids end in _mingri.
         */
        private DayBean tomorrow;
        /**
         * Read from the week key. Its ratings fill the star rows whose ids end in _week.
         */
        private WeekBean week;
        /**
         * Read from the month key. Its ratings fill the star rows whose ids end in _month.
         */
        private MonthBean month;
        /**
         * Read from the year key. Unlike the other periods it has no StarBean ratings, so the year
         * screen shows its index values as text.
         */
        private YearBean year;

        public DayBean getDay() {
            return day;
        }

        public void setDay(DayBean day) {
            this.day = day;
        }

        public DayBean getTomorrow() {
            return tomorrow;
        }

        public void setTomorrow(DayBean tomorrow) {
            this.tomorrow = tomorrow;
        }

        public WeekBean getWeek() {
            return week;
        }

        public void setWeek(WeekBean week) {
            this.week = week;
        }

        public MonthBean getMonth() {
            return month;
        }

        public void setMonth(MonthBean month) {
            this.month = month;
        }

        public YearBean getYear() {
            return year;
        }

        public void setYear(YearBean year) {
            this.year = year;
        }

        /**
         * 综合、爱情、财富、工作四项评分, 1 到 5 颗星
         */
        public static class StarBean {
            /**
             * int rather than String because a rating counts how many star images are lit. The
             * tests feed every value from 0 to 5, where 0 lights none and 5 lights all five.
             */
            private int summary_star;
            private int love_star;
            private int money_star;
            private int work_star;

            /**
             * With summary, love, money and work ratings of 3, 5, 1 and 2, the four rows light 3,
             * 5, 1 and 2 of their five stars.
             */
            public int getSummary_star() {
                return summary_star;
            }

            public void setSummary_star(int summary_star) {
                this.summary_star = summary_star;
            }

            public int getLove_star() {
                return love_star;
            }

            public void setLove_star(int love_star) {
                this.love_star = love_star;
            }

            public int getMoney_star() {
                return money_star;
            }

            public void setMoney_star(int money_star) {
                this.money_star = money_star;
            }

            public int getWork_star() {
                return work_star;
            }

            public void setWork_star(int work_star) {
                this.work_star = work_star;
            }
        }

        /**
         * One type serves both daily keys, so a field added here shows up in today's and
         * tomorrow's data alike, and both screens read the same names.
         */
        public static class DayBean extends StarBean {
            /**
             * grxz, like every other daily value, is kept as a String and shown unchanged. The
             * tests compare each view's text to the answer's string.
             */
            private String grxz;
            /**
             * lucky_num is a String, not a number, so it is displayed exactly as sent, with no
             * formatting.
             */
            private String lucky_num;
            /**
             * Only the daily bean has lucky_time; the week carries lucky_day instead.
             */
            private String lucky_time;
            private String lucky_direction;
            private String lucky_color;
            private String general_txt;
            /**
             * day_notice exists only for day and tomorrow. The week has week_notice, and month and
             * year have no notice.
             */
            private String day_notice;
            private String love_txt;
            private String work_txt;
            private String money_txt;

            public String getGrxz() {
                return grxz;
            }

            public void setGrxz(String grxz) {
                this.grxz = grxz;
            }

            public String getLucky_num() {
                return lucky_num;
            }

            public void setLucky_num(String lucky_num) {
                this.lucky_num = lucky_num;
            }

            public String getLucky_time() {
                return lucky_time;
            }

            public void setLucky_time(String lucky_time) {
                this.lucky_time = lucky_time;
            }

            public String getLucky_direction() {
                return lucky_direction;
            }

            public void setLucky_direction(String lucky_direction) {
                this.lucky_direction = lucky_direction;
            }

            public String getLucky_color() {
                return lucky_color;
            }

            public void setLucky_color(String lucky_color) {
                this.lucky_color = lucky_color;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public String getDay_notice() {
                return day_notice;
            }

            public void setDay_notice(String day_notice) {
                this.day_notice = day_notice;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public String getWork_txt() {
                return work_txt;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }
        }

        /**
         * The week adds xrxz, lucky_day, week_notice and health_txt to the daily set, and it has
         * no lucky_time.
         */
        public static class WeekBean extends StarBean {
            private String grxz;
            private String xrxz;
            private String lucky_num;
            private String lucky_direction;
            private String lucky_color;
            private String lucky_day;
            private String week_notice;
            private String general_txt;
            private String love_txt;
            private String work_txt;
            private String money_txt;
            /**
             * health_txt appears only on week and year; day and month carry none.
             */
            private String health_txt;

            public String getGrxz() {
                return grxz;
            }

            public void setGrxz(String grxz) {
                this.grxz = grxz;
            }

            public String getXrxz() {
                return xrxz;
            }

            public void setXrxz(String xrxz) {
                this.xrxz = xrxz;
            }

            public String getLucky_num() {
                return lucky_num;
            }

            public void setLucky_num(String lucky_num) {
                this.lucky_num = lucky_num;
            }

            public String getLucky_direction() {
                return lucky_direction;
            }

            public void setLucky_direction(String lucky_direction) {
                this.lucky_direction = lucky_direction;
            }

            public String getLucky_color() {
                return lucky_color;
            }

            public void setLucky_color(String lucky_color) {
                this.lucky_color = lucky_color;
            }

            public String getLucky_day() {
                return lucky_day;
            }

            public void setLucky_day(String lucky_day) {
                this.lucky_day = lucky_day;
            }

            public String getWeek_notice() {
                return week_notice;
            }

            public void setWeek_notice(String week_notice) {
                this.week_notice = week_notice;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public String getWork_txt() {
                return work_txt;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            public String getHealth_txt() {
                return health_txt;
            }

            public void setHealth_txt(String health_txt) {
                this.health_txt = health_txt;
            }
        }

        /**
         * yfxz appears only in the month, which has no lucky values, no notice and no health text.
         */
        public static class MonthBean extends StarBean {
            private String yfxz;
            private String grxz;
            private String xrxz;
            private String general_txt;
            private String love_txt;
            private String work_txt;
            private String money_txt;

            public String getYfxz() {
                return yfxz;
            }

            public void setYfxz(String yfxz) {
                this.yfxz = yfxz;
            }

            public String getGrxz() {
                return grxz;
            }

            public void setGrxz(String grxz) {
                this.grxz = grxz;
            }

            public String getXrxz() {
                return xrxz;
            }

            public void setXrxz(String xrxz) {
                this.xrxz = xrxz;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public String getWork_txt() {
                return work_txt;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }
        }

        /**
         * Does not extend StarBean: its four ratings arrive as *_index strings rather than int
         * counts, so the year tab has no star rows and shows them as text, as the year test
         * checks.
         */
        public static class YearBean {
            /**
             * Kept as a String because the screen shows the value verbatim. Reading it as a number
             * would need a change of type here.
             */
            private String general_index;
            private String love_index;
            private String money_index;
            private String work_index;
            /**
             * oneword fills tv_yunshijianping_year, the view slot the other periods use for
             * general_txt. general_txt goes to tv_yunshigaishu_year instead.
             */
            private String oneword;
            private String general_txt;
            private String love_txt;
            private String work_txt;
            private String money_txt;
            private String health_txt;

            public String getGeneral_index() {
                return general_index;
            }

            public void setGeneral_index(String general_index) {
                this.general_index = general_index;
            }

            public String getLove_index() {
                return love_index;
            }

            public void setLove_index(String love_index) {
                this.love_index = love_index;
            }

            public String getMoney_index() {
                return money_index;
            }

            public void setMoney_index(String money_index) {
                this.money_index = money_index;
            }

            public String getWork_index() {
                return work_index;
            }

            public void setWork_index(String work_index) {
                this.work_index = work_index;
            }

            public String getOneword() {
                return oneword;
            }

            public void setOneword(String oneword) {
                this.oneword = oneword;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public String getWork_txt() {
                return work_txt;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            public String getHealth_txt() {
                return health_txt;
            }

            public void setHealth_txt(String health_txt) {
                this.health_txt = health_txt;
            }
        }
    }
}
