/*
 * Shows a weekly horoscope tab. initView inflates the week layout and binds every star and text
 * view through init. initData then parses the shared JSON string in Contral.shuju into a DateBean
 * and keeps its response body for huatu. huatu reads only the week entry of that body: it lights a
 * count of star images for each of four ratings and copies twelve text fields into labels. The
 * views must be bound before initData reaches huatu, since huatu uses every field without checks,
 * and dataResult is the only state passed from initData to huatu.
 */
package com.obrolor.view.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obrolor.view.R;
import com.obrolor.view.base.BaseFragment;
import com.obrolor.view.bean.Contral;
import com.obrolor.view.bean.DateBean;

public class WeekFragment extends BaseFragment {
    private static final String TAG = WeekFragment.class.getSimpleName();
    /**
     * Star images in four rows of five, each row driven by one rating in huatu: zonghe by
     * summary_star, aiqing by love_star, caifu by money_star and gongzuo by work_star. The suffix
     * 1 to 5 is the order in which a row's stars are filled.
     */
    private ImageView id_zonghe_1_week;
    private ImageView id_zonghe_2_week;
    private ImageView id_zonghe_3_week;
    private ImageView id_zonghe_4_week;
    private ImageView id_zonghe_5_week;
    private ImageView id_aiqing_1_week;
    private ImageView id_aiqing_2_week;
    private ImageView id_aiqing_3_week;
    private ImageView id_aiqing_4_week;
    private ImageView id_aiqing_5_week;
    private ImageView id_caifu_1_week;
    private ImageView id_caifu_2_week;
    private ImageView id_caifu_3_week;
    private ImageView id_caifu_4_week;
    private ImageView id_caifu_5_week;
    private ImageView id_gongzuo_1_week;
    private ImageView id_gongzuo_2_week;
    private ImageView id_gongzuo_3_week;
    private ImageView id_gongzuo_4_week;
    private ImageView id_gongzuo_5_week;
    /**
     * Labels filled in huatu from the week entry, one getter each; for example tv_jiliyanse_week
     * gets lucky_color and tv_xingyunshuzi_week gets lucky_num.
     */
    private TextView tv_guirenxingzuo_week;
    private TextView tv_xiaorenxingzuo_week;
    private TextView tv_xingyunshuzi_week;
    private TextView tv_jiliyanse_week;
    private TextView tv_xingyunriqi_week;
    private TextView tv_jilifangwei_week;
    private TextView tv_benzhoutixing_week;
    private TextView tv_yunshijianping_week;
    private TextView tv_aiqingyunshi_week;
    private TextView tv_gongzuoyunshi_week;
    private TextView tv_caifuyunshi_week;
    private TextView tv_jiankangyunshi_week;
    /**
     * Response body from the last successful parse; it stays null until initData passes both null
     * checks, so huatu must not run before that.
     */
    private DateBean.ShowapiResBodyBean dataResult;

    /**
     * Inflates fragment_week with no parent and binds every view field before returning the root,
     * so the fields are ready by the time initData calls huatu.
     */
    @Override
    public View initView() {
        // Logs at error level each time the view is inflated.
        Log.e(TAG, " 本周视图被初始化了");
        View view = View.inflate(mContext, R.layout.fragment_week, null);
        init(view);
        return view;
    }

    /**
     * Runs the base class's initData first, then fills the views; when parsing yields nothing
     * usable, the views keep what the layout gave them.
     */
    @Override
    public void initData() {
        super.initData();
        // The whole payload is parsed again on every call. Contral.shuju must already hold the
        // JSON. If the parse returns null or showapi_res_body is missing, the tab stays empty.
        DateBean resultBeanData = JSON.parseObject(Contral.shuju, DateBean.class);
        if (resultBeanData == null || resultBeanData.getShowapi_res_body() == null) {
            return;
        }
        // Keeps the body for huatu, which reads its week entry with no further null check; a body
        // whose week entry is null would throw there.
        dataResult = resultBeanData.getShowapi_res_body();
        huatu();
    }

