package com.galnovik.urban.environmental.protection.host;

import android.graphics.Movie;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Part of the host, not of the app: Robolectric has no GIF decoder behind android.graphics.Movie (its native
 * decodeStream answers null). This shadow reads the GIF's frames and their delays, so Movie.duration() is the
 * real play time of the file, as on a device. Registered in robolectric.properties.
 */
@Implements(Movie.class)
public class ShadowGifMovie {
    @RealObject private Movie real;
    private int duration;

    @Implementation
    protected static Movie decodeStream(InputStream is) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            byte[] b = out.toByteArray();
            if (b.length < 13 || b[0] != 'G' || b[1] != 'I' || b[2] != 'F') return null;
            Movie movie = ReflectionHelpers.callConstructor(Movie.class, ReflectionHelpers.ClassParameter.from(long.class, 1L));
            ((ShadowGifMovie) Shadow.extract(movie)).duration = gifDuration(b);
            return movie;
        } catch (IOException e) {
            return null;
        }
    }

    /** Sum of the frame delays of the graphic control extensions, in milliseconds. */
    static int gifDuration(byte[] b) {
        int i = 13, total = 0;
        if ((b[10] & 0x80) != 0) i += 3 * (1 << ((b[10] & 7) + 1));
        while (i < b.length) {
            int block = b[i] & 0xff;
            if (block == 0x21) {
                if ((b[i + 1] & 0xff) == 0xf9) total += ((b[i + 4] & 0xff) | (b[i + 5] & 0xff) << 8) * 10;
                i += 2;
                while (i < b.length && b[i] != 0) i += (b[i] & 0xff) + 1;
                i++;
            } else if (block == 0x2c) {
                int flags = b[i + 9] & 0xff;
                i += 10;
                if ((flags & 0x80) != 0) i += 3 * (1 << ((flags & 7) + 1));
                i++;
                while (i < b.length && b[i] != 0) i += (b[i] & 0xff) + 1;
                i++;
            } else {
                break;
            }
        }
        return total;
    }

    @Implementation
    protected int duration() {
        return duration;
    }
}
