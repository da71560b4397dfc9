/*
 * Renders a string as a barcode Bitmap with ZXing. It picks a character-set hint, has
 * MultiFormatWriter build a BitMatrix, and copies each module into an opaque black or white pixel.
 * Null content, or a format the writer rejects, yields null instead of an image.
 */
package com.gartero.breezevip.wallet;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeEncoder {

    /**
     * Opaque ARGB colours, so set modules draw black and unset modules draw white, with no
     * transparency.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    public Bitmap encodeAsBitmap(String contentsToEncode,
                                 BarcodeFormat format,
                                 int desiredWidth,
                                 int desiredHeight) throws WriterException {
        if (contentsToEncode == null) {
            return null;
        }

        String encoding = guessAppropriateEncoding(contentsToEncode);

        // Stays null for text that fits in Latin-1, leaving the writer's default character set in
        // effect.
        Map<EncodeHintType, Object> hints = null;
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(contentsToEncode, format, desiredWidth,
                    desiredHeight, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        // The buffer is sized from the matrix itself, so the pixels and bitmap match whatever
        // dimensions the writer produced.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Row-major layout: with width 200, module (5, 2) lands at index 2 * 200 + 5 =
                // 405.
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because the pixel array rows are packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Scans for any char above 0xFF: "café" stays within Latin-1 and returns null, while text with
     * a CJK character returns "UTF-8".
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        // Any character beyond Latin-1 requires UTF-8
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
