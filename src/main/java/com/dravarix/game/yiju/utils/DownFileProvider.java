/*
 * Empty FileProvider subclass that adds no behavior of its own.
 */
package com.dravarix.game.yiju.utils;

import androidx.core.content.FileProvider;

public class DownFileProvider extends FileProvider {
}
