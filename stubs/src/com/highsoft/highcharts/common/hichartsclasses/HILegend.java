// Stand-in for Highcharts' HILegend: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

public class HILegend {

    private Boolean floating, enabled;
    private HIColor backgroundColor;

    public void setFloating(Boolean floating) { this.floating = floating; }
    public void setEnabled(Boolean enabled) { this.enabled = enabled; }
    public void setBackgroundColor(HIColor backgroundColor) { this.backgroundColor = backgroundColor; }
}
