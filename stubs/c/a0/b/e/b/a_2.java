// Stand-in for Tencent Matrix's TraceConfig and its Builder (obfuscated c.a0.b.e.b.a_2), see
// c.a0.b.a_2. The settings are accepted and not used.
package c.a0.b.e.b;

import com.tencent.mrs.plugin.IDynamicConfig;

public class a_2 {

    public static class b_2 {
        /** dynamicConfig */
        public b_2 a(IDynamicConfig config) {
            return this;
        }

        /** enableEvilMethodTrace */
        public b_2 a(boolean enable) {
            return this;
        }

        /** enableAnrTrace */
        public b_2 b(boolean enable) {
            return this;
        }

        /** enableFPS */
        public b_2 c(boolean enable) {
            return this;
        }

        /** enableStartup */
        public b_2 d(boolean enable) {
            return this;
        }

        public b_2 e(boolean enable) {
            return this;
        }

        public b_2 f(boolean enable) {
            return this;
        }

        /** splashActivities */
        public b_2 a(String splashActivities) {
            return this;
        }

        /** build */
        public a_2 a() {
            return new a_2();
        }
    }
}
