// Stand-in for Highcharts' HIColor: a colour given as hex.
package com.highsoft.highcharts.common;

public class HIColor {

    private final String hex;

    private HIColor(String hex) {
        this.hex = hex;
    }

    public static HIColor initWithHexValue(String hex) {
        return new HIColor(hex);
    }
}
