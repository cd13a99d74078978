// Stand-in for Forge's events (not the real Forge): a player is about to tame an animal; cancel to stop it.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;

public class AnimalTameEvent extends LivingEvent {
	private final AnimalEntity animal;
	private final PlayerEntity tamer;

	public AnimalTameEvent(AnimalEntity animal, PlayerEntity tamer) {
		super(animal);
		this.animal = animal;
		this.tamer = tamer;
	}
}
