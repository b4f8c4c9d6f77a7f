/*
 * Delegates decoder creation to one DefaultDecoderFactory made with each instance, passing zxing's
 * base hints on unchanged, so decoding behaves like the default factory's.
 */
package unnamed;

import com.google.zxing.DecodeHintType;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.DecoderFactory;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Map;

/**
 * The camera view's decoder factory (mode 1): zxing-android-embedded's default one, every format.
 */
public final class ScanDecoderFactory implements DecoderFactory {
    /**
     * Built once per instance and reused for every createDecoder call.
     */
    private final DecoderFactory factory = new DefaultDecoderFactory();
    private final byte mode;

    public ScanDecoderFactory(byte mode) {
        this.mode = mode;
    }

    @Override
    public Decoder createDecoder(Map<DecodeHintType, ?> baseHints) {
        return factory.createDecoder(baseHints);
    }
}
