// Stand-in for IndicatorSeekBar's SeekParams: what a seek change reports.
package com.warkiz.widget;

public class SeekParams {
    public float progressFloat;
    public boolean fromUser;
}
