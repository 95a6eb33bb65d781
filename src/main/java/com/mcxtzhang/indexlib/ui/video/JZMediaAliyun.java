package com.mcxtzhang.indexlib.ui.video;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Media engine for the course video player (Jzvd.setMediaInterface). Playback is done by the
 * player library's MediaPlayer engine.
 */
public class JZMediaAliyun extends JZMediaSystem {

    public JZMediaAliyun(Jzvd jzvd) {
        super(jzvd);
    }
}
