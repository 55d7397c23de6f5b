/*
 * Checks TagView.setData under Robolectric: each string becomes one TextView child, in list order,
 * with the asserted text color and padding. An empty list hides the view and removes every child,
 * and a later non-empty list shows it again.
 */
package com.dalnetra.module_live_plan.ui.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TagViewTest {

    @Test
    public void setDataMakesOneRedTagPerStringAndHidesWhenEmpty() {
        TagView view = new TagView(RuntimeEnvironment.getApplication());
        view.setData(Arrays.asList("包邮", "新品"));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(2, view.getChildCount());
        TextView tag = (TextView) view.getChildAt(1);
        assertEquals("新品", tag.getText().toString());
        assertEquals(Color.parseColor("#F20000"), tag.getCurrentTextColor());
        assertEquals(8, tag.getPaddingLeft());
        assertEquals(7, tag.getPaddingTop());

        // The empty call must also remove the two tags left by the previous call, not only hide
        // the view, or the child count would stay 2.
        view.setData(Collections.emptyList());
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(0, view.getChildCount());

        view.setData(Collections.singletonList("热卖"));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1, view.getChildCount());
    }
}
