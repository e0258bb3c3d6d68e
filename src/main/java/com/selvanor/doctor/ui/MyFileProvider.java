/*
 * Declares an empty subclass of the support FileProvider, adding no behaviour.
 */
package com.selvanor.doctor.ui;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
