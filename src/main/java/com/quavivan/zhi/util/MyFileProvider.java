/*
 * Adds nothing to androidx FileProvider and inherits all of its behaviour.
 */
package com.quavivan.zhi.util;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
