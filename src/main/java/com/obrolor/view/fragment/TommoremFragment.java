/*
 * Shows tomorrow's horoscope forecast in a tab. initView inflates the layout and init binds each
 * star image and text view to a field. initData then parses the JSON string held in Contral.shuju
 * into a DateBean, keeps its answer body in dataResult and calls huatu. huatu lights star ratings
 * and fills the text views from the body's tomorrow section. huatu writes to the bound fields, so
 * it needs initView to have run before initData; otherwise those fields are still null.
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
 * Keeps the bound widgets and the parsed answer body as fields, so that the method which binds the
 * views and the method which fills them can share them.
 */
public class TommoremFragment extends BaseFragment {
    /**
     * Tag for the Log.e calls in initView and initData.
     */
    private static final String TAG = TommoremFragment.class.getSimpleName();

    /**
     * Each rating row has five star images, numbered left to right; huatu lights the first N of
     * them for a rating of N and does not touch the others.
     */
    private ImageView id_zonghe_1_mingri;//综合运势一个星
    private ImageView id_zonghe_2_mingri;//综合运势两个星
    private ImageView id_zonghe_3_mingri;//综合运势三个星
    private ImageView id_zonghe_4_mingri;//综合运势4个星
    private ImageView id_zonghe_5_mingri;//综合运势5个星

    /**
     * The love, money and work rows below follow the same five-star scheme as the summary row.
     */
    private ImageView id_aiqing_1_mingri;//爱情运势一个星
    private ImageView id_aiqing_2_mingri;//爱情运势两个星
    private ImageView id_aiqing_3_mingri;//爱情运势三个星
    private ImageView id_aiqing_4_mingri;//爱情运势4个星
    private ImageView id_aiqing_5_mingri;//爱情运势5个星

    private ImageView id_caifu_1_mingri;//财富运势一个星
    private ImageView id_caifu_2_mingri;//财富运势两个星
    private ImageView id_caifu_3_mingri;//财富运势三个星
    private ImageView id_caifu_4_mingri;//财富运势4个星
    private ImageView id_caifu_5_mingri;//财富运势5个星

    private ImageView id_gongzuo_1_mingri;//工作运势一个星
    private ImageView id_gongzuo_2_mingri;//工作运势两个星
    private ImageView id_gongzuo_3_mingri;//工作运势三个星
    private ImageView id_gongzuo_4_mingri;//工作运势4个星
    private ImageView id_gongzuo_5_mingri;//工作运势5个星



    /**
     * Text views filled directly from string fields of the tomorrow section; they are bound in
     * init and written only in huatu.
     */
    private TextView        tv_jishi_mingri;//明日吉时
    private TextView        tv_jilifangwei_mingri;//吉利方位
    private TextView        tv_jise_mingri;//明日吉色
    private TextView        tv_yunshijianping_mingri;//运势简评
    private TextView        tv_jinritixing_mingri;//明日提醒

    private TextView        tv_aiqingyunshi_mingri;//爱情运势
    private TextView        tv_gongzuoyunshi_mingri;//工作运势
    private TextView        tv_caifuyunshi_mingri;//财富运势

    /**
     * Answer body from the last successful parse; it stays null until initData gets past its null
     * check, and huatu reads it for every value it shows.
     */
    private DateBean.ShowapiResBodyBean dataResult;
    private TextView        tv_guiren_mingri;//明日贵人星座
    private TextView        tv_xinyunshuzi_mingri;//明日幸运数字




