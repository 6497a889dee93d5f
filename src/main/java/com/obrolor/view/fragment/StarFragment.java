/*
 * Fetches the horoscope for the sign held in Contral.star and shows today's part as star ratings
 * and text. initData starts getData, which runs a blocking POST on a worker thread and sends the
 * raw response string to handler in a message. The handler stores that string in Contral.shuju
 * before parsing it; MonthFragment reads it from there later. It then parses the body into
 * dataResult and calls huatu, which reads only getDay(). init, called from initView, must have
 * bound the widgets before the handler draws.
 */
package com.obrolor.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.show.api.ShowApiRequest;
import com.obrolor.view.R;
import com.obrolor.view.base.BaseFragment;
import com.obrolor.view.bean.Contral;
import com.obrolor.view.bean.DateBean;

/**
 * description:今日视图
 */
public class StarFragment extends BaseFragment {
    /**
     * Log tag taken from the class's simple name.
     */
    private static final String TAG = StarFragment.class.getSimpleName();
    /**
     * Package-private star images in four rows of five: summary, love, money and work. A rating of
     * n lights positions 1 through n.
     */
    ImageView id_zonghe_1;
    ImageView id_zonghe_2;
    ImageView id_zonghe_3;
    ImageView id_zonghe_4;
    ImageView id_zonghe_5;

    ImageView id_aiqing_1;
    ImageView id_aiqing_2;
    ImageView id_aiqing_3;
    ImageView id_aiqing_4;
    ImageView id_aiqing_5;

    ImageView id_caifu_1;
    ImageView id_caifu_2;
    ImageView id_caifu_3;
    ImageView id_caifu_4;
    ImageView id_caifu_5;

    ImageView id_gongzuo_1;
    ImageView id_gongzuo_2;
    ImageView id_gongzuo_3;
    ImageView id_gongzuo_4;
    ImageView id_gongzuo_5;

    /**
     * Text views for today's lucky and notice fields and the three topic paragraphs.
     */
    TextView tv_jishi;
    TextView tv_jilifangwei;
    TextView tv_jise;
    TextView tv_guiren;
    TextView tv_xinyunshuzi;
    TextView tv_yunshijianping;
    TextView tv_jinritixing;
    TextView tv_aiqingynshi;
    TextView tv_gongzuoyunshi;
    TextView tv_caifuyunshi;
    /**
     * Today's parsed body. It is assigned only inside the handler, after the null checks pass.
     */
    DateBean.ShowapiResBodyBean dataResult;

    /**
     * Created with no-argument Handler, so it is bound to the Looper of the thread that constructs
     * this fragment. The worker thread in getData posts here, so parsing and all view updates in
     * huatu run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1, the code getData sends, is handled; any other message is ignored.
            if (msg.what == 1) {
                String res = msg.getData().getString("res");
                // The raw text is shared before validation, so Contral.shuju holds the latest
                // response even when it has no body. MonthFragment then applies its own null
                // checks to it.
                Contral.shuju = res;
                DateBean resultBeanData = JSON.parseObject(res, DateBean.class);
                // A missing object or body ends the handler without drawing, leaving the layout's
                // default stars and texts.
                if (resultBeanData == null || resultBeanData.getShowapi_res_body() == null) {
                    return;//请求失败, 没有数据可显示
                }
                // huatu is only called once dataResult is non-null.
                dataResult = resultBeanData.getShowapi_res_body();
                huatu();
            }
        }
    };

    public static final String[] name_Zimu = {"baiyang", "jiniu", "shuangzi", "juxie", "shizi", "chunv", "tiancheng", "tianxie",
            "sheshou", "mojie", "shuiping", "shuangyu"};

    /**
     * Logs creation, then inflates with a null parent and binds widgets before returning. This is
     * what makes the later handler callback safe to write to the fields.
     */
    @Override
    public View initView() {
        Log.e(TAG, "今日视图被初始化了");
        View view = View.inflate(mContext, R.layout.fragment_star, null);
        init(view);
        return view;
    }