    /**
     * For each rating, the branch matching a value from 1 to 5 sets that many leading images of
     * its row to xingxing_b; for example, summary_star 3 fills id_zonghe_1_week to
     * id_zonghe_3_week and leaves 4 and 5 as the layout drew them. A value of 0, a negative value
     * or one above 5 matches no branch and changes no image. Images are only ever set to
     * xingxing_b here and never set back, so a later call with a lower rating keeps stars filled
     * by an earlier one.
     */
    private void huatu() {
        //综合情况
        if (dataResult.getWeek().getSummary_star() == 1) {
            id_zonghe_1_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getSummary_star() == 2) {
            id_zonghe_1_week.setImageResource(R.drawable.xingxing_b);
            id_zonghe_2_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getSummary_star() == 3) {
            id_zonghe_1_week.setImageResource(R.drawable.xingxing_b);
            id_zonghe_2_week.setImageResource(R.drawable.xingxing_b);
            id_zonghe_3_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getSummary_star() == 4) {
            id_zonghe_1_week.setImageResource(R.drawable.xingxing_b);
            id_zonghe_2_week.setImageResource(R.drawable.xingxing_b);
            id_zonghe_3_week.setImageResource(R.drawable.xingxing_b);
            id_zonghe_4_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getSummary_star() == 5) {
            id_zonghe_1_week.setImageResource(R.drawable.xingxing_b);
            id_zonghe_2_week.setImageResource(R.drawable.xingxing_b);
            id_zonghe_3_week.setImageResource(R.drawable.xingxing_b);
            id_zonghe_4_week.setImageResource(R.drawable.xingxing_b);
            // Rating 5 fills the whole row and is the highest value handled.
            id_zonghe_5_week.setImageResource(R.drawable.xingxing_b);
        }
        //爱情
        if (dataResult.getWeek().getLove_star() == 1) {
            // Love rating 1 fills only the first aiqing star; each further branch adds the next
            // image in order, up to five.
            id_aiqing_1_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getLove_star() == 2) {
            id_aiqing_1_week.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getLove_star() == 3) {
            id_aiqing_1_week.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2_week.setImageResource(R.drawable.xingxing_b);
            id_aiqing_3_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getLove_star() == 4) {
            id_aiqing_1_week.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2_week.setImageResource(R.drawable.xingxing_b);
            id_aiqing_3_week.setImageResource(R.drawable.xingxing_b);
            id_aiqing_4_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getLove_star() == 5) {
            id_aiqing_1_week.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2_week.setImageResource(R.drawable.xingxing_b);
            id_aiqing_3_week.setImageResource(R.drawable.xingxing_b);
            id_aiqing_4_week.setImageResource(R.drawable.xingxing_b);
            id_aiqing_5_week.setImageResource(R.drawable.xingxing_b);
        }
        //财富
        if (dataResult.getWeek().getMoney_star() == 1) {
            // Money rating drives the caifu row by the same 1 to 5 rule.
            id_caifu_1_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getMoney_star() == 2) {
            id_caifu_1_week.setImageResource(R.drawable.xingxing_b);
            id_caifu_2_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getMoney_star() == 3) {
            id_caifu_1_week.setImageResource(R.drawable.xingxing_b);
            id_caifu_2_week.setImageResource(R.drawable.xingxing_b);
            id_caifu_3_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getMoney_star() == 4) {
            id_caifu_1_week.setImageResource(R.drawable.xingxing_b);
            id_caifu_2_week.setImageResource(R.drawable.xingxing_b);
            id_caifu_3_week.setImageResource(R.drawable.xingxing_b);
            id_caifu_4_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getMoney_star() == 5) {
            id_caifu_1_week.setImageResource(R.drawable.xingxing_b);
            id_caifu_2_week.setImageResource(R.drawable.xingxing_b);
            id_caifu_3_week.setImageResource(R.drawable.xingxing_b);
            id_caifu_4_week.setImageResource(R.drawable.xingxing_b);
            id_caifu_5_week.setImageResource(R.drawable.xingxing_b);
        }
        //工作
        if (dataResult.getWeek().getWork_star() == 1) {
            // Work rating drives the gongzuo row by the same 1 to 5 rule, the last of the four
            // rows.
            id_gongzuo_1_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getWork_star() == 2) {
            id_gongzuo_1_week.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getWork_star() == 3) {
            id_gongzuo_1_week.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2_week.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_3_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getWork_star() == 4) {
            id_gongzuo_1_week.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2_week.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_3_week.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_4_week.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getWeek().getWork_star() == 5) {
            id_gongzuo_1_week.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2_week.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_3_week.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_4_week.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_5_week.setImageResource(R.drawable.xingxing_b);
        }
        // The twelve text fields are copied after all four star rows, whatever the ratings were.
        // grxz and xrxz go to the guirenxingzuo and xiaorenxingzuo labels exactly as the getters
        // return them.
        tv_guirenxingzuo_week.setText(dataResult.getWeek().getGrxz());
        tv_xiaorenxingzuo_week.setText(dataResult.getWeek().getXrxz());
        tv_jiliyanse_week.setText(dataResult.getWeek().getLucky_color());
        tv_xingyunshuzi_week.setText(dataResult.getWeek().getLucky_num());
        tv_xingyunriqi_week.setText(dataResult.getWeek().getLucky_day());
        tv_benzhoutixing_week.setText(dataResult.getWeek().getWeek_notice());
        tv_yunshijianping_week.setText(dataResult.getWeek().getGeneral_txt());
        tv_aiqingyunshi_week.setText(dataResult.getWeek().getLove_txt());
        tv_gongzuoyunshi_week.setText(dataResult.getWeek().getWork_txt());
        tv_caifuyunshi_week.setText(dataResult.getWeek().getMoney_txt());
        tv_jilifangwei_week.setText(dataResult.getWeek().getLucky_direction());
        tv_jiankangyunshi_week.setText(dataResult.getWeek().getHealth_txt());

    }

