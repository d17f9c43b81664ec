// Stand-in for PiracyChecker's PiracyCheckerError.
package com.github.javiersantos.piracychecker.enums;

public enum PiracyCheckerError {
    NOT_LICENSED
}
