/*
 * Holder subclass typed to String that declares no members of its own.
 */
package com.dravarix.game.yiju.widget;

import com.bigkoo.convenientbanner.holder.Holder;

public class NetImageHolder extends Holder<String> {
}
