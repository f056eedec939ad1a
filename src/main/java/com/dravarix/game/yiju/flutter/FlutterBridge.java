/*
 * Flutter screen that registers the generated plugins and answers calls on the "flutter.about"
 * channel with a new FlutterBridgeHandler.
 */
package com.dravarix.game.yiju.flutter;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class FlutterBridge extends FlutterActivity {

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        // The channel name must match the one the Dart side uses, or its calls find no handler.
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "flutter.about")
                .setMethodCallHandler(new FlutterBridgeHandler());
    }

}
