/*
 * Registers a fixed set of eleven API modules with the given module manager, each built from the
 * same context, when installModules is called.
 */
package com.vallavan.lib.leto;

import android.content.Context;

import androidx.annotation.Keep;

import com.vallavan.lib.leto.api.b.i;
import com.vallavan.lib.leto.api.i.d;
import com.vallavan.lib.leto.api.i.g;
import com.vallavan.lib.leto.api.i.j;
import com.vallavan.lib.leto.api.mgc.e;
import com.vallavan.lib.leto.interfaces.IApiModuleManager;
import com.vallavan.lib.leto.interfaces.IApiModuleProvider;

/**
 * Keep tells the shrinker not to remove or rename this class.
 */
@Keep
public class LetoBaseApiProvider implements IApiModuleProvider {
    @Override
    public void installModules(IApiModuleManager moduleManager, Context context) {
        moduleManager.add(new i(context));
        // Fully qualified names are needed because several packages export classes with the same
        // short names, such as b_2, a_2, j and g.
        moduleManager.add(new com.vallavan.lib.leto.api.g.b_2(context));

        moduleManager.add(new com.vallavan.lib.leto.api.d.b_2(context));
        moduleManager.add(new com.vallavan.lib.leto.api.d.a_2(context));

        moduleManager.add(new d(context));
        moduleManager.add(new com.vallavan.lib.leto.api.i.a_2(context));
        moduleManager.add(new g(context));
        moduleManager.add(new j(context));
        moduleManager.add(new e(context));
        moduleManager.add(new com.vallavan.lib.leto.api.mgc.j(context));
        moduleManager.add(new com.vallavan.lib.leto.api.mgc.g(context));

    }
}
