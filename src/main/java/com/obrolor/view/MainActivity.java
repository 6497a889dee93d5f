/*
 * Hosts the horoscope screen: a Spinner picks the sign and a RadioGroup of five tabs picks which
 * fragment fills fl_content. Choosing a sign stores its code in the static Contral.star and always
 * ends on the today tab with a freshly built StarFragment. Every tab change passes through show,
 * so only one fragment is live at a time.
 */
package com.obrolor.view;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.obrolor.view.bean.Contral;
import com.obrolor.view.fragment.MonthFragment;
import com.obrolor.view.fragment.StarFragment;
import com.obrolor.view.fragment.TommoremFragment;
import com.obrolor.view.fragment.WeekFragment;
import com.obrolor.view.fragment.YearFragment;

/**
 * description:选择星座, 五个标签页切换今日、明日、本周、本月、今年视图
 */
public class MainActivity extends Activity implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {
    private RadioGroup rg_tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        rg_tab.setOnCheckedChangeListener(this);
        ((Spinner) findViewById(R.id.sp_star)).setOnItemSelectedListener(this);
    }

    /**
     * 选择星座: 今日视图重新请求数据
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes name_Zimu directly, so the Spinner's entries must follow that array's
        // order. The star is set before the fragment is built.
        Contral.star = StarFragment.name_Zimu[position];
        // RadioGroup.check does not call the listener for a button that is already checked, so
        // that case replaces the fragment here. Otherwise, checking today fires onCheckedChanged,
        // which shows it.
        if (rg_tab.getCheckedRadioButtonId() == R.id.rb_today) {
            show(new StarFragment());
        } else {
            rg_tab.check(R.id.rb_today);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_today) {
            show(new StarFragment());
        } else if (checkedId == R.id.rb_tomorrow) {
            show(new TommoremFragment());
        } else if (checkedId == R.id.rb_week) {
            show(new WeekFragment());
        } else if (checkedId == R.id.rb_month) {
            show(new MonthFragment());
        } else if (checkedId == R.id.rb_year) {
            show(new YearFragment());
        }
    }

    private void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}
