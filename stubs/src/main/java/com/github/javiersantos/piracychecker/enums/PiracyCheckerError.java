// Stand-in for PiracyChecker's PiracyCheckerError.
package com.github.javiersantos.piracychecker.enums;

public enum PiracyCheckerError {
    NOT_LICENSED, SIGNATURE_NOT_VALID, INVALID_INSTALLER_ID, USING_DEBUG_APP, USING_APP_IN_EMULATOR, PIRATE_APP_INSTALLED
}
