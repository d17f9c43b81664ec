// Stand-in for PiracyChecker's PirateApp: a known piracy tool found on the device (none is looked for here).
package com.github.javiersantos.piracychecker.enums;

public class PirateApp {
}
