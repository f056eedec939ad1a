package app.core;

import android.content.Context;

import com.dravarix.game.yiju.App;

/**
 * The application Context for code that has no Context of its own.
 */
public class AppContext {

    public static Context getContext() {
        return App.getInstance();
    }
}
