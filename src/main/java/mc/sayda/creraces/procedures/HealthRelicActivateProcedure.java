/*
 * On the server, while the world's RiftGame flag is on, restores every player in a small cube
 * around the given point to full health, adds a short regeneration effect and shows an action-bar
 * message. If the block at that point is a health relic, it is replaced by air. A one-off listener
 * on the Forge event bus then counts server ticks and puts the relic back, but only if RiftGame is
 * still on at that time; the listener unregisters itself once it fires.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.block.HealthRelicBlock;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HealthRelicActivateProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure HealthRelicActivate!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure HealthRelicActivate!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure HealthRelicActivate!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure HealthRelicActivate!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Coordinates may arrive as Integer or Double; an Integer is widened, and any other boxed
		// type fails the cast to Double.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		if (world.func_201670_d() || !CreracesModVariables.MapVariables.get(world).RiftGame)
			return;
		// Heals every player standing by the relic
		{
			// The box reaches 1.5 blocks each way from the point, making a 3-block cube; results
			// are sorted nearest first by squared distance, though every player in the list is
			// treated the same.
			List<Entity> _entfound = world
					.func_175647_a(Entity.class, new AxisAlignedBB(x - (3 / 2d), y - (3 / 2d), z - (3 / 2d), x + (3 / 2d), y + (3 / 2d), z + (3 / 2d)), null)
					.stream().sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparing((Entity _entcnd) -> _entcnd.func_70092_e(_x, _y, _z));
						}
					}.compareDistOf(x, y, z)).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				// Only players are healed, and the LivingEntity casts hold because every
				// PlayerEntity is one. Regeneration lasts 100 ticks at amplifier 1, which is level
				// II, and passing true puts the message on the action bar instead of in chat.
				if (entityiterator instanceof PlayerEntity) {
					((LivingEntity) entityiterator).func_70606_j(((LivingEntity) entityiterator).func_110138_aP());
					((LivingEntity) entityiterator).func_195064_c(new EffectInstance(Effects.field_76428_l, 100, 1));
					((PlayerEntity) entityiterator).func_146105_b(new StringTextComponent("\u00A7aHealth Relic used!"), (true));
				}
			}
		}
		// A relic that was used comes back after 30 seconds
		if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == HealthRelicBlock.block) {
			// Flag 3 notifies neighbours and sends the change to clients. When the block is not a
			// relic, players are still healed, but no block is removed and no timer starts.
			world.func_180501_a(new BlockPos(x, y, z), Blocks.field_150350_a.func_176223_P(), 3);
			// A local class, so each activation gets its own counter and can read this call's x, y
			// and z.
			class Wait {
				private int ticks = 0;
				private float waitTicks;
				private IWorld world;

				public void start(IWorld world, int waitTicks) {
					this.waitTicks = waitTicks;
					MinecraftForge.EVENT_BUS.register(this);
					this.world = world;
				}

				@SubscribeEvent
				public void tick(TickEvent.ServerTickEvent event) {
					if (event.phase == TickEvent.Phase.END) {
						this.ticks += 1;
						// Only END phases are counted, one per server tick, so with 600 the relic
						// returns on the 600th tick.
						if (this.ticks >= this.waitTicks)
							run();
					}
				}

				private void run() {
					if (CreracesModVariables.MapVariables.get(world).RiftGame)
						world.func_180501_a(new BlockPos(x, y, z), HealthRelicBlock.block.func_176223_P(), 3);
					// Unregisters whether or not the relic was restored, so each listener runs at
					// most once.
					MinecraftForge.EVENT_BUS.unregister(this);
				}
			}
			new Wait().start(world, (int) 600);
		}
	}
}
