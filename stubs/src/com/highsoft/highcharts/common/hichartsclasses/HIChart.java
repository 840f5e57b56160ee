// Stand-in for Highcharts' HIChart: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIChart {

    private String zoomType, type;

    public void setZoomType(String zoomType) { this.zoomType = zoomType; }
    public void setType(String type) { this.type = type; }
}
