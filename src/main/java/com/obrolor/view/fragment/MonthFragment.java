/*
 * Shows the monthly part of a horoscope response as star ratings and text, without making any
 * request of its own. It re-parses the raw JSON that the today view's handler left in
 * Contral.shuju. initView inflates the layout and binds every widget through init. initData then
 * parses the shared string into dataResult and calls huatu, which reads only the getMonth()
 * section. Because init fills the fields huatu writes to, initView has to run before initData, and
 * the month view shows nothing unless the today request has already finished and stored its text.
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

/**
 * description:月视图
 */
public class MonthFragment extends BaseFragment {
    /**
     * Log tag taken from the class's simple name, so it follows any rename of the class.
     */
    private static final String TAG = MonthFragment.class.getSimpleName();

    /**
     * Twenty star images in four rows of five: summary, love, money and work, going by the
     * comments in huatu. The digit in each name is the star's position, and a rating of n lights
     * positions 1 through n.
     */
    private ImageView id_zonghe_1_month;
    private ImageView id_zonghe_2_month;
    private ImageView id_zonghe_3_month;
    private ImageView id_zonghe_4_month;
    private ImageView id_zonghe_5_month;
    private ImageView id_aiqing_1_month;
    private ImageView id_aiqing_2_month;
    private ImageView id_aiqing_3_month;
    private ImageView id_aiqing_4_month;
    private ImageView id_aiqing_5_month;
    private ImageView id_caifu_1_month;
    private ImageView id_caifu_2_month;
    private ImageView id_caifu_3_month;
    private ImageView id_caifu_4_month;
    private ImageView id_caifu_5_month;
    private ImageView id_gongzuo_1_month;
    private ImageView id_gongzuo_2_month;
    private ImageView id_gongzuo_3_month;
    private ImageView id_gongzuo_4_month;
    private ImageView id_gongzuo_5_month;
    /**
     * Text views for the monthly constellation fields and the four monthly paragraphs. Each one
     * maps to a getMonth() text getter in huatu.
     */
    private TextView tv_yuanfenxingzuo_month;
    private TextView tv_guirenxingzuo_month;
    private TextView tv_xiaorenxingzuo_month;
    private TextView tv_yunshijianping_month;
    private TextView tv_aiqingyunshi_month;
    private TextView tv_caifuyunshi_month;
    private TextView tv_gongzuoxueye_month;
    /**
     * Parsed body of the shared response. It stays null until initData finds a non-null body, and
     * huatu is only reached after that assignment.
     */
    private DateBean.ShowapiResBodyBean dataResult;