    /**
     * Inflates the layout with no parent, then binds every widget field through init before
     * returning the root, so that huatu has non-null targets.
     */
    @Override
    public View initView() {
        Log.e(TAG, " 明日视图被初始化了");
        View view = View.inflate(mContext, R.layout.fragment_tommorem, null);
        init(view);
        return view;
    }
    /**
     * 初始化变量
     * @param view
     */
    private void init(View view) {
        //综合运势星星变量
        id_zonghe_1_mingri = (ImageView) view.findViewById(R.id.id_zonghe_1_mingri);
        // Each findViewById result is cast directly; an id that is missing from the inflated
        // layout leaves its field null and makes huatu throw when it writes to that field.
        id_zonghe_2_mingri = (ImageView) view.findViewById(R.id.id_zonghe_2_mingri);
        id_zonghe_3_mingri = (ImageView) view.findViewById(R.id.id_zonghe_3_mingri);
        id_zonghe_4_mingri = (ImageView) view.findViewById(R.id.id_zonghe_4_mingri);
        id_zonghe_5_mingri = (ImageView) view.findViewById(R.id.id_zonghe_5_mingri);
        //爱情运势星星变量
        id_aiqing_1_mingri = (ImageView) view.findViewById(R.id.id_aiqing_1_mingri);
        id_aiqing_2_mingri = (ImageView) view.findViewById(R.id.id_aiqing_2_mingri);
        id_aiqing_3_mingri = (ImageView) view.findViewById(R.id.id_aiqing_3_mingri);
        id_aiqing_4_mingri = (ImageView) view.findViewById(R.id.id_aiqing_4_mingri);
        id_aiqing_5_mingri = (ImageView) view.findViewById(R.id.id_aiqing_5_mingri);
        //财富运势星星变量
        id_caifu_1_mingri = (ImageView) view.findViewById(R.id.id_caifu_1_mingri);
        id_caifu_2_mingri = (ImageView) view.findViewById(R.id.id_caifu_2_mingri);
        id_caifu_3_mingri = (ImageView) view.findViewById(R.id.id_caifu_3_mingri);
        id_caifu_4_mingri = (ImageView) view.findViewById(R.id.id_caifu_4_mingri);
        id_caifu_5_mingri = (ImageView) view.findViewById(R.id.id_caifu_5_mingri);
        //工作运势星星变量
        id_gongzuo_1_mingri = (ImageView) view.findViewById(R.id.id_gongzuo_1_mingri);
        id_gongzuo_2_mingri = (ImageView) view.findViewById(R.id.id_gongzuo_2_mingri);
        id_gongzuo_3_mingri = (ImageView) view.findViewById(R.id.id_gongzuo_3_mingri);
        id_gongzuo_4_mingri = (ImageView) view.findViewById(R.id.id_gongzuo_4_mingri);
        id_gongzuo_5_mingri = (ImageView) view.findViewById(R.id.id_gongzuo_5_mingri);




        // Text views are bound the same way; the order of binding does not matter, because every
        // field is assigned before anything reads it.
        tv_jishi_mingri = (TextView) view.findViewById(R.id.tv_jishi_mingri);
        tv_jilifangwei_mingri = (TextView) view.findViewById(R.id.tv_jilifangwei_mingri);
        tv_jise_mingri = (TextView) view.findViewById(R.id.tv_jise_mingri);
        tv_yunshijianping_mingri = (TextView) view.findViewById(R.id.tv_yunshijianping_mingri);
        tv_jinritixing_mingri = (TextView) view.findViewById(R.id.tv_jinritixing_mingri);
        tv_aiqingyunshi_mingri = (TextView) view.findViewById(R.id.tv_aiqingyunshi_mingri);
        tv_gongzuoyunshi_mingri = (TextView) view.findViewById(R.id.tv_gongzuoyunshi_mingri);
        tv_caifuyunshi_mingri = (TextView) view.findViewById(R.id.tv_caifuyunshi_mingri);
        tv_guiren_mingri = (TextView) view.findViewById(R.id.tv_guiren_mingri);
        tv_xinyunshuzi_mingri = (TextView) view.findViewById(R.id.tv_xinyunshuzi_mingri);

    }
    /**
     * 数据fastjson解析后设置数据
     */
    private void huatu() {
        //综合运势
        if (dataResult.getTomorrow().getSummary_star() ==1){
            //给一颗星星照明
            id_zonghe_1_mingri.setImageResource(R.drawable.xingxing_b);
        }else if(dataResult.getTomorrow().getSummary_star() ==2){
            //给2颗星星照明
            id_zonghe_1_mingri.setImageResource(R.drawable.xingxing_b);
            // Each if/else chain tests one rating and lights stars 1 through N. For example, a
            // summary rating of 3 gives the lit drawable to stars 1, 2 and 3, while 4 and 5 keep
            // the image from the layout. A rating of 0, a negative rating or one above 5 matches
            // no branch, so the row stays as inflated.
            id_zonghe_2_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getSummary_star() ==3){
            //给3颗星星照明
            id_zonghe_1_mingri.setImageResource(R.drawable.xingxing_b);
            id_zonghe_2_mingri.setImageResource(R.drawable.xingxing_b);
            id_zonghe_3_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getSummary_star() ==4){
            //给4颗星星照明
            id_zonghe_1_mingri.setImageResource(R.drawable.xingxing_b);
            // The getter is called again in each else-if test rather than cached; each call reads
            // the same tomorrow section, so the branch picked is the same as with a single read.
            id_zonghe_2_mingri.setImageResource(R.drawable.xingxing_b);
            id_zonghe_3_mingri.setImageResource(R.drawable.xingxing_b);
            id_zonghe_4_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getSummary_star() ==5){
            //给5颗星星照明
            id_zonghe_1_mingri.setImageResource(R.drawable.xingxing_b);
            // A rating of 5 lights the whole row. Images are only ever set to the lit drawable and
            // never reset, so a star that is lit stays lit for as long as the view lives.
            id_zonghe_2_mingri.setImageResource(R.drawable.xingxing_b);
            id_zonghe_3_mingri.setImageResource(R.drawable.xingxing_b);
            id_zonghe_4_mingri.setImageResource(R.drawable.xingxing_b);
            id_zonghe_5_mingri.setImageResource(R.drawable.xingxing_b);
        }

        //爱情运势
        if (dataResult.getTomorrow().getLove_star() ==1) {
            // The love row uses the same mapping from rating to lit-star count as the summary row,
            // driven by the love rating.
            id_aiqing_1_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getLove_star() ==2) {
            id_aiqing_1_mingri.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getLove_star() ==3) {
            id_aiqing_1_mingri.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2_mingri.setImageResource(R.drawable.xingxing_b);
            id_aiqing_3_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getLove_star() ==4) {
            id_aiqing_1_mingri.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2_mingri.setImageResource(R.drawable.xingxing_b);
            id_aiqing_3_mingri.setImageResource(R.drawable.xingxing_b);
            id_aiqing_4_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getLove_star() ==5) {
            id_aiqing_1_mingri.setImageResource(R.drawable.xingxing_b);
            id_aiqing_2_mingri.setImageResource(R.drawable.xingxing_b);
            id_aiqing_3_mingri.setImageResource(R.drawable.xingxing_b);
            id_aiqing_4_mingri.setImageResource(R.drawable.xingxing_b);
            id_aiqing_5_mingri.setImageResource(R.drawable.xingxing_b);
        }
        //财富运势
        if (dataResult.getTomorrow().getMoney_star() ==1) {
            // The money row uses the money rating with the same rule: N lit stars for a rating of
            // N from 1 to 5, and no change otherwise.
            id_caifu_1_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getMoney_star() ==2) {
            id_caifu_1_mingri.setImageResource(R.drawable.xingxing_b);
            id_caifu_2_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getMoney_star() ==3) {
            id_caifu_1_mingri.setImageResource(R.drawable.xingxing_b);
            id_caifu_2_mingri.setImageResource(R.drawable.xingxing_b);
            id_caifu_3_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getMoney_star() ==4) {
            id_caifu_1_mingri.setImageResource(R.drawable.xingxing_b);
            id_caifu_2_mingri.setImageResource(R.drawable.xingxing_b);
            id_caifu_3_mingri.setImageResource(R.drawable.xingxing_b);
            id_caifu_4_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getMoney_star() ==5) {
            id_caifu_1_mingri.setImageResource(R.drawable.xingxing_b);
            id_caifu_2_mingri.setImageResource(R.drawable.xingxing_b);
            id_caifu_3_mingri.setImageResource(R.drawable.xingxing_b);
            id_caifu_4_mingri.setImageResource(R.drawable.xingxing_b);
            id_caifu_5_mingri.setImageResource(R.drawable.xingxing_b);
        }
        //工作运势
        if (dataResult.getTomorrow().getWork_star() ==1) {
            // The work row uses the work rating with the same rule.
            id_gongzuo_1_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getWork_star() ==2) {
            id_gongzuo_1_mingri.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getWork_star() ==3) {
            id_gongzuo_1_mingri.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2_mingri.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_3_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getWork_star() ==4) {
            id_gongzuo_1_mingri.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2_mingri.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_3_mingri.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_4_mingri.setImageResource(R.drawable.xingxing_b);
        }else if (dataResult.getTomorrow().getWork_star() ==5) {
            id_gongzuo_1_mingri.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_2_mingri.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_3_mingri.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_4_mingri.setImageResource(R.drawable.xingxing_b);
            id_gongzuo_5_mingri.setImageResource(R.drawable.xingxing_b);
        }

        // The forecast strings are copied as they are into their views; nothing here formats them
        // or checks them for emptiness.
        tv_guiren_mingri.setText(dataResult.getTomorrow().getGrxz());
        tv_xinyunshuzi_mingri.setText(dataResult.getTomorrow().getLucky_num());
        tv_jishi_mingri.setText(dataResult.getTomorrow().getLucky_time());
        tv_jilifangwei_mingri.setText(dataResult.getTomorrow().getLucky_direction());
        tv_jise_mingri.setText(dataResult.getTomorrow().getLucky_color());
        tv_yunshijianping_mingri.setText(dataResult.getTomorrow().getGeneral_txt());
        tv_jinritixing_mingri.setText(dataResult.getTomorrow().getDay_notice());

        // The per-area texts for love, work and money are paired with the star rows above, so one
        // rating and its text come from the same tomorrow section.
        tv_aiqingyunshi_mingri.setText(dataResult.getTomorrow().getLove_txt());
        tv_gongzuoyunshi_mingri.setText(dataResult.getTomorrow().getWork_txt());
        tv_caifuyunshi_mingri.setText(dataResult.getTomorrow().getMoney_txt());

    }

    /**
     * Parses the shared JSON string each time it runs, and on success shows the result through
     * huatu.
     */
    @Override
    public void initData() {
        // The base class runs its own data setup first, before this method reads the shared
        // string.
        super.initData();
        // fastjson maps the JSON onto DateBean by property name. A null or empty input yields null
        // here, and with no answer body the tab stays empty.
        DateBean resultBeanData = JSON.parseObject(Contral.shuju,DateBean.class);
        if (resultBeanData == null || resultBeanData.getShowapi_res_body() == null) {
            return;
        }
        // Stored in the field so that huatu, which takes no arguments, can read the same body.
        dataResult = resultBeanData.getShowapi_res_body();
        // Logs tomorrow's notice. This line and huatu both call getTomorrow() on the body and
        // dereference the result without a check, so they need the body to carry a tomorrow
        // section.
        Log.e(TAG, dataResult.getTomorrow().getDay_notice());
        // Called only after the body passed the null check, so huatu can use dataResult without
        // checking it again.
        huatu();
    }

}
