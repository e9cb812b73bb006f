/*
 * Only instantiates registered plugins in order on create, unlike Capacitor, which also builds a
 * Bridge and WebView.
 */
package com.getcapacitor;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Capacitor's BridgeActivity (not served): onCreate loads the registered plugins in order.
public class BridgeActivity extends ComponentActivity {

    private final List<Class<? extends Plugin>> pluginClasses = new ArrayList<>();
    public final List<Plugin> plugins = new ArrayList<>();

    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        pluginClasses.add(pluginClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (Class<? extends Plugin> pluginClass : pluginClasses) {
            try {
                plugins.add(pluginClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
