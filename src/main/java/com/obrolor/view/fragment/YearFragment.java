/*
 * Shows a yearly horoscope tab. initView inflates fragment_year and binds ten text views through
 * init. initData parses Contral.shuju into a DateBean and stores its response body. huatu then
 * copies the year entry's four index values and six text fields into those views, so ratings
 * appear as text rather than star images.
 */
package com.obrolor.view.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obrolor.view.R;
import com.obrolor.view.base.BaseFragment;
import com.obrolor.view.bean.Contral;
import com.obrolor.view.bean.DateBean;

public class YearFragment extends BaseFragment {
    private static final String TAG = YearFragment.class.getSimpleName();
    private TextView id_zonghe_year;
    private TextView id_aiqing_year;
    private TextView id_caifu_year;
    private TextView id_gongzuo_year;
    private TextView tv_yunshijianping_year;
    private TextView tv_yunshigaishu_year;
    private TextView tv_aiqingyunshi_year;
    private TextView tv_gongzuoyunshi_year;
    private TextView tv_caifuyunshi_year;
    private TextView tv_jiangkangyunshi_year;
    /**
     * Body from the last successful parse; null until initData passes its checks.
     */
    private DateBean.ShowapiResBodyBean dataResult;

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_year, null);
        init(view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Same parse as the weekly tab; without showapi_res_body the tab stays empty. When it is
        // there, its year and tomorrow entries must also be present, because the following lines
        // dereference both.
        DateBean resultBeanData = JSON.parseObject(Contral.shuju, DateBean.class);
        if (resultBeanData == null || resultBeanData.getShowapi_res_body() == null) {
            return;
        }
        dataResult = resultBeanData.getShowapi_res_body();
        // Only this log reads the tomorrow entry; nothing in this tab displays it.
        Log.e(TAG, dataResult.getTomorrow().getDay_notice());
        huatu();
    }

    /**
     * Sets each label straight from a year getter with no formatting; for example, id_zonghe_year
     * shows general_index as returned.
     */
    private void huatu() {
        //综合指数
        id_zonghe_year.setText(dataResult.getYear().getGeneral_index());
        //爱情
        id_aiqing_year.setText(dataResult.getYear().getLove_index());
        //财富
        id_caifu_year.setText(dataResult.getYear().getMoney_index());
        //工作
        id_gongzuo_year.setText(dataResult.getYear().getWork_index());
        //运势分析
        tv_yunshijianping_year.setText(dataResult.getYear().getOneword());
        // oneword fills the short-comment label just above, while general_txt here fills the
        // overview label.
        tv_yunshigaishu_year.setText(dataResult.getYear().getGeneral_txt());
        tv_aiqingyunshi_year.setText(dataResult.getYear().getLove_txt());
        tv_gongzuoyunshi_year.setText(dataResult.getYear().getWork_txt());
        tv_caifuyunshi_year.setText(dataResult.getYear().getMoney_txt());
        tv_jiangkangyunshi_year.setText(dataResult.getYear().getHealth_txt());
    }

    /**
     * Binds the four index labels and six text labels from the inflated root; an id missing from
     * the layout leaves its field null for huatu.
     */
    private void init(View view) {
        id_zonghe_year = (TextView) view.findViewById(R.id.id_zonghe_year);
        id_aiqing_year = (TextView) view.findViewById(R.id.id_aiqing_year);
        id_caifu_year = (TextView) view.findViewById(R.id.id_caifu_year);
        id_gongzuo_year = (TextView) view.findViewById(R.id.id_gongzuo_year);
        tv_yunshijianping_year = (TextView) view.findViewById(R.id.tv_yunshijianping_year);
        tv_yunshigaishu_year = (TextView) view.findViewById(R.id.tv_yunshigaishu_year);
        tv_aiqingyunshi_year = (TextView) view.findViewById(R.id.tv_aiqingyunshi_year);
        tv_gongzuoyunshi_year = (TextView) view.findViewById(R.id.tv_gongzuoyunshi_year);
        tv_caifuyunshi_year = (TextView) view.findViewById(R.id.tv_caifuyunshi_year);
        tv_jiangkangyunshi_year = (TextView) view.findViewById(R.id.tv_jiangkangyunshi_year);
    }

}
