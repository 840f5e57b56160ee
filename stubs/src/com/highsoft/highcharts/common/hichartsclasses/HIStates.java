// Stand-in for Highcharts' HIStates (given with its defaults).
package com.highsoft.highcharts.common.hichartsclasses;

public class HIStates {
}
