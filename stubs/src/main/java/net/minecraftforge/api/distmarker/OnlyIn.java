// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Nothing in this stub strips marked members from the other side, as Forge's loader does.
 */
@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
    Dist value();
}
