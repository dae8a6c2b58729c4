// Stand-in for Minecraft 1.20.1, written from the mod's calls.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/** A baked model part: its pose and its named children (cubes are not kept: nothing is drawn). */
public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    private final Map<String, ModelPart> children;
    private final boolean lenient;

    public ModelPart(Map<String, ModelPart> children) {
        this(children, false);
    }

    private ModelPart(Map<String, ModelPart> children, boolean lenient) {
        this.children = children;
        this.lenient = lenient;
    }

    /** A tree that answers any part name, for a vanilla layer whose definition the stand-in does not hold. */
    public static ModelPart lenient() {
        return new ModelPart(new HashMap<>(), true);
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = lenient ? children.computeIfAbsent(name, n -> lenient()) : children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }
}
