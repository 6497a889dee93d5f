/*
 * Runs the app end to end as a single Robolectric test and prints, rather than asserts, what each
 * tab shows. It reuses MainActivityTest's static helpers, so the service start, launch and stop
 * follow the tests' path. The sign comes from the sign system property, or baiyang when that is
 * unset. print walks fl_content's view tree, writing each TextView's id and text and collapsing
 * each row of star images into a count.
 */
package com.obrolor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host here, Robolectric (the README's start command runs it, with -Dsign=):
 * starts the stand-in service, points showapi.base at it, launches MainActivity, chooses the sign,
 * waits for the answer, then opens each of the five tabs and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        MainActivityTest.startService();
        try {
            MainActivity activity = MainActivityTest.launch(System.getProperty("sign", "baiyang"));
            for (int tab : new int[]{R.id.rb_today, R.id.rb_tomorrow, R.id.rb_week, R.id.rb_month, R.id.rb_year}) {
                MainActivityTest.open(activity, tab);
                System.out.println("== " + ((TextView) activity.findViewById(tab)).getText());
                print(activity.findViewById(R.id.fl_content));
            }
        } finally {
            MainActivityTest.stopService();
        }
    }

    private static void print(View view) {
        // Views without an id print with an empty name.
        String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) {
            System.out.println(name + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A group whose first child is an ImageView is taken as a star row and counted rather
            // than descended into.
            if (group.getChildAt(0) instanceof ImageView) {
                int lit = 0;
                for (int i = 0; i < group.getChildCount(); i++) {
                    lit += MainActivityTest.lit((ImageView) group.getChildAt(i)) ? 1 : 0;
                }
                String first = view.getResources().getResourceEntryName(group.getChildAt(0).getId());
                // id_zonghe_1_week becomes id_zonghe_*_week, so the line reads, for example,
                // id_zonghe_*_week: 3 of 5 stars lit.
                System.out.println(first.replace("_1", "_*") + ": " + lit + " of " + group.getChildCount() + " stars lit");
            } else {
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            }
        }
    }
}