    /**
     * Inflates with a null parent and binds all widgets before returning, so the fields are set by
     * the time initData calls huatu.
     */
    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_month, null);
        init(view);
        return view;
    }


    @Override
    public void initData() {
        super.initData();
        // Parses the string StarFragment's handler stores, not a fresh download. If this runs
        // before that request completes, the guard below decides whether anything is drawn.
        DateBean resultBeanData = JSON.parseObject(Contral.shuju, DateBean.class);
        // Stops without touching any view when parsing yields no object or an object with no body.
        // The layout's own images and texts then stay as inflated.
        if (resultBeanData == null || resultBeanData.getShowapi_res_body() == null) {
            return;
        }
        dataResult = resultBeanData.getShowapi_res_body();
        // Reads tomorrow's notice from the same body only to log it at error level. The month view
        // never displays it.
        Log.e(TAG, dataResult.getTomorrow().getDay_notice());
        // Drawing happens only after dataResult is set, because huatu dereferences it on every
        // line.
        huatu();
    }

    /**
     * Fills stars and texts from dataResult.getMonth(). For each of the four ratings, an if/else
     * chain lights the first n images of its row with xingxing_b. A value outside 1..5 (0, 6 or
     * negative) matches no branch, so that row keeps its layout images. Images are only ever
     * switched on here, never reset to another drawable.
     */
    private void huatu() {
        //评分星星
        //总体评分
        if (dataResult.getMonth().getSummary_star() == 1) {
            id_zonghe_1_month.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getMonth().getSummary_star() == 2) {
            id_zonghe_1_month.setImageResource(R.drawable.xingxing_b);
            id_zonghe_2_month.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getMonth().getSummary_star() == 3) {
            id_zonghe_1_month.setImageResource(R.drawable.xingxing_b);
            id_zonghe_2_month.setImageResource(R.drawable.xingxing_b);
            id_zonghe_3_month.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getMonth().getSummary_star() == 4) {
            id_zonghe_1_month.setImageResource(R.drawable.xingxing_b);
            id_zonghe_2_month.setImageResource(R.drawable.xingxing_b);
            id_zonghe_3_month.setImageResource(R.drawable.xingxing_b);
            id_zonghe_4_month.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getMonth().getSummary_star() == 5) {
            // Only a rating of exactly 5 reaches all five summary images.
            id_zonghe_1_month.setImageResource(R.drawable.xingxing_b);
            id_zonghe_2_month.setImageResource(R.drawable.xingxing_b);
            id_zonghe_3_month.setImageResource(R.drawable.xingxing_b);
            id_zonghe_4_month.setImageResource(R.drawable.xingxing_b);
            id_zonghe_5_month.setImageResource(R.drawable.xingxing_b);
        }
        //爱情评分
        if (dataResult.getMonth().getLove_star() == 1) {
            // The love row follows the same rule with getLove_star(). For example, 2 lights aiqing
            // positions 1 and 2.
            id_aiqing_1_month.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getMonth().getLove_star() == 2) {
            id_aiqing_1_month.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2_month.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getMonth().getLove_star() == 3) {
            id_aiqing_1_month.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2_month.setImageResource(R.drawable.xingxing_b);
            id_aiqing_3_month.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getMonth().getLove_star() == 4) {
            id_aiqing_1_month.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2_month.setImageResource(R.drawable.xingxing_b);
            id_aiqing_3_month.setImageResource(R.drawable.xingxing_b);
            id_aiqing_4_month.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getMonth().getLove_star() == 5) {
            id_aiqing_1_month.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2_month.setImageResource(R.drawable.xingxing_b);
            id_aiqing_3_month.setImageResource(R.drawable.xingxing_b);
            id_aiqing_4_month.setImageResource(R.drawable.xingxing_b);
            id_aiqing_5_month.setImageResource(R.drawable.xingxing_b);
        }
        //财富评分
        if (dataResult.getMonth().getMoney_star() == 1) {
            // The money row follows the same rule with getMoney_star().
            id_caifu_1_month.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getMonth().getMoney_star() == 2) {
            id_caifu_1_month.setImageResource(R.drawable.xingxing_b);
            id_caifu_2_month.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getMonth().getMoney_star() == 3) {
            id_caifu_1_month.setImageResource(R.drawable.xingxing_b);
            id_caifu_2_month.setImageResource(R.drawable.xingxing_b);
            id_caifu_3_month.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getMonth().getMoney_star() == 4) {
            id_caifu_1_month.setImageResource(R.drawable.xingxing_b);
            id_caifu_2_month.setImageResource(R.drawable.xingxing_b);
            id_caifu_3_month.setImageResource(R.drawable.xingxing_b);
            id_caifu_4_month.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getMonth().getMoney_star() == 5) {
            id_caifu_1_month.setImageResource(R.drawable.xingxing_b);
            id_caifu_2_month.setImageResource(R.drawable.xingxing_b);
            id_caifu_3_month.setImageResource(R.drawable.xingxing_b);
            id_caifu_4_month.setImageResource(R.drawable.xingxing_b);
            id_caifu_5_month.setImageResource(R.drawable.xingxing_b);
        }
        //工作评分
        if (dataResult.getMonth().getWork_star() == 1) {
            // The work row follows the same rule with getWork_star(), ending the rating section.
            id_gongzuo_1_month.setImageResource(R.drawable.xingxing_b);
        } else if (dataResult.getMonth().getWork_star() == 2) {
            id_gongzuo_1_month.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2_month.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getMonth().getWork_star() == 3) {
            id_gongzuo_1_month.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2_month.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_3_month.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getMonth().getWork_star() == 4) {
            id_gongzuo_1_month.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2_month.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_3_month.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_4_month.setImageResource(R.drawable.xingxing_b);

        } else if (dataResult.getMonth().getWork_star() == 5) {
            id_gongzuo_1_month.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2_month.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_3_month.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_4_month.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_5_month.setImageResource(R.drawable.xingxing_b);
        }


        //文字
        tv_yuanfenxingzuo_month.setText(dataResult.getMonth().getYfxz()); //缘分星座
        // The three constellation fields are copied as-is from the month section into their text
        // views, with no formatting or fallback text.
        tv_guirenxingzuo_month.setText(dataResult.getMonth().getGrxz()); //贵人星座
        tv_xiaorenxingzuo_month.setText(dataResult.getMonth().getXrxz());//小人星座
        // These four paragraphs likewise come straight from getMonth(). Each view shows whatever
        // the getter returns.
        tv_yunshijianping_month.setText(dataResult.getMonth().getGeneral_txt());//  运势简评
        tv_aiqingyunshi_month.setText(dataResult.getMonth().getLove_txt()); //爱情运势
        tv_caifuyunshi_month.setText(dataResult.getMonth().getMoney_txt()); //财富运势
        tv_gongzuoxueye_month.setText(dataResult.getMonth().getWork_txt()); //工作学业
    }

    /**
     * Looks up every widget by id in the inflated view. The ids must exist in the fragment_month
     * layout, because the casts and the later setImageResource and setText calls assume a widget
     * of that type.
     */
    private void init(View view) {
        //评分星星
        id_zonghe_1_month = (ImageView) view.findViewById(R.id.id_zonghe_1_month);
        id_zonghe_2_month = (ImageView) view.findViewById(R.id.id_zonghe_2_month);
        id_zonghe_3_month = (ImageView) view.findViewById(R.id.id_zonghe_3_month);
        id_zonghe_4_month = (ImageView) view.findViewById(R.id.id_zonghe_4_month);
        id_zonghe_5_month = (ImageView) view.findViewById(R.id.id_zonghe_5_month);
        id_aiqing_1_month = (ImageView) view.findViewById(R.id.id_aiqing_1_month);
        id_aiqing_2_month = (ImageView) view.findViewById(R.id.id_aiqing_2_month);
        id_aiqing_3_month = (ImageView) view.findViewById(R.id.id_aiqing_3_month);
        id_aiqing_4_month = (ImageView) view.findViewById(R.id.id_aiqing_4_month);
        id_aiqing_5_month = (ImageView) view.findViewById(R.id.id_aiqing_5_month);
        id_caifu_1_month = (ImageView) view.findViewById(R.id.id_caifu_1_month);
        id_caifu_2_month = (ImageView) view.findViewById(R.id.id_caifu_2_month);
        id_caifu_3_month = (ImageView) view.findViewById(R.id.id_caifu_3_month);
        id_caifu_4_month = (ImageView) view.findViewById(R.id.id_caifu_4_month);
        id_caifu_5_month = (ImageView) view.findViewById(R.id.id_caifu_5_month);
        id_gongzuo_1_month = (ImageView) view.findViewById(R.id.id_gongzuo_1_month);
        id_gongzuo_2_month = (ImageView) view.findViewById(R.id.id_gongzuo_2_month);
        id_gongzuo_3_month = (ImageView) view.findViewById(R.id.id_gongzuo_3_month);
        id_gongzuo_4_month = (ImageView) view.findViewById(R.id.id_gongzuo_4_month);
        id_gongzuo_5_month = (ImageView) view.findViewById(R.id.id_gongzuo_5_month);


        // Binds the seven month text views that huatu fills.
        tv_yuanfenxingzuo_month = (TextView) view.findViewById(R.id.tv_yuanfenxingzuo_month);
        tv_guirenxingzuo_month = (TextView) view.findViewById(R.id.tv_guirenxingzuo_month);
        tv_xiaorenxingzuo_month = (TextView) view.findViewById(R.id.tv_xiaorenxingzuo_month);
        tv_yunshijianping_month = (TextView) view.findViewById(R.id.tv_yunshijianping_month);
        tv_aiqingyunshi_month = (TextView) view.findViewById(R.id.tv_aiqingyunshi_month);
        tv_caifuyunshi_month = (TextView) view.findViewById(R.id.tv_caifuyunshi_month);
        tv_gongzuoxueye_month = (TextView) view.findViewById(R.id.tv_gongzuoxueye_month);
    }
}