    /**
     * Looks up each view by id in the inflated root; findViewById returns null for an id missing
     * from the layout, and huatu would then fail on that field.
     */
    private void init(View view) {
        id_zonghe_1_week = (ImageView) view.findViewById(R.id.id_zonghe_1_week);
        id_zonghe_2_week = (ImageView) view.findViewById(R.id.id_zonghe_2_week);
        id_zonghe_3_week = (ImageView) view.findViewById(R.id.id_zonghe_3_week);
        id_zonghe_4_week = (ImageView) view.findViewById(R.id.id_zonghe_4_week);
        id_zonghe_5_week = (ImageView) view.findViewById(R.id.id_zonghe_5_week);
        id_aiqing_1_week = (ImageView) view.findViewById(R.id.id_aiqing_1_week);
        id_aiqing_2_week = (ImageView) view.findViewById(R.id.id_aiqing_2_week);
        id_aiqing_3_week = (ImageView) view.findViewById(R.id.id_aiqing_3_week);
        id_aiqing_4_week = (ImageView) view.findViewById(R.id.id_aiqing_4_week);
        id_aiqing_5_week = (ImageView) view.findViewById(R.id.id_aiqing_5_week);
        id_caifu_1_week = (ImageView) view.findViewById(R.id.id_caifu_1_week);
        id_caifu_2_week = (ImageView) view.findViewById(R.id.id_caifu_2_week);
        id_caifu_3_week = (ImageView) view.findViewById(R.id.id_caifu_3_week);
        id_caifu_4_week = (ImageView) view.findViewById(R.id.id_caifu_4_week);
        id_caifu_5_week = (ImageView) view.findViewById(R.id.id_caifu_5_week);
        id_gongzuo_1_week = (ImageView) view.findViewById(R.id.id_gongzuo_1_week);
        id_gongzuo_2_week = (ImageView) view.findViewById(R.id.id_gongzuo_2_week);
        id_gongzuo_3_week = (ImageView) view.findViewById(R.id.id_gongzuo_3_week);
        id_gongzuo_4_week = (ImageView) view.findViewById(R.id.id_gongzuo_4_week);
        id_gongzuo_5_week = (ImageView) view.findViewById(R.id.id_gongzuo_5_week);
        tv_guirenxingzuo_week = (TextView) view.findViewById(R.id.tv_guirenxingzuo_week);
        tv_xiaorenxingzuo_week = (TextView) view.findViewById(R.id.tv_xiaorenxingzuo_week);
        tv_xingyunshuzi_week = (TextView) view.findViewById(R.id.tv_xingyunshuzi_week);
        tv_jiliyanse_week = (TextView) view.findViewById(R.id.tv_jiliyanse_week);
        tv_xingyunriqi_week = (TextView) view.findViewById(R.id.tv_xingyunriqi_week);
        tv_jilifangwei_week = (TextView) view.findViewById(R.id.tv_jilifangwei_week);
        tv_benzhoutixing_week = (TextView) view.findViewById(R.id.tv_benzhoutixing_week);
        tv_yunshijianping_week = (TextView) view.findViewById(R.id.tv_yunshijianping_week);
        tv_aiqingyunshi_week = (TextView) view.findViewById(R.id.tv_aiqingyunshi_week);
        tv_gongzuoyunshi_week = (TextView) view.findViewById(R.id.tv_gongzuoyunshi_week);
        tv_caifuyunshi_week = (TextView) view.findViewById(R.id.tv_caifuyunshi_week);
        tv_jiankangyunshi_week = (TextView) view.findViewById(R.id.tv_jiankangyunshi_week);
    }

}
