// Stand-in for Minecraft (not the real game): a network packet.
package net.minecraft.network;

public interface IPacket<T> {
}
