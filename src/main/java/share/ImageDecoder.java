/*
 * Decodes a Base64 image string, plain or as a data URI, into a Bitmap. It returns null for empty
 * input or on any decoding failure.
 */
package share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

public class ImageDecoder {

    public static Bitmap decodeBase64Image(String base64Image){
        if (TextUtils.isEmpty(base64Image)) return null;
        try {
            // For "data:image/png;base64,<payload>" only the text after the first comma is
            // decoded. A data URI with no comma throws, and the catch turns that into null.
            byte[] decode=Base64.decode(base64Image.startsWith("data:")?base64Image.split(",")[1]:base64Image,Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decode, 0, decode.length);
        }catch (Exception e){
            return null;
        }
    }
}
