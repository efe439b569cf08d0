/*
 * Declares one operation that reads an image orientation through a Glide ImageHeaderParser and may
 * throw IOException.
 */
package imageparser;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface OrientationParser {
    int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
}
