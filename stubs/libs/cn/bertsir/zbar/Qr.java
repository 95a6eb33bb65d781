// Stand-in for the ZBar QR scanner library (cn.bertsir.zbar, a camera scanner, not served by any
// registry): holds the scan result type.
package cn.bertsir.zbar;

public class Qr {

    /** The text read from a code. */
    public static class ScanResult {
        private final String content;

        public ScanResult(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
