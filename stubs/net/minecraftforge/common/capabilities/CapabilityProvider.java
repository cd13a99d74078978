// Stand-in for Forge (not the real Forge): holds the capabilities attached through AttachCapabilitiesEvent.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
	private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

	protected final void gatherCapabilities(Class<B> baseClass) {
		@SuppressWarnings("unchecked")
		AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
		MinecraftForge.EVENT_BUS.post(event);
		caps.putAll(event.getCapabilities());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : caps.values()) {
			LazyOptional<T> value = provider.getCapability(cap, side);
			if (value.isPresent())
				return value;
		}
		return LazyOptional.empty();
	}

	/**
	 * Gives an empty compound when nothing is attached, where Forge gives null.
	 */
	@SuppressWarnings("unchecked")
	protected final CompoundNBT serializeCaps() {
		CompoundNBT nbt = new CompoundNBT();
		caps.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable)
				nbt.func_218657_a(key.toString(), ((ICapabilitySerializable<INBT>) provider).serializeNBT());
		});
		return nbt;
	}

	/**
	 * Reads each entry as a compound; Forge passes the stored tag, of any type, to deserializeNBT.
	 */
	@SuppressWarnings("unchecked")
	protected final void deserializeCaps(CompoundNBT nbt) {
		caps.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable && nbt.func_74764_b(key.toString()))
				((ICapabilitySerializable<INBT>) provider).deserializeNBT(nbt.func_74775_l(key.toString()));
		});
	}
}
