// Stand-in for Highcharts' HICSSObject: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

public class HICSSObject {

    private String color;

    public void setColor(String color) { this.color = color; }
}
