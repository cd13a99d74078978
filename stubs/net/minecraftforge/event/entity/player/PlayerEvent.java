// Stand-in for Forge's events (not the real Forge): a player logs in, respawns, changes dimension or is cloned on respawn.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
	private final PlayerEntity player;

	public PlayerEvent(PlayerEntity player) {
		super(player);
		this.player = player;
	}

	public PlayerEntity getPlayer() {
		return player;
	}

	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(PlayerEntity player) {
			super(player);
		}
	}

	public static class PlayerRespawnEvent extends PlayerEvent {
		public PlayerRespawnEvent(PlayerEntity player) {
			super(player);
		}

		/** isEndConquered: true when the player comes back from the End through its exit portal (never here). */
		public boolean isEndConquered() {
			return false;
		}
	}

	public static class PlayerChangedDimensionEvent extends PlayerEvent {
		/**
		 * Forge's also offers getFrom(); not this stub.
		 */
		private final RegistryKey<World> from, to;

		public PlayerChangedDimensionEvent(PlayerEntity player, RegistryKey<World> from, RegistryKey<World> to) {
			super(player);
			this.from = from;
			this.to = to;
		}

		public RegistryKey<World> getTo() {
			return to;
		}
	}

	public static class Clone extends PlayerEvent {
		private final PlayerEntity original;
		/**
		 * Forge's also offers isWasDeath(); not this stub.
		 */
		private final boolean wasDeath;

		public Clone(PlayerEntity player, PlayerEntity original, boolean wasDeath) {
			super(player);
			this.original = original;
			this.wasDeath = wasDeath;
		}

		public PlayerEntity getOriginal() {
			return original;
		}
	}
}
