/*
 * Initializer.init builds the injection graph by wrapping the app in an AppModule, building
 * DaggerScanningComponent, and returning it typed as ScanningGraph.
 */
package com.melvobex.scanning.app;

public interface ScanningComponent extends ScanningGraph {

    final class Initializer {

        private Initializer() {
        } // No instances

        public static ScanningGraph init(ScanningApp app) {
            return DaggerScanningComponent.builder()
                    .appModule(new AppModule(app))
                    .build();
        }
    }
}
