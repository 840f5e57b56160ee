// Stand-in for Highcharts' HITitle: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

public class HITitle {

    private String text;
    private HICSSObject style;

    public void setText(String text) { this.text = text; }
    public void setStyle(HICSSObject style) { this.style = style; }
    public HICSSObject getStyle() { return style; }
}