    /**
     * 初始化控件
     *
     * @param view
     */
    private void init(View view) {
        // Each id must exist in the fragment_star layout with the matching widget type, because
        // huatu writes to all of these fields without null checks.
        id_zonghe_1 = (ImageView) view.findViewById(R.id.id_zonghe_1);
        id_zonghe_2 = (ImageView) view.findViewById(R.id.id_zonghe_2);
        id_zonghe_3 = (ImageView) view.findViewById(R.id.id_zonghe_3);
        id_zonghe_4 = (ImageView) view.findViewById(R.id.id_zonghe_4);
        id_zonghe_5 = (ImageView) view.findViewById(R.id.id_zonghe_5);
        id_aiqing_1 = (ImageView) view.findViewById(R.id.id_aiqing_1);
        id_aiqing_2 = (ImageView) view.findViewById(R.id.id_aiqing_2);
        id_aiqing_3 = (ImageView) view.findViewById(R.id.id_aiqing_3);
        id_aiqing_4 = (ImageView) view.findViewById(R.id.id_aiqing_4);
        id_aiqing_5 = (ImageView) view.findViewById(R.id.id_aiqing_5);

        id_caifu_1 = (ImageView) view.findViewById(R.id.id_caifu_1);
        id_caifu_2 = (ImageView) view.findViewById(R.id.id_caifu_2);
        id_caifu_3 = (ImageView) view.findViewById(R.id.id_caifu_3);
        id_caifu_4 = (ImageView) view.findViewById(R.id.id_caifu_4);
        id_caifu_5 = (ImageView) view.findViewById(R.id.id_caifu_5);

        id_gongzuo_1 = (ImageView) view.findViewById(R.id.id_gongzuo_1);
        id_gongzuo_2 = (ImageView) view.findViewById(R.id.id_gongzuo_2);
        id_gongzuo_3 = (ImageView) view.findViewById(R.id.id_gongzuo_3);
        id_gongzuo_4 = (ImageView) view.findViewById(R.id.id_gongzuo_4);
        id_gongzuo_5 = (ImageView) view.findViewById(R.id.id_gongzuo_5);

        // Binds the ten text views. Their order here differs from the order huatu fills them,
        // which does not matter.
        tv_jishi = (TextView) view.findViewById(R.id.tv_jishi);
        tv_jilifangwei = (TextView) view.findViewById(R.id.tv_jilifangwei);
        tv_jise = (TextView) view.findViewById(R.id.tv_jise);
        tv_yunshijianping = (TextView) view.findViewById(R.id.tv_yunshijianping);
        tv_jinritixing = (TextView) view.findViewById(R.id.tv_jinritixing);
        tv_aiqingynshi = (TextView) view.findViewById(R.id.tv_aiqingynshi);
        tv_gongzuoyunshi = (TextView) view.findViewById(R.id.tv_gongzuoyunshi);
        tv_caifuyunshi = (TextView) view.findViewById(R.id.tv_caifuyunshi);
        tv_guiren = (TextView) view.findViewById(R.id.tv_guiren);
        tv_xinyunshuzi = (TextView) view.findViewById(R.id.tv_xinyunshuzi);
    }

