/*
 * Gives the app its own provider type; all behaviour comes from BaseFileProvider.
 */
package com.fenbenix.mehndidesigns.utils;

import provider.BaseFileProvider;

public class MyFileProvider extends BaseFileProvider {

}
