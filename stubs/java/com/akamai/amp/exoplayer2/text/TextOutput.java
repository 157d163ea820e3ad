package com.akamai.amp.exoplayer2.text;

import java.util.List;

/**
 * Stand-in for the engine's caption output: receives the caption lines to show now.
 */
public interface TextOutput {
    void onCues(List<String> cues);
}