    /**
     * 给控件赋值
     */
    private void huatu() {
        //评分星星
        //总体评分
        if (dataResult.getDay().getSummary_star() == 1) {
            // Star drawing for today uses the same rule as the month view, applied to getDay(). A
            // rating of 1 lights only the first summary image. Values outside 1..5 match no
            // branch, and images are only switched on, never cleared.
            id_zonghe_1.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getDay().getSummary_star() == 2) {
            id_zonghe_1.setImageResource(R.drawable.xingxing_b);
            id_zonghe_2.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getDay().getSummary_star() == 3) {
            id_zonghe_1.setImageResource(R.drawable.xingxing_b);
            id_zonghe_2.setImageResource(R.drawable.xingxing_b);
            id_zonghe_3.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getDay().getSummary_star() == 4) {
            id_zonghe_1.setImageResource(R.drawable.xingxing_b);
            id_zonghe_2.setImageResource(R.drawable.xingxing_b);
            id_zonghe_3.setImageResource(R.drawable.xingxing_b);
            id_zonghe_4.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getDay().getSummary_star() == 5) {
            // A summary rating of 5 is the only case that lights all five images.
            id_zonghe_1.setImageResource(R.drawable.xingxing_b);
            id_zonghe_2.setImageResource(R.drawable.xingxing_b);
            id_zonghe_3.setImageResource(R.drawable.xingxing_b);
            id_zonghe_4.setImageResource(R.drawable.xingxing_b);
            id_zonghe_5.setImageResource(R.drawable.xingxing_b);
        }
        //爱情评分
        if (dataResult.getDay().getLove_star() == 1) {
            // The love row follows the same rule with getLove_star(). For example, 4 lights aiqing
            // positions 1 through 4.
            id_aiqing_1.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getDay().getLove_star() == 2) {
            id_aiqing_1.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getDay().getLove_star() == 3) {
            id_aiqing_1.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2.setImageResource(R.drawable.xingxing_b);
            id_aiqing_3.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getDay().getLove_star() == 4) {
            id_aiqing_1.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2.setImageResource(R.drawable.xingxing_b);
            id_aiqing_3.setImageResource(R.drawable.xingxing_b);
            id_aiqing_4.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getDay().getLove_star() == 5) {
            id_aiqing_1.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2.setImageResource(R.drawable.xingxing_b);
            id_aiqing_3.setImageResource(R.drawable.xingxing_b);
            id_aiqing_4.setImageResource(R.drawable.xingxing_b);
            id_aiqing_5.setImageResource(R.drawable.xingxing_b);
        }
        //财富评分
        if (dataResult.getDay().getMoney_star() == 1) {
            // The money row follows the same rule with getMoney_star().
            id_caifu_1.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getDay().getMoney_star() == 2) {
            id_caifu_1.setImageResource(R.drawable.xingxing_b);
            id_caifu_2.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getDay().getMoney_star() == 3) {
            id_caifu_1.setImageResource(R.drawable.xingxing_b);
            id_caifu_2.setImageResource(R.drawable.xingxing_b);
            id_caifu_3.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getDay().getMoney_star() == 4) {
            id_caifu_1.setImageResource(R.drawable.xingxing_b);
            id_caifu_2.setImageResource(R.drawable.xingxing_b);
            id_caifu_3.setImageResource(R.drawable.xingxing_b);
            id_caifu_4.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getDay().getMoney_star() == 5) {
            id_caifu_1.setImageResource(R.drawable.xingxing_b);
            id_caifu_2.setImageResource(R.drawable.xingxing_b);
            id_caifu_3.setImageResource(R.drawable.xingxing_b);
            id_caifu_4.setImageResource(R.drawable.xingxing_b);
            id_caifu_5.setImageResource(R.drawable.xingxing_b);
        }
        //工作评分
        if (dataResult.getDay().getWork_star() == 1) {
            // The work row follows the same rule with getWork_star().
            id_gongzuo_1.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getDay().getWork_star() == 2) {
            id_gongzuo_1.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getDay().getWork_star() == 3) {
            id_gongzuo_1.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_3.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getDay().getWork_star() == 4) {
            id_gongzuo_1.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_3.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_4.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getDay().getWork_star() == 5) {
            id_gongzuo_1.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_3.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_4.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_5.setImageResource(R.drawable.xingxing_b);
        }


        //文字
        tv_guiren.setText(dataResult.getDay().getGrxz()); //贵人星座
        // The lucky and notice fields from the day section are copied into their views without
        // formatting.
        tv_xinyunshuzi.setText(dataResult.getDay().getLucky_num());//幸运数字
        tv_jishi.setText(dataResult.getDay().getLucky_time());//吉时
        tv_jilifangwei.setText(dataResult.getDay().getLucky_direction()); // 吉利方位
        tv_jise.setText(dataResult.getDay().getLucky_color()); //吉色
        // The four paragraphs come straight from getDay(), in the same way as the month view reads
        // getMonth().
        tv_yunshijianping.setText(dataResult.getDay().getGeneral_txt());//  运势简评
        tv_jinritixing.setText(dataResult.getDay().getDay_notice()); //今日提醒
        tv_aiqingynshi.setText(dataResult.getDay().getLove_txt()); //爱情运势
        tv_gongzuoyunshi.setText(dataResult.getDay().getWork_txt()); //工作学业
        tv_caifuyunshi.setText(dataResult.getDay().getMoney_txt()); //财富运势
    }

    /**
     * Starts the network load each time data initialisation runs. The sign comes from
     * Contral.star, which must be set before this point, because its value is sent unchanged as
     * the request's star parameter.
     */
    @Override
    public void initData() {
        super.initData();
        // The value of Contral.star is read here and captured by the worker thread, so a later
        // change does not affect a request already in flight.
        getData(Contral.star);
    }

    /**
     * 获取网络数据
     *
     * @param star 星座代号
     */
    private void getData(final String star) {
        // The request runs on a new thread because Android does not allow network calls on the
        // main thread. Results return only through handler, never by touching views from this
        // thread.
        new Thread() {
            @Override
            public void run() {
                final String appid = "YOUR_APP_ID";// 替换为您的showapi账号appid
                final String secret = "YOUR_APP_SECRET";// 替换为您的showapi账号secret
                // The request is built with the sign and four flags set to "1", which ask for
                // tomorrow, week, month and year sections as well as today. post() blocks this
                // worker until the response text comes back. Asking for the month section is what
                // lets MonthFragment reuse the stored string.
                final String res = new ShowApiRequest("http://route.showapi.com/872-1", appid, secret)
                        .addTextPara("star", star) //星座
                        .addTextPara("needTomorrow", "1") // 返回明日运程
                        .addTextPara("needWeek", "1")//返回周运势
                        .addTextPara("needMonth", "1")// 返回月运势
                        .addTextPara("needYear", "1")//返回年运势
                        .post();
                //结果拿了后,发消息 更新UI
                Message msg = new Message();
                // Must equal the code the handler checks, or the response is silently dropped.
                msg.what = 1;
                Bundle bundle = new Bundle();
                // The bundle key "res" must match the key the handler reads with getString.
                bundle.putString("res", res);
                msg.setData(bundle);
                // Hands the response to the handler's thread, where it is stored, parsed and
                // drawn.
                handler.sendMessage(msg);
            }
        }.start();
    }

}
