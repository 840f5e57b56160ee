// Stand-in for Highcharts' HISubtitle: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

public class HISubtitle {

    private String text;

    public void setText(String text) { this.text = text; }
}
