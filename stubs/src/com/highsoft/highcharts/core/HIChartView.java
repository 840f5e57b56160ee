// Stand-in for Highcharts' HIChartView (a web-view chart renderer): a plain view usable in XML that
// keeps the options it is given and draws nothing of them.
package com.highsoft.highcharts.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.highsoft.highcharts.common.hichartsclasses.HIOptions;

public class HIChartView extends RelativeLayout {

    private HIOptions options;

    public HIChartView(Context context) {
        super(context);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(HIOptions options) {
        this.options = options;
    }

    public HIOptions getOptions() {
        return options;
    }

    public void reload() {
        invalidate();
    }

    public void redraw() {
        invalidate();
    }
}
