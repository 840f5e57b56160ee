// Stand-in for Highcharts' HILabels: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

public class HILabels {

    private String format;
    private HICSSObject style;

    public void setFormat(String format) { this.format = format; }
    public void setStyle(HICSSObject style) { this.style = style; }
    public HICSSObject getStyle() { return style; }
}
