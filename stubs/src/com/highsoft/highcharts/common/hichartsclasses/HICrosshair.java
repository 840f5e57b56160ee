// Stand-in for Highcharts' HICrosshair (given with its defaults).
package com.highsoft.highcharts.common.hichartsclasses;

public class HICrosshair {
}
