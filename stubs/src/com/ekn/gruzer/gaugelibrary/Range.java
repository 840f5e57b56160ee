// Stand-in for the Gruzer gauge library's Range: a coloured band of a gauge, from one value to another.
package com.ekn.gruzer.gaugelibrary;

public class Range {

    private int color;
    private double from;
    private double to;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setFrom(double from) {
        this.from = from;
    }

    public double getFrom() {
        return from;
    }

    public void setTo(double to) {
        this.to = to;
    }

    public double getTo() {
        return to;
    }
}
