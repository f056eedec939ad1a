// Stand-in for Tencent Matrix (com.tencent.matrix.Matrix, called under the obfuscated name c.a0.b.a_2),
// which this registry does not serve. Plain stand-in: it holds the plugins; none of them traces or
// reports anything.
package c.a0.b;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private static a_2 sInstance;

    private final List<c.a0.b.c.c_2> plugins;

    private a_2(List<c.a0.b.c.c_2> plugins) {
        this.plugins = plugins;
    }

    /** Matrix.init */
    public static a_2 a(a_2 matrix) {
        sInstance = matrix;
        return matrix;
    }

    /** Matrix.with */
    public static a_2 b() {
        return sInstance;
    }

    /** getPluginByClass */
    public <T extends c.a0.b.c.c_2> T a(Class<T> cls) {
        for (c.a0.b.c.c_2 plugin : plugins) {
            if (plugin.getClass() == cls) {
                return cls.cast(plugin);
            }
        }
        return null;
    }

    /** Matrix.Builder */
    public static class b_2 {
        private final List<c.a0.b.c.c_2> plugins = new ArrayList<>();

        public b_2(Application application) {
        }

        /** pluginListener */
        public b_2 a(c.a0.b.c.a_2 listener) {
            return this;
        }

        /** plugin */
        public b_2 a(c.a0.b.c.c_2 plugin) {
            plugins.add(plugin);
            return this;
        }

        /** build */
        public a_2 a() {
            return new a_2(plugins);
        }
    }
}
