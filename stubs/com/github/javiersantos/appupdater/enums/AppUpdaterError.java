// Stand-in for AppUpdater's AppUpdaterError: why a version check failed.
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
    STORE_NOT_REACHED
}
