// Stand-in for Minecraft (not the real game): a sound event for a client; nothing is played here.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;

public class SPlaySoundEventPacket implements IPacket<Object> {
	public SPlaySoundEventPacket(int type, BlockPos pos, int data, boolean global) {
	}
}
