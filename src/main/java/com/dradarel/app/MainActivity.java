package com.dradarel.app;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Gestion du bouton retour natif Android
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // The callback stays enabled, so the system's default back handling never runs; the
            // app closes only through finish below.
            @Override
            public void handleOnBackPressed() {
                // Vérifier si le WebView gère le retour (via JavaScript)
                getBridge().getWebView().evaluateJavascript(
                    "(window.__onAndroidBack ? String(window.__onAndroidBack()) : 'false')",
                    result -> {
                        // The result arrives JSON-encoded, so a string true comes quoted; any
                        // other result, including a missing handler, closes the activity.
                        if (!"\"true\"".equals(result)) {
                            // JavaScript n'a pas géré le retour, fermer l'app
                            runOnUiThread(() -> {
                                finish(); // Fermer l'application
                            });
                        }
                    }
                );
            }
        });
    }
}
