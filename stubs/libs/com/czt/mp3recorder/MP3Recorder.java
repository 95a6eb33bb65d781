// Stand-in for the MP3 recorder library (com.czt.mp3recorder, the microphone, not served by any
// registry). Nothing is recorded: start() creates the file and stop() fills it with silent MP3
// frames (MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, mono) lasting as long as the recording ran.
package com.czt.mp3recorder;

import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    /** 144 * 128000 / 44100 bytes; each frame holds 1152 samples. */
    private static final int FRAME_BYTES = 417;
    private static final double FRAME_MILLIS = 1152 * 1000.0 / 44100;
    private final File file;
    private Handler errorHandler;
    private boolean recording;
    private long startedAt;

    public MP3Recorder(File file) {
        this.file = file;
    }

    /** Receives message 22 when recording fails. */
    public void setErrorHandler(Handler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void start() throws IOException {
        if (recording) {
            return;
        }
        new FileOutputStream(file).close();
        startedAt = SystemClock.elapsedRealtime();
        recording = true;
    }

    public boolean isRecording() {
        return recording;
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        long frames = (long) Math.ceil((SystemClock.elapsedRealtime() - startedAt) / FRAME_MILLIS);
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC0;
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (long i = 0; i < frames; i++) {
                out.write(frame);
            }
        } catch (IOException e) {
            if (errorHandler != null) {
                errorHandler.sendEmptyMessage(22);
            }
        }
    }
}
