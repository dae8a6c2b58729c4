// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of poses, each a scale and a translation (no rotation); the current one can be read back. */
public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>();
    /** scale x, y, z, then translation x, y, z */
    private float[] pose = {1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F};

    public void m_85836_() {
        stack.push(pose.clone());
    }

    public void m_85849_() {
        pose = stack.pop();
    }

    public void m_85841_(float x, float y, float z) {
        pose[0] *= x;
        pose[1] *= y;
        pose[2] *= z;
    }

    /** Moves by the given amount in the current (scaled) space. */
    public void m_252880_(float x, float y, float z) {
        pose[3] += pose[0] * x;
        pose[4] += pose[1] * y;
        pose[5] += pose[2] * z;
    }

    public float scaleX() {
        return pose[0];
    }
}
