// Stand-in for the ZBar QR scanner library (cn.bertsir.zbar, a camera scanner, not served by any
// registry): the look of the scan screen. Without a camera screen the settings are only kept.
package cn.bertsir.zbar;

public class QrConfig {

    public static class Builder {
        public Builder setShowDes(boolean showDes) { return this; }

        public Builder setShowLight(boolean showLight) { return this; }

        public Builder setShowTitle(boolean showTitle) { return this; }

        public Builder setShowAlbum(boolean showAlbum) { return this; }

        public Builder setCornerColor(int color) { return this; }

        public Builder setLineColor(int color) { return this; }

        public Builder setLineSpeed(int speed) { return this; }

        public Builder setScanType(int type) { return this; }

        public Builder setScanViewType(int type) { return this; }

        public Builder setCustombarcodeformat(int format) { return this; }

        public Builder setPlaySound(boolean playSound) { return this; }

        public Builder setIsOnlyCenter(boolean onlyCenter) { return this; }

        public Builder setTitleBackgroudColor(int color) { return this; }

        public Builder setTitleTextColor(int color) { return this; }

        public Builder setAutoZoom(boolean autoZoom) { return this; }

        public Builder setScreenOrientation(int orientation) { return this; }

        public Builder setOpenAlbumText(String text) { return this; }

        public Builder setScanLineStyle(int style) { return this; }

        public QrConfig create() {
            return new QrConfig();
        }
    }
}
