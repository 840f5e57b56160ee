// Stand-in for Highcharts' HISpline: a series drawn as a smooth line.
package com.highsoft.highcharts.common.hichartsclasses;

public class HISpline extends HISeries {
}
