// Stand-in for Minecraft (not the real game): hands entity renderers what they draw with (nothing is drawn here).
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
