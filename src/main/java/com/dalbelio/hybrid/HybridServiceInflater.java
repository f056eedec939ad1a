/*
 * Singleton that maps a classMap name to a new service instance. It loads each class listed in
 * SERVICES, reads its JsService annotation and instantiates the first class whose name matches.
 */
package com.dalbelio.hybrid;

import android.util.Log;

import app.hybrid.annotation.JsService;

/**
 * Creates hybrid services by the name in their {@link JsService} annotation.
 */
public class HybridServiceInflater {
    /** the app's hybrid services; each names itself with @JsService */
    static final String[] SERVICES = {
            "com.dravarix.lib.dorbelix.web.hyBird.HyBirdGameService",
            "com.dravarix.lib.dorbelix.web.hyBird.HyBirdGameSysService",
            "com.dravarix.lib.dorbelix.web.hyBird.HyBirdNavService",
            "com.dravarix.lib.dorbelix.web.hyBird.HybridThirdService",
            "com.dravarix.game.yiju.web.JhyActivityService",
    };

    private static final HybridServiceInflater INSTANCE = new HybridServiceInflater();

    public static HybridServiceInflater getInstance() {
        return INSTANCE;
    }

    public BaseHybridService createHybridService(String classMap) {
        // The order of SERVICES decides which class wins if two annotations share a name. Classes
        // are looked up on every call, and each match yields a new instance.
        for (String name : SERVICES) {
            try {
                Class<?> cls = Class.forName(name);
                JsService service = cls.getAnnotation(JsService.class);
                if (service != null && service.name().equals(classMap)) {
                    // newInstance needs an accessible no-argument constructor. A failure there or
                    // in the cast is logged, and the search goes on.
                    return (BaseHybridService) cls.newInstance();
                }
            } catch (ClassNotFoundException e) {
                // a service not in this build
            } catch (Exception e) {
                Log.e("Hybrid", "cannot create " + name, e);
            }
        }
        // Returned when no listed class is annotated with classMap.
        return null;
    }
}
