// Stand-in for Highcharts' HICredits: keeps the options set on it.
package com.highsoft.highcharts.common.hichartsclasses;

public class HICredits {

    private Boolean enabled;

    public void setEnabled(Boolean enabled) { this.enabled = enabled; }
}
