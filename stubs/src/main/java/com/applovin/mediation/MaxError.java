// Stand-in for AppLovin MAX's MaxError: why an ad did not load (here always "no fill").
package com.applovin.mediation;

public class MaxError {
}
