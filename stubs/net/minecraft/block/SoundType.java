// Stand-in for Minecraft (not the real game): a block's sounds.
package net.minecraft.block;

public class SoundType {
	public static final SoundType field_185851_d = new SoundType();
	public static final SoundType field_185849_b = new SoundType(); // ground
	public static final SoundType field_185848_a = new SoundType();
	public static final SoundType field_185850_c = new SoundType(); // plant
	public static final SoundType field_185853_f = new SoundType(); // glass
	public static final SoundType field_185852_e = new SoundType(); // metal
}
