package io.gallero.sdk

interface SdkInitializer {

    companion object InitializableLocator {
        /**
         * Returns the companion of the SDK initializer class available in the app.
         */
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
        fun locateInitializer(): Initializable {
            // Referencing the companion forces the class to load; if it is absent, a
            // NoClassDefFoundError moves the lookup to the barcode scanner initializer.
            val clazz = try {
                GalleroSDKInitializer.Companion
                GalleroSDKInitializer::class.java
            } catch (e: ClassNotFoundException) {
                Class.forName("io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDKInitializer")
            } catch (e: NoClassDefFoundError) {
                Class.forName("io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDKInitializer")
            }
            // The companion is read through reflection as a static field, which works for either
            // class because both expose a Companion.
            val field = clazz.getDeclaredField("Companion")
            return field.get(null) as Initializable
        }
    }
}
